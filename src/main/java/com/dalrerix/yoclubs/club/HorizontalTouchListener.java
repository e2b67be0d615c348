package com.dalrerix.yoclubs.club;

import android.view.MotionEvent;
import android.view.View;

class HorizontalTouchListener implements View.OnTouchListener {

	final ClubInfoHolder holder;
	HorizontalTouchListener(ClubInfoHolder clubInfoHolder) {
		
		this.holder = clubInfoHolder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		// Move events are consumed here; all others go to the member list
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			return true;
		}
		
		return holder.memberList.onTouchEvent(ev);
	}
	
}
