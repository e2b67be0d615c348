/*
 * Opens the creator's UserInfoActivity, passing the creator id under the key user; with no club or
 * no creator the tap is silently ignored.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserInfoActivity;

class OpenUserClickListener implements View.OnClickListener {

	final ClubInfoHolder holder;
	

	OpenUserClickListener(ClubInfoHolder clubInfoHolder) {
		holder = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		if(holder.club!=null && holder.club.getCreator()!=null){
			Intent intent = new Intent(holder.context, UserInfoActivity.class);
			intent.putExtra("user", holder.club.getCreator().getId());
			holder.context.startActivity(intent);
		}
	}

	
	
}
