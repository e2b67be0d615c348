package com.dalrerix.yoclubs.data;

/**
 * Column properties of entity AccountClub.
 */
public class AccountClubDao$Properties {
    /**
     * Property ordinals must match the column offsets that readEntity and bindEntity use.
     */
    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    /**
     * Property names use snake_case while column names are uppercase; queries match on the column
     * name.
     */
    public final static a.a.a.g UserId = new a.a.a.g(1, String.class, "user_id", false, "USER_ID");
    public final static a.a.a.g TimeId = new a.a.a.g(2, String.class, "time_id", false, "TIME_ID");
    public final static a.a.a.g NotRead = new a.a.a.g(3, Boolean.class, "not_read", false, "NOT_READ");
    public final static a.a.a.g Newup = new a.a.a.g(4, Boolean.class, "newup", false, "NEWUP");
    public final static a.a.a.g ClubId = new a.a.a.g(5, String.class, "club_id", false, "CLUB_ID");
    /**
     * Type maps column 6, which bindEntity fills from the club name.
     */
    public final static a.a.a.g Type = new a.a.a.g(6, String.class, "type", false, "TYPE");
};
