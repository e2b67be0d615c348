/*
 * Holds one row of the ACCOUNT table as plain fields. AccountDao fills an instance from a cursor
 * in column order, and reads it back through the getters when it binds an insert or update. Any
 * field may be null in memory, but a write with a null userId leaves USER_ID as SQL NULL, which
 * its NOT NULL column rejects.
 */
package com.dalrerix.yoclubs.data;

/**
 * The signed-in user's row: profile, session token and the paging cursors (maxId, sinceId) of
 * the club, game and training feeds.
 */
public class Account {
    /**
     * Row key, null until the row is inserted. AccountDao.updateKeyAfterInsert then stores the
     * SQLite row id here, and bindValues leaves the key unbound while it is null, so AUTOINCREMENT
     * picks one.
     */
    private Long id;

    /**
     * Stored in USER_ID, the only NOT NULL column and the one the table indexes.
     */
    private String userId;
    private String name;
    private String phone;
    private String email;
    private String token;
    private String weiboId;
    private String weixinId;
    private String qqId;
    /**
     * This class and the DAO treat the six cursor fields from here down as opaque strings: nothing
     * parses or compares them, and each maps to its own TEXT column, MAX_ID through
     * TRAINING_SINCE_ID.
     */
    private String maxId;
    private String sinceId;
    private String gameMaxId;
    private String gameSinceId;
    private String trainingMaxId;
    private String trainingSinceId;

    /**
     * AccountDao.readEntity uses this no-arg constructor to build an empty entity, then sets all
     * fifteen fields from the cursor.
     */
    public Account() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWeiboId() {
        return this.weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getWeixinId() {
        return this.weixinId;
    }

    public void setWeixinId(String weixinId) {
        this.weixinId = weixinId;
    }

    public String getQqId() {
        return this.qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getMaxId() {
        return this.maxId;
    }

    public void setMaxId(String maxId) {
        this.maxId = maxId;
    }

    public String getSinceId() {
        return this.sinceId;
    }

    public void setSinceId(String sinceId) {
        this.sinceId = sinceId;
    }

    public String getGameMaxId() {
        return this.gameMaxId;
    }

    public void setGameMaxId(String gameMaxId) {
        this.gameMaxId = gameMaxId;
    }

    public String getGameSinceId() {
        return this.gameSinceId;
    }

    public void setGameSinceId(String gameSinceId) {
        this.gameSinceId = gameSinceId;
    }

    public String getTrainingMaxId() {
        return this.trainingMaxId;
    }

    public void setTrainingMaxId(String trainingMaxId) {
        this.trainingMaxId = trainingMaxId;
    }

    public String getTrainingSinceId() {
        return this.trainingSinceId;
    }

    public void setTrainingSinceId(String trainingSinceId) {
        this.trainingSinceId = trainingSinceId;
    }
}
