/*
 * Passes the result of a game request to a CancellableTask. onStart is forwarded. A success
 * response with "result" 0 is parsed with Game.load into the manager's store. A null response, a
 * nonzero result, a JSONException or a request error each give the task null. onFinish is empty.
 */
package com.dalrerix.yoclubs.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.RequestCallback;

class GameLoadCallback implements RequestCallback {
	final AccountManager manager;
	final CancellableTask callback;
	GameLoadCallback(AccountManager manager, CancellableTask callback){
		this.manager = manager;
		this.callback = callback;
	}
    @Override
    public void onStart() {      	
        callback.onStart();
    }  	
    @Override
    public void onSuccess(JSONObject response) {
        try {
			if(response == null){
				callback.onResponse(null);
			}else if( response.getInt("result") != 0){
				Log.v("AccountMgr", "laod game error"+String.valueOf(response.getInt("result")));
				callback.onResponse(null);
			}else{
				// Game.load reads the "game" object, and a missing key throws a JSONException,
				// which is handled below as null.
				Game game = Game.load(manager.store, response.getJSONObject("game"));
				callback.onResponse(game);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onResponse(null);
		}

    }
	@Override
	public void onError(Exception ex) {
		callback.onResponse(null);
	}
	@Override
	public void onFinish() {
		
	}
}
