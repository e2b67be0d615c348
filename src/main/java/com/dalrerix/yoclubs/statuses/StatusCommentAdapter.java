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
 * Lists the comments of a status, with an extra first row holding all likers when there are any.
 * Null lists become empty lists, so the counts never fail on null.
 */
public class StatusCommentAdapter extends BaseAdapter {
    List comments;
    List likers;

    public StatusCommentAdapter(List comments, List likers) {
        if (comments == null) {
            this.comments = new ArrayList();
        } else {
            this.comments = comments;
        }
        if (likers == null) {
            this.likers = new ArrayList();
        } else {
            this.likers = likers;
        }
    }

    // When there are likers, they take the first row ahead of the comments.
    @Override
    public int getCount() {
        if (this.likers.size() > 0) {
            return this.comments.size() + 1;
        } else {
            return this.comments.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Row 0 is the whole likers list, so comment positions are shifted by one while likers
        // exist.
        if (this.likers.size() > 0) {
            if (position == 0) {
                return this.likers;
            } else {
                return comments.get(position - 1);
            }
        } else {
            return comments.get(position);
        }
    }

    /**
     * Row ids are the positions themselves, so they are not stable across data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeedItemHolder holder = null;
        BannerHolder bannerHolder = null;
        if (this.likers.size() > 0) {
            if (position == 0) {
                // A recycled view is reused only when its tag is a banner holder; a comment row's
                // view cannot show the likers.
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
                bannerHolder.bindBanners(this.likers);
                return view;
            }
            // From here on, position indexes the comments list.
            position--;
        }
        // Views carrying a banner holder fail this check and are inflated again as comment rows.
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

        holder.bindItem((ActivityItem) this.comments.get(position));
        return view;
    }
}
