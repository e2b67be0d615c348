/*
 * Models a training session. fromJson gets the repository's instance for "_id" and applies the
 * JSON once the base timestamp check has accepted it. The club, players and creator are resolved
 * to shared instances through the repository. getStatusLabel and getJoinableFlag both derive the
 * state from the status code and an 8-hour window after the session date.
 */
package com.dalrerix.yoclubs.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.TimedUser;

public class Training extends CachedModel implements Timestamped {
	public static Training fromJson(ModelStore repository, JSONObject json)
			throws JSONException {
		Training training = repository.getTraining(json.getString("_id"));
		training.applyJson(json);
		return training;
	}

	public Training applyJson(JSONObject json) throws JSONException {
		if (!super.updateFrom(json))
			return this;

		if (json.has("sport"))
			this.sport = json.getString("sport");
		if (json.has("date"))
			this.date = DateFormats.parseIso(json.getString("date"));
		if (json.has("address"))
			this.address = json.getString("address");
		// An empty "loc" array is skipped, so the previous location is kept.
		if (json.has("loc") && json.getJSONArray("loc").length() > 0) {
			JSONArray loc = json.getJSONArray("loc");
			this.location = new GeoPoint(loc.getDouble(0), loc.getDouble(1));
		}
		if (json.has("stat"))
			this.status = json.getInt("stat");
		if (json.has("club") ) {
			JSONObject clubJson = json.getJSONObject("club");
			if(clubJson !=null)
				this.club = Club.fromJson(repository, clubJson);
		}
		// The player list is rebuilt from scratch. Each player is a shared User instance.
		if (json.has("players")) {
			JSONArray playerJson = json.getJSONArray("players");
			players = new ArrayList<TimedUser>();
			for (int i = 0; i < playerJson.length(); i++) {
				JSONObject playerItemJson = playerJson.getJSONObject(i);
				TimedUser player = new TimedUser();
				// Only the player id is resolved. No user fields are applied here. Position and
				// join time are optional.
				player.user = repository.getUser(playerItemJson.getString("_id"));
				if(playerItemJson.has("position"))
					player.position = playerItemJson.getInt("position");
				if (playerItemJson.has("joined_at"))
					player.time = DateFormats.parseIso(playerItemJson.getString("joined_at"));
				players.add(player);
			}
		}
		if (json.has("creator")) {
			String creatorId = json.getString("creator");
			this.creator  = repository.getUser(creatorId);
		}
		return this;
	}

	String trainingId;
	private String sport;
	private Date date;
	private String address;
	private GeoPoint location;
	private int status;
	private User creator;
	private List players;
	private Club club;
	private List attendees;

	public Training(String id) {
		this.attendees = new ArrayList();
		this.trainingId = id;
	}

	/**
	 * Compares by reference, so it matches only the same User instance that is held in the list.
	 */
	public boolean containsPlayer(User player) {
		if(players != null)
			for(Object item: players){
				TimedUser subitem = (TimedUser)item;
				if(subitem.getUser()==player)
					return true;
			}
		return false;
	}
	@Override
	public Date getTimestamp() {
		return this.date;
	}

	@Override
	public GeoPoint getTarget() {
		return location;
	}

	@Override
	public String getAddress() {
		return this.address;
	}

	public String getTrainingId() {
		return trainingId;
	}

	public String getSport() {
		return sport;
	}
	public Club getClub() {
		return club;
	}

	public int getPlayerCount() {
		return players == null ? 0 : players.size(); 
	}
	public List getPlayers() {
		return players;
	}
	
	public int getStatus() {
		return status;
	}

	public final String getStatusLabel() {
		String label = "";
		// Status 1 gives the cancelled label. Status 0 gives the undecided label with no date, the
		// ended label more than 8 hours after the date, and the open label otherwise. Any other
		// code gives "".
		switch (this.status) {

		case 1:
			label = "已取消";
			break;

		case 0:
			if (this.date == null)
				label = "未决定";
			else {
				Date today = new Date();
				// 8 hours is 28,800,000 ms. Example: with a date of 10:00 and a current time of
				// 18:30, 8.5 hours have passed, so the label is ended.
				if (today.getTime() - this.date.getTime() > 8 * 3600 * 1000)
					label = "已结束";
				else
					label = "报名中";
			}
			break;

		}

		return label;
	}

	public final int getJoinableFlag() {
		// 0 means joinable. That holds only for status 0 with a date no more than 28,800,000 ms (8
		// hours) in the past, and future dates are included. Every other case returns 1.
		int flag = 1;
		switch (this.status) {
		case 0:
			if ((this.date != null)
					&& (new Date().getTime() - this.date.getTime() <= 28800000L))
				flag = 0;
			break;
		}

		return flag;
	}

	@Override
	String getCacheKey() {
		return "training-" + trainingId.toLowerCase();
	}
}
