/*
 * Appends a page of older statuses to the timeline, applies any club data returned with it, and
 * updates whether more can be loaded.
 */
package com.dalrerix.yoclubs.club;

import android.widget.Toast;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Club;

import java.util.List;

import org.json.JSONObject;

class StatusTailLoadHandler implements ListResponseCallback {
  final ClubStatusTimeline timeline;

  StatusTailLoadHandler(ClubStatusTimeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public void onListResult(HttpError err, List result, Object param) {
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
      // Older items go to the end of the list, after what is already shown.
      this.timeline.statuses.addAll(result);
    }
    try {
      // Club data in param is handled as in the head loader, and any exception there is only
      // printed.
      JSONObject extra = (JSONObject) param;
      if (extra.has("club")) {
        this.timeline.fragment.club = Club.fromJson(this.timeline.fragment.clubStore,
            extra.getJSONObject("club"));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A page of fewer than 10 ends paging, so 4 older items mark the list complete; a full page,
    // or a null result, leaves more available.
    if (result != null && result.size() < 10) {
      this.timeline.fragment.setHasMore(false, "加载完成，试试下拉刷新");
    } else {
      this.timeline.fragment.setHasMore(true);
    }

    this.timeline.fragment.refreshViews();
  }
}
