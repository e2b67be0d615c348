/*
 * Opens MapViewActivity for the holder's current club when that club has a location; otherwise it
 * shows a short toast.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalrerix.yoclubs.MapViewActivity;

class OpenMapClickListener implements View.OnClickListener {

	final ClubInfoHolder holder;
	

	OpenMapClickListener(ClubInfoHolder clubInfoHolder) {
		this.holder = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		// Location only gates the action; coordinates and address are each added only when
		// present. For example, a club with a location and an address but no coordinate opens the
		// map with just addr.
		if(holder.club!=null && holder.club.getLocation()!=null){
			Intent intent = new Intent(holder.context, MapViewActivity.class);
			if(holder.club.getCoordinate()!=null){
				intent.putExtra("lon", holder.club.getCoordinate().getLongitude());
				intent.putExtra("lat", holder.club.getCoordinate().getLatitude());
			}
			if(holder.club.getAddress()!=null){
				intent.putExtra("addr", holder.club.getAddress());
			}
			holder.context.startActivity(intent);
		}else{
			Toast.makeText(holder.context, "此俱乐部没有可在地图显示的地点", Toast.LENGTH_SHORT).show();
		}
	}
	
}
