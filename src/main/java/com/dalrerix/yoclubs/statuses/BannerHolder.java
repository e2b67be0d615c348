/*
 * Shows the banner strip: the constructor links the PFViewFlow pager in the given view to its
 * CircleFlowIndicator, and bindBanners fills the pager with a BannerAdapter over the given list.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.View;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.BannerAdapter;
import com.dalrerix.yoclubs.ui.PFViewFlow;

import java.util.List;

import org.taptwo.android.widget.CircleFlowIndicator;

/**
 * Banner
 *
 */
class BannerHolder {

	PFViewFlow bannerPager;
	CircleFlowIndicator bannerIndicator;
	Context context;

	/**
	 * 设置 banner
	 */
	public BannerHolder(Context c, View view) {
		bannerPager = (PFViewFlow) view.findViewById(R.id.banner_pager);
		bannerIndicator = (CircleFlowIndicator) view.findViewById(R.id.banner_indicator);
		bannerPager.setFlowIndicator(bannerIndicator);
		this.context = c;
	}

	/**
	 * 绑定 banner 数据，适配器 BannerAdapter。
	 */
	public void bindBanners(List banners) {

		ApplicationEx app = (ApplicationEx) context.getApplicationContext();
		BannerAdapter adapter = new BannerAdapter(context, banners);
		bannerPager.setAdapter(adapter);
		// The pager takes its count separately from the adapter, so it is set from the same list
		// before refresh redraws it.
		bannerPager.setCount(banners.size());
		bannerPager.refresh();
		
	}

}
