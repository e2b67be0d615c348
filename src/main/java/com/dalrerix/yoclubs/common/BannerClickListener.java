/*
 * Opens a web page screen for a tapped banner, passing the banner's link under the "url" extra and
 * starting it from the adapter's context.
 */
package com.dalrerix.yoclubs.common;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.Banner;
import com.dalrerix.yoclubs.ui.WebViewActivity;

class BannerClickListener implements View.OnClickListener {
	final BannerAdapter adapter;
	final Banner banner;
	
	BannerClickListener(BannerAdapter adapter, Banner banner) {
		this.adapter = adapter;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, WebViewActivity.class);
		intent.putExtra("url", banner.getUrl());
		adapter.context.startActivity(intent);
	}
}
