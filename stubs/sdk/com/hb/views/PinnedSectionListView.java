// Stand-in for halfbit's PinnedSectionListView (com.hb.views.PinnedSectionListView; the served AAR has another
// package): a ListView whose adapter tells which view types are section headers. Headers are not pinned here.
package com.hb.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
