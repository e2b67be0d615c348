/*
 * Describes one user's membership in a club: the user, when they joined, a permission level and a
 * number.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.HasUser;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubMember implements HasUser {

    private User user;
    private Date joinedAt;
    private int perm = 0;
    private int number = -1;

    /**
     * The user is parsed from the same object that holds the membership keys. Missing keys keep
     * the defaults: perm 0, which Club.isAdmin treats as not admin, and number -1.
     */
    public static ClubMember fromJson(ModelStore store, JSONObject data) throws JSONException {
        ClubMember member = new ClubMember();
        member.user = User.fromJson(store, data);
        if (data.has("joined_at")) {
            member.joinedAt = DateFormats.parseIso(data.getString("joined_at"));
        }
        if (data.has("perm")) {
            member.perm = data.getInt("perm");
        }
        if (data.has("number")) {
            member.number = data.getInt("number");
        }
        return member;
    }

    @Override
    public User getUser() {
        return this.user;
    }

    public int getPerm() {
        return this.perm;
    }

    public String getUserId() {
        return this.user.getId();
    }
}
