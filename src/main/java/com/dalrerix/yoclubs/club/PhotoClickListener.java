package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoViewActivity;

class PhotoClickListener implements View.OnClickListener {

	final ClubInfoHolder h;
	

	PhotoClickListener(ClubInfoHolder clubInfoHolder) {
		h = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		// The early return already guarantees imagePath is non-null below.
		if(h.club==null || h.club.getBadge()==null) return;
		String imagePath = h.club.getBadge();
		
		if(imagePath!=null){
			Intent intent = new Intent(h.context, PhotoViewActivity.class);
			
			// PhotoViewActivity takes an array under "pics"; here it always holds exactly the club
			// badge.
			intent.putExtra("pics", new String[]{ imagePath });
			h.context.startActivity(intent);
		}
	}

	
	
}
