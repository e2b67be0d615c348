package com.dalrerix.yoclubs.data;

/**
 * Column properties of entity AccountGame.
 */
public class AccountGameDao$Properties {
    /**
     * Property ordinals must match the column offsets in readEntity and bindEntity.
     */
    public final static a.a.a.g Id = new a.a.a.g(0, Long.class, "id", true, "_id");
    public final static a.a.a.g UserId = new a.a.a.g(1, String.class, "user_id", false, "USER_ID");
    public final static a.a.a.g TimeId = new a.a.a.g(2, String.class, "time_id", false, "TIME_ID");
    public final static a.a.a.g NotRead = new a.a.a.g(3, Boolean.class, "not_read", false, "NOT_READ");
    public final static a.a.a.g Newup = new a.a.a.g(4, Boolean.class, "newup", false, "NEWUP");
    /**
     * GameId is column 5, NOT NULL and indexed.
     */
    public final static a.a.a.g GameId = new a.a.a.g(5, String.class, "game_id", false, "GAME_ID");
};
