/*
 * Merges a page of newer statuses into the timeline, applies any club data returned with it, and
 * refreshes the fragment.
 */
package com.dalrerix.yoclubs.club;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Club;

import java.util.List;

import org.json.JSONObject;

class StatusHeadLoadHandler implements ListResponseCallback {
  final ClubStatusTimeline timeline;

  StatusHeadLoadHandler(ClubStatusTimeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public void onListResult(HttpError err, List result, Object param) {
    // An error and a null result each toast "网络错误" (network error), so a failed request can show
    // two toasts unless the session-expiry handler claims the error.
    if (err != null) {
      if (!AccountManager.handleSessionExpired(this.timeline.fragment.getActivity(),
          err)) {
        Toast.makeText(this.timeline.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
      }
    }
    if (result == null) {
      Toast.makeText(this.timeline.fragment.getActivity(), "网络错误", Toast.LENGTH_LONG).show();
    }
    if (err == null && result != null) {
      // A full page of 10 or more replaces the whole list and marks more as available, so 10 new
      // items drop every status held before.
      if (result.size() >= 10) {
        this.timeline.statuses.clear();
        this.timeline.statuses.addAll(result);
        this.timeline.fragment.setHasMore(true);
      } else {
        // A short page is prepended, and the end message is set only when the list was empty: 3
        // items into an empty list show "加载完成，试试下拉刷新", while 0 items show "加载完成".
        if (this.timeline.statuses.size() == 0) {
          if (result.size() == 0) {
            this.timeline.fragment.setHasMore(false, "加载完成");
          } else {
            this.timeline.fragment.setHasMore(false, "加载完成，试试下拉刷新");
          }
        }
        this.timeline.statuses.addAll(0, result);
      }
    }
    try {
      // A null or non-JSON param, or malformed club data, lands in the catch and leaves the club
      // unchanged.
      JSONObject extra = (JSONObject) param;
      if (extra.has("club")) {
        this.timeline.fragment.club = Club.fromJson(this.timeline.fragment.clubStore,
            extra.getJSONObject("club"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Loading is dismissed and the views are refreshed on every path, including errors.
    this.timeline.fragment.dismissLoading();
    this.timeline.fragment.refreshViews();
  }

}
