// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch: a nearby search answers with the
// places of the shipped list (core.Places) whose name or address holds the keyword and that lie within the
// radius (5 km), nearest first, else RESULT_NOT_FOUND with no places; on the main looper, as from the SDK.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
	private final Handler main = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		final Map<PoiInfo, Double> distances = new HashMap<PoiInfo, Double>();
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (String[] place : Places.PLACES) {
			if (option.keyword != null && !place[0].contains(option.keyword) && !place[1].contains(option.keyword)) {
				continue;
			}
			PoiInfo info = new PoiInfo();
			info.name = place[0];
			info.address = place[1];
			info.location = Places.location(place);
			double d = Places.distance(option.location, info.location);
			if (d <= option.radius) {
				distances.put(info, d);
				found.add(info);
			}
		}
		Collections.sort(found, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distances.get(a), distances.get(b));
			}
		});
		final PoiResult result = new PoiResult();
		if (found.isEmpty()) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			result.allPoi = found;
		}
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		listener = null;
	}
}
