/*
 * Models a status post. fromJson gets the repository's instance for "_id" and applies the JSON to
 * it, so repeated parses update one object. applyJson first runs the base updateFrom check. It
 * then copies media, text and counters and links the related user, game, training and club. The
 * status id is the URL, the sync key and the cache key suffix.
 */
package com.dalrerix.yoclubs.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.sync.KeyedItem;

public class Status extends CachedModel implements UrlSource, KeyedItem {
	public static Status fromJson(ModelStore repository, JSONObject json)
			throws JSONException {
		Status status = repository.getStatus(json.getString("_id"));
		status.applyJson(json);
		return status;
	}

	public Status applyJson(JSONObject json) throws JSONException {
		if (!super.updateFrom(json))
			return this;

		// The picture and video lists are rebuilt only when their key is present. An absent key
		// keeps the previous list.
		if (json.has("pics")) {
			JSONArray picsJson = json.getJSONArray("pics");
			this.pictures = new ArrayList<String>();
			for (int i = 0; i < picsJson.length(); i++) {
				String url = picsJson.getString(i);
				this.pictures.add(url);
			}
		}
		if (json.has("video")) {
			JSONArray videoJson = json.getJSONArray("video");
			this.videos = new ArrayList<String>();
			for (int i = 0; i < videoJson.length(); i++) {
				String url = videoJson.getString(i);
				this.videos.add(url);
			}
		}
		if (json.has("updated_at"))
			this.updatedAt = DateFormats.parseIso(json.getString("updated_at"));
		if (json.has("created_at"))
			this.createdAt = DateFormats.parseIso(json.getString("created_at"));

		if (json.has("text")) {
			this.text = json.getString("text");
		}
		if (json.has("likes")) {
			this.likeCount = json.getInt("likes");
		}
		if (json.has("comments")) {
			this.commentCount = json.getInt("comments");
		}
		if (json.has("liked")) {
			// "liked" is stored as an int flag, not a boolean.
			this.likedByMe = json.getInt("liked");
		}
		if (json.has("user")) {
			// The user arrives as a full object and is fully applied. Game, training and club
			// arrive as id strings, and only their instances are fetched from the repository.
			this.user = User.fromJson(repository, json.getJSONObject("user"));
		}
		if (json.has("game")) {
			this.game = repository.getGame(json.getString("game"));
		}
		if (json.has("training")) {
			this.training = repository
					.getTraining(json.getString("training"));
		}
		if (json.has("club")) {
			this.club = repository
					.getClub(json.getString("club"));
		}
		return this;
	}

	private List pictures;
	private List videos;
	private String text;
	private User user;
	private int likeCount = 0;
	private int commentCount = 0;
	private int likedByMe = 0;
	private Game game;
	private Training training;
	private Club club;
	String statusId;

	public Status(String id) {
		this.statusId = id;
	}

	@Override
	public String getUrl() {
		return statusId;
	}

	@Override
	public String getKey() {
		return statusId;
	}
	
	@Override
	public int compareKey(KeyedItem to) {
		String toId = to.getKey();
		// Keys are compared without regard to case.
		return this.statusId.compareToIgnoreCase(toId);
	}
	
	public List getPictures() {
		return pictures;
	}
	public int getLikedByMe() {
		return likedByMe;
	}
	public int getCommentCount() {
		return commentCount;
	}
	public int getLikeCount() {
		return likeCount;
	}
	public User getUser() {
		return user;
	}
	public String getText() {
		return text;
	}
	public Game getGame() {
		return game;
	}
	public Training getTraining() {
		return training;
	}
	public Club getClub() {
		return club;
	}

	@Override
	String getCacheKey() {
		return "status-" + statusId.toLowerCase();
	}

}
