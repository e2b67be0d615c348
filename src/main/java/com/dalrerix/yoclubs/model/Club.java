/*
 * Models a club as a cached object that is filled from server JSON and can be written back to JSON
 * for the cache. fromJson finds the club in the store by its _id and parses into that instance, so
 * repeated payloads update one object. parse resolves the creator and the members through the
 * repository. The membership checks scan the parsed member list, and the getters format the badge,
 * member count and coordinate for display.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Club extends CachedModel implements UrlSource {

    private String name;
    private String sport;
    private String intro;
    private String spirit;
    private String address;
    private String badge;
    private int stars;
    private int likes;
    private int membersNow;
    private int membersMax;

    private Date startedAt;
    private User creator;
    /**
     * Holds the two numbers of the "loc" array in order, and stays null until a payload carries
     * it.
     */
    private Double location[];

    /**
     * Starts empty so that the scans and toJson work before any members are parsed. It is replaced
     * as a whole whenever a payload has "members".
     */
    private List members = new ArrayList();
    String clubId;

    public Club(String id) {
        this.clubId = id;
    }

    public static Club fromJson(ModelStore store, JSONObject data) throws JSONException {
        Club instance = store.getClub(data.getString("_id"));
        return instance.parse(data);
    }

    public Club parse(JSONObject data) throws JSONException {
        // Fields change only when updateFrom on the base accepts the data; otherwise the club is
        // returned untouched. Keys missing from the payload leave the earlier values in place, so
        // partial payloads merge into what is already known.
        if (super.updateFrom(data)) {
            if (data.has("name")) {
                this.name = data.getString("name");
            }
            if (data.has("sport")) {
                this.sport = data.getString("sport");
            }
            if (data.has("intro")) {
                this.intro = data.getString("intro");
            }
            if (data.has("spirit")) {
                this.spirit = data.getString("spirit");
            }
            if (data.has("address")) {
                this.address = data.getString("address");
            }
            if (data.has("badge")) {
                this.badge = data.getString("badge");
            }
            if (data.has("started_at")) {
                this.startedAt = DateFormats.parseIso(data.getString("started_at"));
            }
            if (data.has("stars")) {
                this.stars = data.getInt("stars");
            }
            if (data.has("likes")) {
                this.likes = data.getInt("likes");
            }
            if (data.has("members_max")) {
                this.membersMax = data.getInt("members_max");
            }
            if (data.has("members_now")) {
                this.membersNow = data.getInt("members_now");
            }

            // The creator arrives as a user id and is resolved to a User through the repository,
            // not parsed from this payload.
            if (data.has("creator")) {
                String userId = data.getString("creator");
                this.creator = this.repository.getUser(userId);
            }
            // Only the first two entries of "loc" are read, and a shorter array makes getDouble
            // throw.
            if (data.has("loc")) {
                JSONArray loc = data.getJSONArray("loc");
                this.location = new Double[2];
                this.location[0] = loc.getDouble(0);
                this.location[1] = loc.getDouble(1);
            }
            // Each member object goes through ClubMember.fromJson, which reads the user fields
            // from that same object.
            if (data.has("members")) {
                this.members = new ArrayList();
                JSONArray jMembers = data.getJSONArray("members");
                if (jMembers != null) {
                    for (int i = 0; i < jMembers.length(); i++) {
                        ClubMember member = ClubMember.fromJson(this.repository,
                                jMembers.getJSONObject(i));
                        this.members.add(member);
                    }
                }
            }
        }

        return this;
    }

    @Override
    public String getUrl() {
        return this.clubId;
    }

    /**
     * Matches each member with User.equals and returns false when the list is empty.
     */
    public boolean hasMember(User user) {
        for (Iterator it = this.members.iterator(); it.hasNext(); ) {
            ClubMember member = (ClubMember) it.next();
            if (member.getUser().equals(user)) {
                return true;
            }
        }
        return false;
    }

    public String getClubId() {
        return this.clubId;
    }

    /**
     * The first member whose user equals the given one decides: that user is admin when its perm
     * is above 0, so perm 1 is admin and the default 0 is not. A user who is not a member is never
     * admin.
     */
    public boolean isAdmin(User user) {
        for (Iterator it = this.members.iterator(); it.hasNext(); ) {
            ClubMember member = (ClubMember) it.next();
            if (member.getUser().equals(user)) {
                return member.getPerm() > 0;
            }
        }
        return false;
    }

    public String getKey() {
        return this.clubId;
    }

    public String getName() {
        return this.name;
    }

    public String getSport() {
        return this.sport;
    }

    public String getBadge() {
        return this.badge;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getAddress() {
        return this.address;
    }

    public Double[] getLocation() {
        return this.location;
    }

    public Date getStartedAt() {
        return this.startedAt;
    }

    public int getMembersNow() {
        return this.membersNow;
    }

    @Override
    public Date getCreatedAt() {
        return this.createdAt;
    }

    public User getCreator() {
        return this.creator;
    }

    /**
     * Falls back to a bundled drawable URI when no badge is known; otherwise the stored badge
     * string is returned unchanged.
     */
    public String getBadgeUrl() {
        String text = this.badge;
        if (text == null) {
            // bundled default image resource
            return "res://" + R.drawable.ic_menu_allfriends;
        }
        if (!text.startsWith("http") && !text.startsWith("https")) {
            text = this.badge;
        }
        return text;
    }

    public String getSportText() {
        return this.sport;
    }

    /**
     * Formats current members over the maximum, so 12 of 30 gives "12/30". Both counts default to
     * 0, which gives "0/0".
     */
    public String getMemberCount() {
        return String.format("%d/%d", new Object[]{Integer.valueOf(this.membersNow),
                Integer.valueOf(this.membersMax)});
    }

    /**
     * Returns null when no location is known or it has fewer than two values. The first value
     * becomes the GeoPoint's first argument.
     */
    public GeoPoint getCoordinate() {
        GeoPoint point = null;
        if (this.location != null) {
            if (this.location.length < 2) {
                return null;
            }
            point = new GeoPoint(this.location[0].doubleValue(), this.location[1].doubleValue());
        }
        return point;
    }

    public List getMembers() {
        return this.members;
    }

    /**
     * Members are written as ids only, so parse on its output gives members that hold just their
     * "_id". startedAt is put as an ISO string.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // The counts are always written, even at 0, while the string fields, date, creator and
        // location are written only when set.
        JSONObject jTeam = super.toJson();

        jTeam.put("_id", this.clubId);
        if (this.name != null) {
            jTeam.put("name", this.name);
        }
        if (this.sport != null) {
            jTeam.put("sport", this.sport);
        }
        if (this.intro != null) {
            jTeam.put("intro", this.intro);
        }
        if (this.spirit != null) {
            jTeam.put("spirit", this.spirit);
        }
        if (this.address != null) {
            jTeam.put("address", this.address);
        }
        if (this.badge != null) {
            jTeam.put("badge", this.badge);
        }
        jTeam.put("stars", this.stars);
        jTeam.put("likes", this.likes);
        jTeam.put("members_max", this.membersMax);
        jTeam.put("members_now", this.membersNow);
        if (this.startedAt != null) {
            jTeam.put("started_at", DateFormats.formatIso(this.startedAt));
        }
        if (this.creator != null) {
            jTeam.put("creator", this.creator.getId());
        }
        if (this.location != null) {
            JSONArray jLocation = new JSONArray();
            jLocation.put(this.location[0]);
            jLocation.put(this.location[1]);
            jTeam.put("loc", jLocation);
        }
        // Members are left out when none are known, and parse then treats the missing key as no
        // change to the members.
        if (!this.members.isEmpty()) {
            JSONArray jMembers = new JSONArray();
            for (int i = 0; i < this.members.size(); i++) {
                ClubMember member = (ClubMember) this.members.get(i);
                JSONObject jMember = new JSONObject();
                jMember.put("_id", member.getUserId());
                jMembers.put(jMember);
            }
            jTeam.put("members", jMembers);
        }
        return jTeam;
    }

    @Override
    public final String getCacheKey() {
        // Lowercasing the id makes the key ignore case: "AbC1" and "abc1" both give "club-abc1".
        return "club-" + this.clubId.toLowerCase();
    }
}
