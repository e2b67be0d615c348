/*
 * Passes the result of a training request to a CancellableTask. onStart is forwarded. A response
 * with "result" 0 is parsed with Training.fromJson into the manager's store and handed on. A null
 * response, a nonzero result, a JSONException or a request error each give the task null. onFinish
 * does nothing.
 */
package com.dalrerix.yoclubs.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.RequestCallback;

class TrainingLoadCallback implements RequestCallback {
	final AccountManager manager;
	final CancellableTask callback;
	TrainingLoadCallback(AccountManager manager, CancellableTask callback){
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
				Log.v("AccountMgr", "laod traingin error"+String.valueOf(response.getInt("result")));
				callback.onResponse(null);
			}else{
				// The "training" object must be present, or getJSONObject throws and null is
				// reported.
				Training training = Training.fromJson(manager.store, response.getJSONObject("training"));
				callback.onResponse(training);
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
