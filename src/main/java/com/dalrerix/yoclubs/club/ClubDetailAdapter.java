/*
 * Combines a header row, a pinned tab bar and one of two content lists into one adapter for a
 * pinned-section list. Position 0 shows the club through a ClubInfoHolder that the service manager
 * fills. Position 1 is view type 1, which isItemViewTypePinned keeps pinned. Later rows go,
 * shifted by two, to StatusListAdapter or ClubRecordAdapter depending on mode. setMode and setClub
 * only store the new value; they take effect when the list next redraws.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.statuses.StatusListAdapter;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.TabBarHolder;

import java.util.List;

/**
 * Detail list: row 0 is the club header, row 1 a tab bar, then statuses in mode 0 or records
 * otherwise.
 */
public class ClubDetailAdapter extends BaseAdapter implements com.hb.views.PinnedSectionListView.PinnedSectionListAdapter {
	
	private Club club;

	private List statuses;
	
	private List records;

	private Context context;
	
	private ApplicationEx app;
	private int mode = 0;
	private StatusListAdapter statusAdapter;
	
	private ClubRecordAdapter recordAdapter;
	
	/**
	 * Handed to a TabBarHolder only when one is first created, so setListener must be called
	 * before the tab row is first drawn.
	 */
	private TabListener header;

	public ClubDetailAdapter(Context context, Club club, List statuses, List records, int mode) {
		this.app = (ApplicationEx)context.getApplicationContext();
		this.club = club;
		this.context = context;
		this.statuses = statuses;
		this.records = records;
		this.mode = mode;
		// The sub-adapters are built only here, from the lists given now; setMode switches between
		// them without rebuilding.
		statusAdapter = new StatusListAdapter(context, statuses);
		recordAdapter = new ClubRecordAdapter(context, records);
	}
	
	public void setClub(Club club) {
		this.club = club;
	}
	
	public void setListener(TabListener listener) {
		this.header = listener;
	}
	
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	@Override
	public int getCount() {
		if (this.mode == 0) {
			// Two rows are added for the header and the tab bar, so 5 statuses give 7 rows. A null
			// list gives only 1 row, the header, so the tab bar is not shown.
			return statuses == null  ? 1 : statuses.size() + 2;
		} else {
			return records == null  ? 1 : records.size() + 2;
		}
		

	}

	@Override
	public Object getItem(int position) {
		if (position == 0) {
			return club;
		} else  if (position == 1) {
			// Row 1 has no data object, so its boxed position is returned.
			return position;
		}
		if (this.mode == 0) {
			return statuses.get(position - 2);
		} else {
			return records.get(position - 2);
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Content rows share type 0 with the header, so a recycled view handed to either kind of
		// row may come from the other kind. The tag checks decide whether to inflate a new view.
		if (position == 1) {
			return 1;
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (position == 0) {

			ClubInfoHolder infoHolder = null;

			if (convertView != null) {
				Object holder = convertView.getTag();
				if  (holder instanceof ClubInfoHolder) {
					infoHolder = (ClubInfoHolder) holder;
				}
			}

			if (infoHolder == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.club_header, parent, false);
				infoHolder = new ClubInfoHolder(this.context,convertView);
				convertView.setTag(infoHolder);

			}
			
			// The header asks the service manager for the club on every draw, with infoHolder as
			// the callback that fills it.
			app.getServiceManager().loadClub(club.getClubId(), false, infoHolder);
			
		} else if (position == 1) {
			TabBarHolder tabBarHolder = null;

			if (convertView != null) {
				Object holder = convertView.getTag();
				if  (holder instanceof TabBarHolder) {
					tabBarHolder = (TabBarHolder) holder;
				}
			}

			if (tabBarHolder == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_consoletabs, parent, false);
				tabBarHolder = new TabBarHolder(this.context, convertView);
				tabBarHolder.setTabListener(header);
				convertView.setTag(tabBarHolder);
			}
			// The mode is pushed on every draw, so the tab bar shows the current selection after
			// setMode.
			tabBarHolder.setMode(this.mode);
		} else {
			
			if (mode == 0) {
				return statusAdapter.getView(position - 2, convertView, parent);
			} else {
				return recordAdapter.getView(position - 2, convertView, parent);
			}
		}
		
		
		

		
		return convertView;

	}
	
    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
