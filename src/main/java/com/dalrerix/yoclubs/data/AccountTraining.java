/*
 * Plain data holder for one row of the ACCOUNT_TRAINING table. AccountTrainingDao builds instances
 * with the six-argument constructor or with the setters when it reads rows, and reads the getters
 * back when it binds an insert or update. getUrl hands out the training id as this object's
 * UrlSource value.
 */
package com.dalrerix.yoclubs.data;

import com.dalrerix.http.UrlSource;

public class AccountTraining implements UrlSource {
    private Long id;

    /**
     * userId, timeId and trainingId must be non-null before an insert, since their columns are NOT
     * NULL and bindValues binds them without a null check.
     */
    private String userId;

    private String timeId;

    /**
     * Written as 1 for true and 0 for false; when null the column is left unbound and reads back
     * as null.
     */
    private Boolean notRead;

    private Boolean newup;

    private String trainingId;

    /**
     * Order id, userId, timeId, notRead, newup, trainingId matches the cursor offsets 0 to 5 used
     * by AccountTrainingDao.readEntity.
     */
    public AccountTraining(Long id, String userId, String timeId,
            Boolean notRead, Boolean newup, String trainingId) {
        this.id = id;
        this.userId = userId;
        this.timeId = timeId;
        this.notRead = notRead;
        this.newup = newup;
        this.trainingId = trainingId;
    }

    /**
     * Leaves id null, which lets an insert take the AUTOINCREMENT row id that updateKeyAfterInsert
     * then writes back.
     */
    public AccountTraining() {
    }

    /**
     * Returns trainingId unchanged, so the url is null until trainingId is set.
     */
    @Override
    public String getUrl() {
        return this.getTrainingId();
    }

    public void setNotRead(Boolean notRead) {
        this.notRead = notRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public void setNewup(Boolean newup) {
        this.newup = newup;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }

    public String getTimeId() {
        return this.timeId;
    }

    public Boolean getNotRead() {
        return this.notRead;
    }

    public Boolean getNewup() {
        return this.newup;
    }

    public String getTrainingId() {
        return this.trainingId;
    }
}
