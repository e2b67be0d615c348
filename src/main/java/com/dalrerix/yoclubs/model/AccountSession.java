package com.dalrerix.yoclubs.model;

import android.util.Log;

import com.dalrerix.yoclubs.data.Account;
import com.dalrerix.yoclubs.sync.ClubHomeSync;
import com.dalrerix.yoclubs.sync.GameFeed;
import com.dalrerix.yoclubs.sync.TrainingFeed;

import java.util.HashMap;
import java.util.Map;

/**
 * Live state for one logged-in user. It holds request headers, the saved Account record and three
 * feeds keyed by that account.
 */
class AccountSession {

    final AccountManager owner;
    Map headers;
    Account account;
    User user;
    GameFeed gameFeed;
    TrainingFeed trainingFeed;
    ClubHomeSync clubFeed;

    private String token;

    public AccountSession(AccountManager owner, String token, User user) {
        this.owner = owner;

        headers = new HashMap();

        // An existing Account for this user is reused, which keeps the cursors of its
        // stored feeds. A new Account is made only on first login.
        Account acc = owner.findAccount(user.getId());
        if (acc == null) {
            acc = new Account();
        }

        Log.v("ClubEventTimeLine", "USER:" + user.getId());

        acc.setUserId(user.getId());
        acc.setName(user.getName());
        acc.setPhone(user.getPhone());
        acc.setEmail(user.getEmail());
        acc.setToken(token);

        acc.setWeiboId(user.getWeiboId());
        acc.setWeixinId(user.getWeixinId());
        acc.setQqId(user.getQqId());

        // The account must be saved before the feeds are built, because they read the account's
        // cursors.
        owner.saveAccount(acc);

        this.account = acc;
        this.user = user;

        this.gameFeed = new GameFeed(owner.application, acc.getUserId(), acc.getGameMaxId(), acc.getGameSinceId());
        this.trainingFeed = new TrainingFeed(owner.application, acc.getUserId(), acc.getTrainingMaxId(), acc.getTrainingSinceId());
        this.clubFeed = new ClubHomeSync(owner.application, acc.getUserId(), acc.getMaxId(), acc.getSinceId());

        // The Authorization header is only set when a token exists. A null token leaves the
        // headers empty.
        if (acc.getToken() != null) {
            setToken(acc.getToken());
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * This is final because the constructor calls it. It keeps the token field and the
     * Authorization header in step.
     */
    public final void setToken(String token) {
        this.token = token;
        headers.put("Authorization", token);
    }
}
