package com.dalrerix.yoclubs.statuses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the home timeline items, with an extra first row holding all banners when there are any.
 * Null lists become empty lists, so the counts never fail on null.
 */
public class HomeTimelineAdapter extends BaseAdapter {
    /**
     * The lists are kept by reference, not copied. Callers that change them must notify the
     * adapter.
     */
    List feedItems;
    List banners;

    public HomeTimelineAdapter(List feedItems, List banners) {
        if (feedItems == null) {
            this.feedItems = new ArrayList();
        } else {
            this.feedItems = feedItems;
        }
        if (banners == null) {
            this.banners = new ArrayList();
        } else {
            this.banners = banners;
        }
    }

    // When there are banners, they take the first row ahead of the feed items.
    @Override
    public int getCount() {
        // Example: 5 feed items with at least one banner give 6 rows, and 5 feed items with no
        // banners give 5.
        if (this.banners.size() > 0) {
            return this.feedItems.size() + 1;
        } else {
            return this.feedItems.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Row 0 is the whole banners list, so feed positions are shifted by one while banners
        // exist.
        if (this.banners.size() > 0) {
            if (position == 0) {
                return this.banners;
            } else {
                return feedItems.get(position - 1);
            }
        } else {
            return feedItems.get(position);
        }
    }

    /**
     * Row ids are the positions themselves, so they are not stable across data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Banner and feed rows are told apart only by the type of the recycled view's tag. A view of
     * the wrong kind is inflated fresh.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeedItemHolder holder = null;
        BannerHolder bannerHolder = null;
        if (this.banners.size() > 0) {
            if (position == 0) {
                // A recycled view is reused only when its tag is a banner holder; a feed row's
                // view cannot show the banners.
                if (view != null) {
                    Object tag = view.getTag();
                    if (tag != null) {
                        if (tag instanceof BannerHolder) {
                            bannerHolder = (BannerHolder) tag;
                        }
                    }
                }
                if (bannerHolder == null) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_topic_item, parent, false);
                    bannerHolder = new BannerHolder(parent.getContext(), view);
                    view.setTag(bannerHolder);
                }
                // The banners are rebound on every call, even when the view is reused.
                bannerHolder.bindBanners(this.banners);
                return view;
            }
            // From here on, position indexes the feedItems list.
            position--;
        }
        // Views carrying a banner holder fail this check and are inflated again as feed rows.
        if (view != null) {
            Object tag = view.getTag();
            if (tag instanceof FeedItemHolder) {
                holder = (FeedItemHolder) tag;
            }
        }
        if (holder == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false);
            holder = new FeedItemHolder(parent.getContext(), view);
            view.setTag(holder);
        }

        // The cast requires every feed item to be an ActivityItem.
        holder.bindItem((ActivityItem) this.feedItems.get(position));
        return view;
    }
}
