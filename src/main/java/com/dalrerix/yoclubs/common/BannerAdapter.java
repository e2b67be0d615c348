/*
 * Supplies banner images to a list-style view. Each position gets a new or reused image view, its
 * picture is loaded through the application's image loader, and a click listener is attached that
 * opens the banner's link.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.model.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseAdapter{
	private List items;
    Context context;
    
	public BannerAdapter(Context context, List list){
		super();
        this.context = context;
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if(list!=null)
			this.items = list;
		else
			items = new ArrayList();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		// With no banners, the position itself is returned as an Integer in place of a banner.
		if(items.size()==0) {
			return pos;
		} else {
			// Positions wrap around the list: with 3 banners, position 4 gives index 1.
			pos = pos % items.size();
			return items.get(pos);
		}
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// Only a recycled image view is reused; any other recycled view is dropped and a new one
		// is built.
		HttpImageView imgBanner;
		
		// Reuse the converView
		if(convertView!=null && (convertView instanceof HttpImageView)) {
			imgBanner = (HttpImageView) convertView;
		} else {
			imgBanner = new HttpImageView(parent.getContext());
		}

		// Get the image data
		Banner banner = (Banner)items.get(pos % items.size());
		
		// Get the image
		ApplicationEx app = (ApplicationEx) parent.getContext().getApplicationContext();
		imgBanner.loadImage(banner.getImage(), null, app.getImageLoader());
		// A new listener on each bind ties the click to the banner now shown, not to the one this
		// view held before.
		imgBanner.setOnClickListener(new BannerClickListener(this, banner));

		return imgBanner;
	}
}
