/*
 * Turns a list of Status objects into rows of the status_row_1 layout, each drawn by a
 * StatusRowHolder kept as the row view's tag so that recycled rows reuse it.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Status;

import java.util.ArrayList;
import java.util.List;

public class StatusListAdapter extends BaseAdapter {
	
	private Context context;
	private List items;

	public StatusListAdapter(Context context, List items) {
		super();
		this.context = context;
		// The caller's list is kept by reference, so later changes to it appear after
		// notifyDataSetChanged; a null list becomes an empty one.
		if (items != null){
			this.items = items;
		} else {
			this.items = new ArrayList();
		}
	}
	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null rather than an exception.
		if (items.size() <= position)
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		StatusRowHolder holder = null;
		Object current = null;
		if(convertView != null){
			current = convertView.getTag();
			// A recycled row whose tag is not a StatusRowHolder is not reused; a fresh row is
			// inflated instead.
			if (current instanceof StatusRowHolder)
				holder = (StatusRowHolder)current;
		}
		if (holder == null){
	        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			v = inflater.inflate(R.layout.status_row_1, parent, false);
			holder = new StatusRowHolder(parent.getContext(), v);
		    v.setTag(holder);
		} else {
			v = convertView;
		}
	    // Every entry must be a Status; the cast fails on any other type.
	    Status status = (Status)items.get(position);
	    holder.bindStatus(status);
	    return v;
	}

}
