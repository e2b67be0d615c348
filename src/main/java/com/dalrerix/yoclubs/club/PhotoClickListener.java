/*
 * When a club with a badge is bound, opens PhotoViewActivity with the badge path as a one-element
 * pics array; otherwise the tap does nothing.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.ui.PhotoViewActivity;

class PhotoClickListener implements View.OnClickListener {

	final ClubInfoHolder holder;
	

	PhotoClickListener(ClubInfoHolder clubInfoHolder) {
		holder = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		if(holder.club==null || holder.club.getBadge()==null) return;
		String imagePath = holder.club.getBadge();
		
		if(imagePath!=null){
			Intent intent = new Intent(holder.context, PhotoViewActivity.class);
			
			intent.putExtra("pics", new String[]{ imagePath });
			holder.context.startActivity(intent);
		}
	}

	
	
}
