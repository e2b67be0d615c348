/*
 * Stores server records locally and decides whether a new JSON copy should replace the one held.
 * updateFrom compares the incoming updated_at and created_at with the stored dates. It records a
 * read time and a cache count. When the JSON carries no "_cached" marker, it saves a marked copy
 * through the repository under the subclass's cache key. toJson writes the same markers back, so a
 * reloaded copy counts as cached. setRepository must be called before updateFrom, or no copy is
 * saved.
 */
package com.dalrerix.yoclubs.model;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.yoclubs.common.DateFormats;

public abstract class CachedModel {
	protected ModelStore repository;
	protected Date createdAt;
	protected Date updatedAt;
	/**
	 * -1 means updateFrom has never accepted data (see isUncached). 0 means the data came straight
	 * from the server. n+1 means it was read back from a copy saved with "_cached" n.
	 */
	public int cacheCount = -1;
	public long readTime = 0;
	public void setRepository(ModelStore repository){
		this.repository = repository;
	}
	abstract String getCacheKey();
	
	public boolean isUncached(){
		return cacheCount < 0; 
	}
	public final boolean updateFrom(JSONObject json) throws JSONException{
		Date updateTime = null;
		if(json.has("updated_at")){
			updateTime = DateFormats.parseIso(json.getString("updated_at"));
		}
		Date createTime = null;
		if(json.has("created_at")){
			createTime = DateFormats.parseIso(json.getString("created_at"));
		}
		
		// The update is rejected if the held record has a time and the incoming one has none, or
		// if the incoming time is older. At equal times it is also rejected if only the held
		// record has a creation date. Example: held 10:00 and incoming 09:00 gives a negative
		// compareTo, so it returns false and no field changes.
		if(updateTime==null && updatedAt != null)
			return false;
		else if(updateTime != null && updatedAt!= null ){
			int judge = updateTime.compareTo(updatedAt);
			if(judge < 0)
				return false;
			else if( judge ==0 && ((createdAt != null && createTime == null)) )
			   return false;
		}
		
		this.updatedAt = updateTime;
		this.createdAt = createTime;
		
		try{
		if(json.has("_readTime"))
			this.readTime = json.getLong("_readTime");
		else{
			readTime = System.currentTimeMillis();
			// The read time is moved back by a random 0 to 86,400,000 ms. isFresh then turns false
			// at a random point within the next day, not exactly 24 hours after loading.
			this.readTime =(long)(readTime - (Math.random() * (24*3600*1000)));
		}
		if(json.has("_cached"))
			cacheCount = json.getInt("_cached") + 1;
		else{
			// freshly loaded from the server: store a copy with the cache markers
			this.cacheCount = 0;
			JSONObject cached = new JSONObject(json.toString());
			cached.put("_readTime", this.readTime);
			cached.put("_cached", cacheCount);
			
			if(repository != null)
				repository.saveJson(getCacheKey(), cached);
		}
		}catch(JSONException e){}
			
		return true;
	}
	public Date getCreatedAt(){
		return createdAt;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		if(this.createdAt != null)
			json.put("created_at", DateFormats.formatIso(createdAt));
		if(this.updatedAt != null)
			json.put("updated_at", DateFormats.formatIso(updatedAt));
		json.put("_readTime", this.readTime);
		json.put("_cached", this.cacheCount);
		return json;
	}
	public boolean needsRefresh() {
		return !hasCreatedAt() || !isFresh();
	}
	public boolean hasCreatedAt() {
		return createdAt != null;
	}
	public boolean isFresh() {
		// 24*3600*1000 = 86,400,000 ms, which still fits in an int.
		return System.currentTimeMillis() < (this.readTime+ 24*3600*1000);
	}
}
