/*
 * Binds like rows. It reuses the view holder stored on a recycled row, or inflates a liker row and
 * builds a holder, then has the holder show the item's user. This replaces the parent's
 * avatar-loading row completely.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.R;

import java.util.List;

public class LikerListAdapter extends UserAvatarAdapter {

	public LikerListAdapter(Context context, List items) {
		super(context, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserViewHolder vh = null;
		if(convertView!=null) {
			Object o = convertView.getTag();
			// A recycled view without a holder tag is ignored, and a new row is inflated.
			if(o instanceof UserViewHolder) {
				vh = (UserViewHolder) o; 
			}
		}
		if(vh==null) {
			Context context = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.liker_row, parent, false);
			vh = new UserViewHolder(context, convertView);
		}
		
		// Every item must implement HasUser, or this cast fails.
		HasUser liker = (HasUser)items.get(position);
		
		vh.loadUser(liker);
		
		return convertView;
	}
}
