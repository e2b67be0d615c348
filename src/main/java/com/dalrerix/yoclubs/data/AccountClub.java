/*
 * Plain data holder for one account-club record, filled either all at once through the
 * seven-argument constructor or field by field through setters after the empty constructor. getUrl
 * hands out the club id as this object's UrlSource value.
 */
package com.dalrerix.yoclubs.data;

import com.dalrerix.http.UrlSource;

public class AccountClub implements UrlSource {
    private Long id;

    private String userId;

    private String timeId;

    /**
     * Boxed Boolean rather than boolean, so notRead and newup can each be null as a third state
     * besides true and false.
     */
    private Boolean notRead;

    private Boolean newup;

    private String clubId;

    private String type;

    public AccountClub(Long id, String userId, String timeId,
            Boolean notRead, Boolean newup, String clubId,
            String type) {
        this.id = id;
        this.userId = userId;
        this.timeId = timeId;
        this.notRead = notRead;
        this.newup = newup;
        this.clubId = clubId;
        this.type = type;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public AccountClub() {
    }

    /**
     * Returns clubId as it is, so the url is null whenever clubId has not been set.
     */
    @Override
    public String getUrl() {
        return this.getClubId();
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

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getTimeId() {
        return this.timeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getNotRead() {
        return this.notRead;
    }

    public Boolean getNewup() {
        return this.newup;
    }

    public String getClubId() {
        return this.clubId;
    }

    public String getType() {
        return this.type;
    }
}
