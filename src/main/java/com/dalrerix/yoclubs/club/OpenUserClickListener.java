package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.user.UserInfoActivity;

class OpenUserClickListener implements View.OnClickListener {

	final ClubInfoHolder h;
	

	OpenUserClickListener(ClubInfoHolder clubInfoHolder) {
		h = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when no club is bound or it has no creator.
		if(h.club!=null && h.club.getCreator()!=null){
			Intent intent = new Intent(h.context, UserInfoActivity.class);
			// UserInfoActivity receives the creator's id under the key "user".
			intent.putExtra("user", h.club.getCreator().getId());
			h.context.startActivity(intent);
		}
	}

	
	
}
