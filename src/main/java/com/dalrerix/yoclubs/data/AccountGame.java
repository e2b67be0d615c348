/*
 * Plain data holder for one account-game record, filled through the six-argument constructor or
 * through setters after the empty constructor. getUrl hands out the game id as this object's
 * UrlSource value.
 */
package com.dalrerix.yoclubs.data;

import com.dalrerix.http.UrlSource;

public class AccountGame implements UrlSource {
    private Long id;

    private String userId;

    private String timeId;

    private Boolean notRead;

    private Boolean newup;

    private String gameId;

    public AccountGame(Long id, String userId, String timeId,
            Boolean notRead, Boolean newup, String gameId) {
        this.id = id;
        this.userId = userId;
        this.timeId = timeId;
        this.notRead = notRead;
        this.newup = newup;
        this.gameId = gameId;
    }

    /**
     * Every field stays null until set.
     */
    public AccountGame() {
    }

    /**
     * Returns gameId unchanged, so the url is null until gameId is set.
     */
    @Override
    public String getUrl() {
        return this.getGameId();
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

    public void setGameId(String gameId) {
        this.gameId = gameId;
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

    public String getGameId() {
        return this.gameId;
    }
}
