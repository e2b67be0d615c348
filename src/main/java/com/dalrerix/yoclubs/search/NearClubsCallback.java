/*
 * Collects the outcome of one nearby-club request in error, clubs and response, then in onFinish
 * hands all three to the wrapped list callback and dismisses the fragment's progress dialog.
 * onSuccess also writes the reply's maxDist into the fragment, where the next tail request reads
 * it.
 */
package com.dalrerix.yoclubs.search;

import android.util.Log;
import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.RequestCallback;
import com.dalrerix.yoclubs.model.Club;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearClubsCallback implements RequestCallback {
	final NearClubFragment fragment;
	final ListResponseCallback callback;
	HttpError error;
	JSONObject response;
	List clubs;
	
	NearClubsCallback(NearClubFragment fragment, ListResponseCallback callback) {
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void onError(Exception err) {
		this.error = new HttpError(err.getMessage(), err);
		this.clubs = null;
		this.response = null;
		Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_LONG)
				.show();
	}
	
	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {
			this.response = result;

			if (result == null) {
				Toast.makeText(fragment.getActivity(), "服务器错误", Toast.LENGTH_LONG)
						.show();
				// On this path and on the API-error path clubs is never assigned, so the list
				// callback gets the error together with a null list.
				this.error = new HttpError("response is null", -2);
				return;
			}

			int respResult = result.getInt("result");
			if (respResult != 0) {
				int resultCode = result.getInt("result");
				Toast.makeText(fragment.getActivity(), "接口错误:" + resultCode,
						Toast.LENGTH_LONG).show();
				this.error = new HttpError("response is not right", resultCode);
				return;
			} else {
				Log.v("ClubSearchFragment", result.toString());
				JSONArray clubsJson = result.getJSONArray("clubs");
				// maxDist 用以从附近俱乐部部提取俱乐部的标识  
				fragment.maxDistance = result.getDouble("maxDist"); 
				this.clubs = new ArrayList(clubsJson.length());
				
				
				for (int i = 0; i < clubsJson.length(); i++) {			
					JSONObject item = clubsJson.getJSONObject(i);
					if (item == null)
						continue;						

					SearchResult	searchResult = new SearchResult();						
					// Each item holds its distance in dis and the club JSON in obj; items whose
					// club does not parse are dropped, so clubs can be shorter than the array.
					searchResult.distance = item.getDouble("dis");
					JSONObject clubJson = item.getJSONObject("obj");
					if (clubJson == null)
						continue;
					
					Club club = Club.fromJson(fragment.app.getModelStore(), clubJson);
					if (club != null) {
						searchResult.club = club;						
						clubs.add(searchResult);
					}

				}			
			}
			


		} catch (JSONException e) {
			e.printStackTrace();
			this.error = new HttpError(e.getMessage(), e);
			Toast.makeText(fragment.getActivity(), "数据错误", Toast.LENGTH_LONG).show();

		} 

	}
	
	@Override
	public void onFinish() {
		// Whatever was gathered is forwarded, so the list callback must cope with an error, a null
		// list, or both; the dialog is dismissed only after it runs.
		callback.onListResult(error, clubs, response);
		
		if (fragment.progressDialog != null) {
			fragment.progressDialog.dismiss();
			fragment.progressDialog = null;
		}
	}

}
