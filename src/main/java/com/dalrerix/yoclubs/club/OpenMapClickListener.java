package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalrerix.yoclubs.MapViewActivity;

class OpenMapClickListener implements View.OnClickListener {

	final ClubInfoHolder h;
	

	OpenMapClickListener(ClubInfoHolder clubInfoHolder) {
		this.h = clubInfoHolder;
	}

	@Override
	public void onClick(View v) {
		// A location is required to open the map; coordinate and address are each added only when
		// present, so the map may get either or neither.
		if(h.club!=null && h.club.getLocation()!=null){
			Intent intent = new Intent(h.context, MapViewActivity.class);
			if(h.club.getCoordinate()!=null){
				intent.putExtra("lon", h.club.getCoordinate().getLongitude());
				intent.putExtra("lat", h.club.getCoordinate().getLatitude());
			}
			if(h.club.getAddress()!=null){
				intent.putExtra("addr", h.club.getAddress());
			}
			h.context.startActivity(intent);
		}else{
			// Without a location, a short toast is shown instead of opening the map.
			Toast.makeText(h.context, "此俱乐部没有可在地图显示的地点", Toast.LENGTH_SHORT).show();
		}
	}
	
}
