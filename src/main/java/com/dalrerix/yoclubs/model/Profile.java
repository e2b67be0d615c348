/*
 * Holds a user's personal details. applyJson fills them only after CachedModel.updateFrom has
 * accepted the JSON as newer. Each field is copied only when its key is present, so keys that are
 * absent keep their old values. toJson writes the fields back under the same keys, but it does not
 * call the base toJson, so it leaves out the timestamps and cache markers. Cached copies use the
 * key "profile-" plus the lowercased user id.
 */
package com.dalrerix.yoclubs.model;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.R;

public class Profile extends CachedModel{
	private  String nickname;
	private  int height;
	private  int weight;
	private  String photo;
	private  String gender;
	private  Date birthday;
	private  String slogan;
	private  String description;
	private  String address;
	private Double[] location;
	private String userId;
	public Profile(String playerId){
		this.userId = playerId;
	}
	public String getAvatarUrl(){
		// without a photo, fall back to a bundled drawable chosen by gender
		if(this.photo == null){
			// A gender of "M" gives the first drawable. Any other value except "N" gives the
			// second. A null gender or "N" gives the neutral drawable.
			if(this.gender != null && !this.gender.equalsIgnoreCase("N")){
				if(this.gender.equalsIgnoreCase("M"))
					return "res://"+String.valueOf(R.drawable.ic_touxiang_nan_120);
				else
					return "res://"+String.valueOf(R.drawable.ic_touxiang_nv_120);
			}
			return "res://"+String.valueOf(R.drawable.ic_touxian_none_120);
		}

		return this.photo;
	}
	public void applyJson(JSONObject json) throws JSONException{
		if(!super.updateFrom(json))
			return;
		if(json.has("nick"))
			this.nickname = json.getString("nick");
		if(json.has("height"))
			this.height = json.getInt("height");
		if(json.has("weight"))
			this.weight = json.getInt("weight");
		// The literal text "null", in any case, is treated as having no photo, so an earlier photo
		// URL is kept.
		if(json.has("photo") && json.getString("photo")!=null && !json.getString("photo").equalsIgnoreCase("null"))
			this.photo = json.getString("photo");
		if(json.has("gender"))
			this.gender = json.getString("gender");
		if(json.has("birthday"))
			this.birthday = DateFormats.parseIso(json.getString("birthday"));
		if(json.has("word"))
			this.slogan = json.getString("word");
		if(json.has("descr"))
			this.description = json.getString("descr");
		if(json.has("address"))
			this.address = json.getString("address");
		if(json.has("loc"))
		{
			// The array must hold at least two numbers. getDouble throws a JSONException for an
			// index that is missing.
			JSONArray loc = json.getJSONArray("loc");
			this.location = new Double[2];
			this.location[0] = loc.getDouble(0);
			this.location[1] = loc.getDouble(1);
		}
	}
	public String getNickname(){
			// A fixed placeholder label is returned when no nickname has been set.
			return this.nickname == null?"无名":this.nickname;
	}
	public int getHeight(){
		return height;
	}
	public int getWeight(){
		return weight;
	}
	public String getGender(){
		return gender;
	}
	public String getPhoto(){
		return photo;
	}
	public Date getBirthday(){
		return birthday;
	}
	public String getWord(){
		return slogan;
	}
	public String getDescription(){
		return description;
	}
	public String getAddress(){
		return address;
	}
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		if(this.nickname!=null)
			json.put("nick", nickname);
		
		// Height and weight are always written, as 0 when never set.
		json.put("height", height);
		json.put("weight", weight);
		if(this.photo!=null)
			json.put("photo", photo);
		if(this.gender != null)
			json.put("gender", gender);
		if(this.birthday != null)
			json.put("birthday", DateFormats.formatIso(birthday));
		if(this.slogan != null)
			json.put("word", slogan);
		if(description != null)
			json.put("descr", description);
		if(address != null)
			json.put("address", address);
		if(this.location !=  null){
			JSONArray array = new JSONArray();
			array.put(location[0]);
			array.put(location[1]);
			json.put("loc", array);
		}
		return json;
	}
	@Override
	String getCacheKey() {
		// The id is lowercased, so ids that differ only in case share one cache entry.
		return "profile-"+userId.toLowerCase();
	}
	
}
