/*
 * Lays out every adapter item side by side in one row and scrolls it by a pixel offset. A data
 * change, from setAdapter or HorizontalDataObserver, sets dataChanged, and the next onMeasure or
 * onLayout rebuilds all children. onLayout then sums their widths into contentWidth, clamps the
 * offset and places them. HorizontalGestureListener drives scrollByOffset, fling, stopFling and
 * onSingleTap, while computeScroll moves the offset along a running fling frame by frame.
 */
package com.dalrerix.yoclubs.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A row of adapter views that scrolls sideways. Meant for short lists such as avatars: every item
 * view is made when the data changes. A single tap goes to the View.OnClickListener, which
 * AdapterView itself refuses.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
	private ListAdapter adapter;
	private final DataSetObserver observer = new HorizontalDataObserver(this);
	private final GestureDetector gestureDetector;
	private final Scroller scroller;
	private View.OnClickListener clickListener;
	/**
	 * Starts true so the first measure pass runs buildChildren.
	 */
	private boolean dataChanged = true;
	/**
	 * Scroll distance in pixels, kept between 0 and maxOffset().
	 */
	private int offset = 0;
	private int contentWidth = 0;

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		// A new adapter starts at the left edge.
		offset = 0;
		onDataChanged();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	final void onDataChanged() {
		dataChanged = true;
		requestLayout();
		invalidate();
	}

	private void buildChildren(int heightMeasureSpec) {
		// Every item view is created new, measured at its natural width (UNSPECIFIED) and at a
		// height from the parent spec less vertical padding. addViewInLayout adds a view without
		// requesting another layout, which matters because this runs inside measure or layout.
		removeAllViewsInLayout();
		int count = adapter == null ? 0 : adapter.getCount();
		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
				getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < count; i++) {
			View child = adapter.getView(i, null, this);
			LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			}
			addViewInLayout(child, -1, params, true);
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
		}
		dataChanged = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (dataChanged) {
			buildChildren(heightMeasureSpec);
		}
		int childHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// The row is as tall as its tallest child plus vertical padding, resolved against the
			// parent's spec.
			childHeight = Math.max(childHeight, getChildAt(i).getMeasuredHeight());
		}
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(childHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (dataChanged) {
			// Covers a data change that arrives after measuring; the height is then the exact
			// laid-out height.
			buildChildren(MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
		}
		contentWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			contentWidth += getChildAt(i).getMeasuredWidth();
		}
		// Needed after the data shrinks: with contentWidth 500, no padding and width 300 the
		// maximum is 200, so an offset of 350 becomes 200.
		offset = Math.max(0, Math.min(offset, maxOffset()));
		positionChildren();
	}

	private int maxOffset() {
		// Zero when everything fits, so a short row cannot scroll.
		return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
	}

	private void positionChildren() {
		// Children are placed left to right from paddingLeft - offset; with padding 10, offset 40
		// and widths 100 and 100 the lefts are -30 and 70.
		int x = getPaddingLeft() - offset;
		int y = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	final void scrollByOffset(float distance) {
		// A drag cancels any running fling so the two do not both move the offset.
		scroller.forceFinished(true);
		offset = Math.max(0, Math.min(offset + (int) distance, maxOffset()));
		positionChildren();
		invalidate();
	}

	final void fling(float velocityX) {
		// The velocity is negated because a swipe to the right (positive) must lower the offset;
		// the scroller keeps its position within 0..maxOffset.
		scroller.fling(offset, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
		invalidate();
	}

	final void stopFling() {
		scroller.forceFinished(true);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			offset = scroller.getCurrX();
			positionChildren();
			// computeScroll runs while drawing; invalidating again asks for the next frame until
			// the fling ends.
			invalidate();
		}
	}

	final void onSingleTap() {
		if (clickListener != null) {
			clickListener.onClick(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
