/*
 * Turns GestureDetector callbacks into the scrolling calls of a HorizontalListView: a touch down
 * stops a fling, a drag moves the offset, a fling starts the scroller and a tap reaches the click
 * listener.
 */
package com.dalrerix.yoclubs.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Scroll, fling and tap of a HorizontalListView.
 */
class HorizontalGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView view;

	HorizontalGestureListener(HorizontalListView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		view.stopFling();
		// Returning true for ACTION_DOWN keeps the rest of the gesture coming to the view.
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Keeps the parent from intercepting the drag.
		view.getParent().requestDisallowInterceptTouchEvent(true);
		view.scrollByOffset(distanceX);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		view.fling(velocityX);
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		view.onSingleTap();
		return true;
	}
}
