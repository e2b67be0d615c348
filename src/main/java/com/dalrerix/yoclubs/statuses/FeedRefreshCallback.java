/*
 * Merges a refreshed first page into StatusFragment: new entries go to the front of feedItems, and
 * a "banners" array in the raw JSON replaces the fragment's banner list whether or not the list
 * part failed. The loading indicator is dismissed at the end of every path that does not throw.
 */
package com.dalrerix.yoclubs.statuses;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Banner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class FeedRefreshCallback implements ListResponseCallback {

	FeedRefreshCallback(StatusFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	StatusFragment fragment;
	
	@Override
	public void onListResult(HttpError error, List values, Object raw) {
		if(error != null)
		{
			if (!AccountManager.handleSessionExpired(fragment.getActivity(), error))
				Toast.makeText(fragment.getActivity(), "服务器错误：" + String.valueOf(error.getCode()), Toast.LENGTH_SHORT).show();
		}
		if (error == null && values != null) {
			if (values.size() > 0) {
				//如果刷新了一整页，其它的最久的缓存将落后于当前最新的一批，所以清除缓存
				if(values.size() >= 10)
				{
					fragment.feedItems.clear();
					fragment.setHasMore(true);
				}
				// With 4 new entries they go ahead of the kept ones; with 10 or more the list was
				// just cleared, so it holds only the new page.
				fragment.feedItems.addAll(0,values);
				fragment.adapter.notifyDataSetChanged();
				fragment.appendItems(fragment.feedItems);
			}
		}
		
		JSONObject obj = (JSONObject)raw;
		if(obj.has("banners"))
		{
			try {
				List banners = Banner.parseList(obj.getJSONArray("banners"));
				fragment.banners.clear();
				fragment.banners.addAll(banners);
				fragment.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	
		fragment.dismissLoading();
	}

	
}
