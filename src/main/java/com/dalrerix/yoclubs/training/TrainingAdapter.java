/*
 * Fills card_training rows from a list of trainings. setItems swaps in a list and redraws. getView
 * reuses a row's TrainingCardHolder when the recycled view carries one, otherwise it inflates a
 * new row. Either way it then asks the service manager to load the training at the row's URL into
 * that holder.
 */
package com.dalrerix.yoclubs.training;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.http.UrlSource;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountTraining;

import java.util.List;

public class TrainingAdapter extends BaseAdapter {
	static String TAG = "TrainingAdapter";

	List items;
	ApplicationEx app;
	Context context;
	LayoutInflater inflater;

	public TrainingAdapter(Context c) {
		this.context = c;
		this.app = (ApplicationEx) c.getApplicationContext();
		this.inflater = LayoutInflater.from(this.app);
	}

	public final void setItems(List result) {
		this.items = result;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so setItems(null) clears the rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so they change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TrainingCardHolder holder = null;
		if (convertView != null) {
			Object tag = convertView.getTag();
			// Only a TrainingCardHolder tag is reused; a recycled view with any other tag is
			// replaced by a freshly inflated row.
			if (tag instanceof TrainingCardHolder) {
				holder = (TrainingCardHolder) tag;
			}
		}

		if (holder == null) {
			convertView = inflater.inflate(R.layout.card_training,
					parent, false);
			holder = new TrainingCardHolder(context,
					app.getImageLoader());
			holder.findViews(convertView);
			convertView.setTag(holder);
		} else {
			// A reused holder's earlier load is cancelled before a load for this position is
			// started into it.
			holder.cancel();
		}

		UrlSource data = (UrlSource) getItem(position);

		if (data instanceof AccountTraining) {
			AccountTraining accountTraining = (AccountTraining) data;

			this.app.getServiceManager().loadTraining(data.getUrl(),
					accountTraining.getNewup(), holder);

			// the update flag is consumed once the training has been requested
			if (accountTraining.getNewup()) {
				accountTraining.setNewup(false);
				this.app.getDataStore().getAccountTrainingDao().update(accountTraining);
			}
		} else {
			// Items other than AccountTraining have no update flag, so false is passed in its
			// place.
			this.app.getServiceManager().loadTraining(data.getUrl(), false,
					holder);
		}

		return convertView;
	}
}
