/*
 * Turns a name-search reply into SearchResult entries appended to the fragment's clubs list and
 * sets whether more pages exist; onFinish then hands that list to the adapter.
 */
package com.dalrerix.yoclubs.search;

import android.util.Log;
import android.widget.Toast;

import com.dalrerix.http.RequestCallback;
import com.dalrerix.yoclubs.model.Club;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NameSearchCallback implements RequestCallback {

	final ClubSearchByNameFragment fragment;
	
	NameSearchCallback(ClubSearchByNameFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(Exception err) {
		Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_LONG).show();

	}

	@Override
	public void onFinish() {
		fragment.refreshAdapter();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(JSONObject result) {
		try {

			if (result == null) {
				Toast.makeText(fragment.getActivity(), "服务器错误", Toast.LENGTH_LONG).show();
				return;
			}
			
			int respResult = result.getInt("result");
			// Any nonzero result code is shown as an API error with its code, and nothing is
			// added.
			if (respResult != 0) {
				Toast.makeText(fragment.getActivity(), "接口错误:" + respResult, Toast.LENGTH_LONG).show();
				return;
			} else {
				Log.v("NameSearchClubFragment", result.toString());
				JSONArray clubsJson = result.getJSONArray("clubs");
			
				// Null array items and clubs that Club.fromJson returns as null are skipped,
				// without changing the page-size check below.
				for (int i = 0; i < clubsJson.length(); i++) {			
					JSONObject clubJson = clubsJson.getJSONObject(i);

					if (clubJson == null) {
						continue;
					}
					
					Club club = Club.fromJson(fragment.app.getModelStore(), clubJson);
					if(club !=null){
						
						SearchResult searchResult = new SearchResult(club);						
						fragment.clubs.add(searchResult);
					}

				}	
				
				// The check uses the raw array length, not the count added: 20 items with two
				// skipped still count as a full page, while 19 ends paging.
				if (clubsJson.length()<20) {
					fragment.setHasMore(false, "没有更多匹配的俱乐部");
				} else {
					fragment.setHasMore(true);
				}		
				
				
			}
			


		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(fragment.getActivity(), "数据错误", Toast.LENGTH_LONG).show();

		} 

	}

}
