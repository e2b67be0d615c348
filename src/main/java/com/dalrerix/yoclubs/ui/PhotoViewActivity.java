package com.dalrerix.yoclubs.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

/**
 * Shows the images whose keys are in the String[] extra "pics" full screen, one page each,
 * starting at the int extra "position".
 */
public class PhotoViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] pics = getIntent().getStringArrayExtra("pics");
		ViewPager pager = new ViewPager(this);
		// Opaque black behind the images.
		pager.setBackgroundColor(0xFF000000);
		pager.setAdapter(new PhotoPagerAdapter(this, pics));
		// ViewPager clamps the position to the pages, so a position past the end opens the last
		// page.
		pager.setCurrentItem(getIntent().getIntExtra("position", 0));
		setContentView(pager);
	}
}
