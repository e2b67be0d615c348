/*
 * Pages through image keys in a ViewPager. It creates an HttpImageView for each page only when the
 * pager asks for it, loads the image through the application's image loader, and removes the view
 * when the page leaves.
 */
package com.dalrerix.yoclubs.ui;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;

/**
 * One full image per page.
 */
class PhotoPagerAdapter extends PagerAdapter {
	final Activity activity;
	final String[] pics;

	PhotoPagerAdapter(Activity activity, String[] pics) {
		this.activity = activity;
		// A null array counts as empty, so getCount returns 0 and no page is made.
		this.pics = pics == null ? new String[0] : pics;
	}

	@Override
	public int getCount() {
		return pics.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		HttpImageView image = new HttpImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The activity's Application must be an ApplicationEx, or this cast throws
		// ClassCastException.
		ApplicationEx app = (ApplicationEx) activity.getApplication();
		image.loadImage(pics[position], null, app.getImageLoader());
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the view itself.
		return view == object;
	}
}
