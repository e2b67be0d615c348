/*
 * Supplies list cells for club members, binding each cell through a ClubMemberViewHolder.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.UserAvatarAdapter;
import com.dalrerix.yoclubs.model.ClubMember;

import java.util.List;

public class ClubMemberAdapter extends UserAvatarAdapter {

	public ClubMemberAdapter(Context context,
			List userAvatars) {
		super(context, userAvatars);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ClubMemberViewHolder holder = null;
		// A recycled view is reused only when its tag is a ClubMemberViewHolder; any other tag, or
		// no tag, causes a fresh cell to be inflated.
		if (convertView != null) {
			Object tag = convertView.getTag();
			if (tag instanceof ClubMemberViewHolder) {
				holder = (ClubMemberViewHolder) tag;
			}
		}
		if (holder == null) {
			Context ctx = parent.getContext();
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.view_club_member_cell,
					parent, false);
			holder = new ClubMemberViewHolder(ctx, convertView);
		}
		// Each item must be a ClubMember; the cast fails for any other type in the list.
		holder.bindMember((ClubMember) items.get(position));

		return convertView;
	}

}
