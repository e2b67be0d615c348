/*
 * Game models a match between a host club and a guest club, and it is one cached instance per id
 * that is updated in place. ModelStore.getGame creates the instance and may feed it JSON from the
 * disk cache; the static load method then feeds it server JSON through parseJson. parseJson
 * resolves club and user ids through the repository, so each id maps to one shared Club or User
 * object. The player checks rely on that sharing because they compare by reference. Each player
 * list holds TimedUser entries and stays null until a "players" array has been parsed.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.TimedUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Game extends CachedModel implements Timestamped
{
    private String name;
    private Club host;
    private Club guest;
	private User creator;
	/**
	 * Raw list of TimedUser entries; it is null until the "host" JSON carries "players", so
	 * getHostPlayers can return null.
	 */
	private List hostPlayers;
	private List guestPlayers;
    private Club approver;
	/**
	 * Package-private because GameCommentList reads it directly to build its request path.
	 */
	String gameId;
	private String address;
	private Date date;
    private GeoPoint location;
    private String sport;
    private int status;
    /**
     * Both scores start at 0 and keep their last value when a later JSON has no "score" key.
     */
    private int hostScore = 0;
    private int guestScore = 0;

	public Game(String gameId) {
        this.gameId = gameId;
    }

    /**
     * Looking up through session.getGame means a known id returns the existing instance, which
     * then absorbs jo; a missing "_id" throws JSONException.
     */
    static public Game load(ModelStore session, JSONObject jo) throws JSONException {
		return session.getGame(jo.getString("_id")).parseJson(jo);
	}

	/**
	 * Returns 0 for the host side, 1 for the guest side and -1 for neither; a user listed on both
	 * sides counts as host because host is checked first.
	 */
	public int sideOf(User currentUser) {
		if(hasHostPlayer(currentUser)) return 0;
		else if(hasGuestPlayer(currentUser)) return 1;
		return -1;
	}

	public Game parseJson(JSONObject jo) throws JSONException {
        // Nothing changes unless the base class accepts jo. Every key is optional, and an absent
        // key leaves the earlier value in place, so partial JSON merges into the existing state.
        if (super.updateFrom(jo)) {
            if (jo.has("pn")) {
                name = jo.getString("pn");
            }
            if(jo.has("sport")) {
                sport = jo.getString("sport");
            }
            if (jo.has("approver")) {
                String clubId = jo.getString("approver");
                // getClub returns null for an empty id, so an empty "approver" clears the
                // approver.
                approver = repository.getClub(clubId);
            }
            if (jo.has("host")) {
                JSONObject jh = jo.getJSONObject("host");
                if (null != jh) {
                    host = Club.fromJson(repository, jh);
                    if (jh.has("score")) {
                        hostScore = jh.getInt("score");
                    }
                    if (jh.has("players")) {
                        JSONArray players = jh.getJSONArray("players");
                        // The list is rebuilt from scratch, so a player missing from the new array
                        // is dropped, not kept from an earlier parse.
                        hostPlayers = new ArrayList();
                        for (int i = 0; i < players.length(); i++) {
                            JSONObject user = players.getJSONObject(i);
                            TimedUser tp = new TimedUser();
                            // getUser hands out the store's single User for each id, which the
                            // reference comparison in hasHostPlayer depends on.
                            tp.user = repository.getUser(user.getString("_id"));
                            if (user.has("position")) {
                                tp.position = user.getInt("position");
                            }
                            if (user.has("joined_at")) {
                                tp.time = DateFormats.parseIso(user.getString("joined_at"));
                            }
                            hostPlayers.add(tp);
                        }
                    }
                }
            }
            if (jo.has("guest")) {
                JSONObject jh = jo.getJSONObject("guest");
                if (null != jh) {
                    guest = Club.fromJson(repository, jh);
                    if (jh.has("score")) {
                        guestScore = jh.getInt("score");
                    }
                    if (jh.has("players")) {
                        JSONArray players = jh.getJSONArray("players");
                        guestPlayers = new ArrayList();
                        for (int i = 0; i < players.length(); i++) {
                            JSONObject user = players.getJSONObject(i);
                            TimedUser tp = new TimedUser();
                            tp.user = repository.getUser(user.getString("_id"));
                            if (user.has("position")) {
                                tp.position = user.getInt("position");
                            }
                            if (user.has("joined_at")) {
                                tp.time = DateFormats.parseIso(user.getString("joined_at"));
                            }
                            guestPlayers.add(tp);
                        }
                    }
                }
            }
            if (jo.has("date")) {
                date = DateFormats.parseIso(jo.getString("date"));
            }
            if (jo.has("address")) {
                address = jo.getString("address");
            }
            // Only a non-empty "loc" array is read; element 0 becomes the first GeoPoint argument
            // and element 1 the second.
            if(jo.has("loc") && jo.getJSONArray("loc").length() > 0) {
                JSONArray pos = jo.getJSONArray("loc");
                location = new GeoPoint(pos.getDouble(0), pos.getDouble(1));
            }
            if (jo.has("stat")) {
                status = jo.getInt("stat");
            }
            if (jo.has("creator")) {
                String userId = jo.getString("creator");
                creator = repository.getUser(userId);
            }
        }
		return this;
	}

    @Override
    public Date getTimestamp() {
        return date;
    }
    @Override
    public GeoPoint getTarget() {
        return location;
    }

    public boolean hasHostPlayer(User _user){
		if(null != hostPlayers) {
			for(Object p : hostPlayers) {
				// Compares by reference, not equals, so only a User obtained from the same
				// ModelStore matches.
				if(((TimedUser)p).getUser() == _user)
					return true;
			}
		}
		return false;
	}

    @Override
    public String getAddress() {
        return address;
    }

	public boolean hasGuestPlayer(User _user){
		if(null != guestPlayers) {
			for(Object p : guestPlayers) {
				if(((TimedUser)p).getUser() == _user)
					return true;
			}
		}
		return false;
	}

	public String getGameId() {
		return gameId;
	}

	public String getName(){
		return name;
	}
	public Club getHost(){
		return host;
	}

	public int getHostScore() {
		return hostScore;
	}
	
	public Club getGuest(){
		return guest;
	}
	
	public int getGuestScore() {
		return guestScore;
	}

    public Club getApprover() { return approver; }

    public String getSport() {
        return sport;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Statuses 3 and 4 show the score as host then guest; for example, hostScore 2 and guestScore
     * 1 give "2 - 1". Status 5 shows a fixed text label, and every other value, including 0 to 2
     * and unknown codes, shows "VS".
     */
    public String getScoreText() {
        String scoreText;
        switch(status) {
            case 0:
                scoreText = "VS";
                break;
            case 1:
                scoreText = "VS";
                break;
            case 2:
                scoreText = "VS";
                break;
            case 3:
                scoreText = String.format("%d - %d", hostScore, guestScore);
                break;
            case 4:
                scoreText = String.format("%d - %d", hostScore, guestScore);
                break;
            case 5:
                scoreText = "拒绝";
                break;
            default:
                scoreText = "VS";
                break;
        }
        return scoreText;
    }

	public int getHostPlayerCount() {
		return (null == hostPlayers) ? 0 : hostPlayers.size();
	}

	public int getGuestPlayerCount() {
		return (null == guestPlayers) ? 0 : guestPlayers.size();
	}
	
	/**
	 * Returns the internal list itself, or null when no host players were parsed.
	 */
	public List getHostPlayers() {
		return hostPlayers;
	}
	
	public List getGuestPlayers() {
		return guestPlayers;
	}

    @Override
    String getCacheKey() {
        // The id is lowercased, so ids that differ only in case share one disk-cache entry;
        // ModelStore.getGame reads cached JSON under this key.
        return "game-" + gameId.toLowerCase();
    }

    /**
     * Builds a new list, so callers can reorder it freely, and sorts it with TimedUser.byTime; a
     * side that was never parsed is skipped, so the result can be empty.
     */
    public List getAllPlayers() {
        List result = new ArrayList();
        if (hostPlayers != null) result.addAll(hostPlayers);
        if (guestPlayers != null) result.addAll(guestPlayers);
        Collections.sort(result, TimedUser.byTime);
        return result;
    }
}
