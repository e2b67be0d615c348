/*
 * Models an account that is shared by id through the repository. applyJson applies any embedded
 * profile first. Only then does it run the base timestamp check that guards the user's own fields
 * and club list. toJson starts from the base timestamps and markers. It nests the social ids as
 * {"uid": …} and writes the clubs as {"_id": …} objects, the same shapes applyJson reads, so the
 * output can be applied again.
 */
package com.dalrerix.yoclubs.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class User extends CachedModel{
	public static User fromJson(ModelStore repository, JSONObject json) throws JSONException{
		User player = repository.getUser(json.getString("_id"));
		player.applyJson(json);
		return player;
	}
	
	public User applyJson(JSONObject json) throws JSONException{
		// the embedded profile is applied even when the user record itself is not newer
		if(json.has("profile")){
			// The profile is fetched from the repository on first use. It has its own timestamps,
			// so its update check runs apart from the user's.
			if(this.profile == null)
				this.profile = repository.getProfile(this.userId);
			JSONObject profileJson = json.getJSONObject("profile");
			this.profile.applyJson(profileJson);
		}
		if(!super.updateFrom(json))
			return this;
		
		if(json.has("name"))
			this.name = json.getString("name");
		if(json.has("phone")){
			this.phone = json.getString("phone");
		}
		if(json.has("email")){
			this.email = json.getString("email");
		}
		if(json.has("weibo")){
			this.weiboId = json.getJSONObject("weibo").getString("uid");
		}
		if(json.has("weixin")){
			this.weixinId = json.getJSONObject("weixin").getString("uid");
		}
		if(json.has("qq")){
			this.qqId = json.getJSONObject("qq").getString("uid");
		}
		if(json.has("clubs")){
			// The list is replaced, so clubs missing from the JSON are dropped. addClubIfAbsent
			// skips null and duplicate clubs.
			clubs = new ArrayList<Club>();
			JSONArray teamsArray = json.getJSONArray("clubs");
			for(int i=0;i<teamsArray.length();i++){
				JSONObject ids = teamsArray.getJSONObject(i);
				addClubIfAbsent(ids.getString("_id"));
			}
		}
		return this; 
	}
	
	private String userId;
	private  Profile profile;
	private List clubs;
	private List extraClubs;
	private  String name;
	private  String phone;
	private  String email;
	private  String weixinId;
	private  String qqId;
	private  String weiboId;
	
	public User(String playerId){
		this.clubs = new ArrayList();
		this.extraClubs = new ArrayList();
		this.userId = playerId;
	}
	
	public String getId(){
		
		return userId;
	}
	
	public void addClubById(String id) {
		Club team = repository.getClub(id);
	    // The duplicate check uses the list's contains on the club the repository returns.
	    if (this.clubs.contains(team))
	      return;
	    else
	      this.clubs.add(team);
	}
	public String getName(){
		return this.name;
	}
	
	public String getPhone(){
		return this.phone;
	}
	public List getClubsBySport(String sportKey){
		List<Club> clubs = new ArrayList();
		// A club is kept when sportKey is null, the club has no sport text, or the sport text
		// matches ignoring case, and the club also reports this user as admin. Example: with
		// "tennis", a football club is skipped, and so is a tennis club where the user is not
		// admin.
		for(Club item:(List<Club>)this.clubs){
			if(sportKey !=null && item.getSportText() != null && !item.getSportText().equalsIgnoreCase(sportKey))
				continue;
			if(!item.isAdmin(this))
				continue;
			clubs.add(item);
		}
		return clubs;
		
	}

	public String getEmail(){
		return this.email;
	}

	/**
	 * Appends the non-null club the repository returns, unless the list already holds it.
	 */
	public void addClubIfAbsent(String clubId) {
	Club club = repository.getClub(clubId);
	if(club != null && !this.clubs.contains(club))
		this.clubs.add(club);
	}
	
	public Date getCreatedDate(){
		return this.createdAt;
	}
	public Profile getProfile(){
		return this.profile;
	}

	public void removeClubById(String clubId)
	  {
		Club club = null;
	    // Scans for an id that matches ignoring case, and stops at the first match. club is reset
	    // to null after each miss, so when nothing matches nothing is removed.
	    for(Object item: this.clubs)
	    {
	    	club = (Club)item;
	    	if(club.getClubId().equalsIgnoreCase(clubId))
	    		break;
	    	club = null;
	    }
	    if(club != null)
	      this.clubs.remove(club);
	  }
	
	/**
	 * Fetches the profile on first use, the same way applyJson does. The JSON is still applied
	 * only if the profile's updateFrom accepts it.
	 */
	public void updateProfile(JSONObject jsonObject) throws JSONException {
	    if (this.profile == null)
	      this.profile = repository.getProfile(this.userId);
	    this.profile.applyJson(jsonObject);
	}
	
	public String getWeiboId(){
		return this.weiboId;
	}
	
	public String getWeixinId(){
		return this.weixinId;
	}
	
	public String getQqId(){
		return this.qqId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = super.toJson();
		json.put("_id", this.userId);
		if(name !=null)
			json.put("name", name);
		if(phone !=null)
			json.put("phone", phone);
		if(email !=null)
			json.put("email", email);
		if(weiboId != null){
			JSONObject tmp = new JSONObject();
			tmp.put("uid", weiboId);
			json.put("weibo", tmp);
		}
		if(weixinId != null){
			JSONObject tmp = new JSONObject();
			tmp.put("uid", weixinId);
			json.put("weixin", tmp);
		}
		if(qqId != null){
			JSONObject tmp = new JSONObject();
			tmp.put("uid", qqId);
			json.put("qq", tmp);
		}
		if(profile != null)
			json.put("profile", profile.toJson());
		// An empty club list leaves out the "clubs" key. Applying this JSON later then keeps the
		// existing list rather than clearing it.
		if(!clubs.isEmpty()){
			JSONArray array = new JSONArray();
			for(int i=0;i<clubs.size();i++){
				Club club = (Club)clubs.get(i);
				JSONObject tmp = new JSONObject();
				tmp.put("_id", club.getClubId());
				array.put(tmp);
			}
			json.put("clubs", array);
		}
		return json;
	}
	
	@Override
	String getCacheKey() {
		return "user-" + this.userId.toLowerCase();
	}

}
