/*
 * Plain data holder for one account-club notification record, filled through the eight-argument
 * constructor or through setters after the empty constructor. Unlike AccountClub, AccountGame and
 * AccountTraining, whose getUrl returns an id field, its getUrl returns the content text.
 */
package com.dalrerix.yoclubs.data;

import com.dalrerix.http.UrlSource;

public class AccountClubNotification implements UrlSource {
    private Long id;

    private String userId;

    private String timeId;

    private Boolean notRead;

    private Boolean newup;

    /**
     * Boxed Integer, so a missing badge count is null rather than zero; callers that unbox it must
     * check for null first.
     */
    private Integer badgeCount;

    private String content;
    /**
     * isApprover is a separate field from notRead; each has its own getter and setter and
     * neither changes the other.
     */
    private Boolean isApprover;

    public AccountClubNotification(Long id, String userId,
            String timeId, Boolean notRead, Boolean newup,
            Integer badgeCount, String content, Boolean isApprover) {
        this.id = id;
        this.userId = userId;
        this.timeId = timeId;
        this.notRead = notRead;
        this.newup = newup;
        this.badgeCount = badgeCount;
        this.content = content;
        this.isApprover = isApprover;
    }

    /**
     * Leaves every field null, including the Boolean and Integer fields, until the setters are
     * called.
     */
    public AccountClubNotification() {
    }

    /**
     * Returns content unchanged, so the url is null when no content is set, and a change to
     * content through setContent changes the url too.
     */
    @Override
    public String getUrl() {
        return this.getContent();
    }

    public void setNotRead(Boolean notRead) {
        this.notRead = notRead;
    }

    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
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

    public void setIsApprover(Boolean isApprover) {
        this.isApprover = isApprover;
    }

    public void setContent(String content) {
        this.content = content;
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

    public Integer getBadgeCount() {
        return this.badgeCount;
    }

    public String getContent() {
        return this.content;
    }

    public Boolean getIsApprover() {
        return this.isApprover;
    }

}
