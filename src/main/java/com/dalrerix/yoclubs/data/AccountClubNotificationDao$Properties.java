package com.dalrerix.yoclubs.data;

/**
 * Column properties of entity AccountClubNotification.
 */
public class AccountClubNotificationDao$Properties {
    /**
     * Property ordinals must match the column offsets in readEntity and bindEntity.
     */
    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g UserId = new a.a.a.g(1, String.class, "user_id", false, "USER_ID");
    public final static a.a.a.g TimeId = new a.a.a.g(2, String.class, "time_id", false, "TIME_ID");
    public final static a.a.a.g NotRead = new a.a.a.g(3, Boolean.class, "not_read", false, "NOT_READ");
    public final static a.a.a.g Newup = new a.a.a.g(4, Boolean.class, "newup", false, "NEWUP");
    /**
     * Type is the Integer column 5 that bindEntity fills from the badge count.
     */
    public final static a.a.a.g Type = new a.a.a.g(5, Integer.class, "type", false, "TYPE");
    public final static a.a.a.g NotificationId = new a.a.a.g(6, String.class, "notification_id", false, "NOTIFICATION_ID");
    /**
     * Property name isApprover is camelCase, unlike the snake_case of the other properties.
     */
    public final static a.a.a.g IsApprover = new a.a.a.g(7, Boolean.class, "isApprover", false, "IS_APPROVER");
};
