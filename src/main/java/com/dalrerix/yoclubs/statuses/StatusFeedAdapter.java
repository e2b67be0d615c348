/*
 * Builds a status detail list. Row 0 is the status card, row 1 is the likes bar, and every later
 * row is a feed item drawn by FeedAdapter. The club, game or training set through setSource is
 * passed with the status when row 0 is bound, and any source never set is passed as null. Rows 0
 * and 1 reuse a recycled view only when its tag holds the matching holder type.
 */
package com.dalrerix.yoclubs.statuses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.adapter.FeedAdapter;
import com.dalrerix.yoclubs.common.UserAvatarAdapter;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.Game;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.model.Training;

import java.util.List;

public class StatusFeedAdapter extends BaseAdapter {
    private Context context;

    private List items;
    List likers;

    private Training training;
    private Club club;
    private Game game;

    Status status;

     /**
      * Built over the same likers list. Both stay package-visible, and this adapter itself is
      * handed to LikesBarHolder.
      */
     UserAvatarAdapter likersAdapter;
     FeedAdapter feedAdapter;

    public StatusFeedAdapter(Context context, Status status, List items,
            List likers) {

        this.context = context;
        this.status = status;

        this.items = items;
        this.feedAdapter = new FeedAdapter(context, items);
        this.likers = likers;
        this.likersAdapter = new UserAvatarAdapter(context, this.likers);
    }

    public void setSource(Training training) {
        this.training = training;
    }

    public void setSource(Club club) {
        this.club = club;
    }

    public void setSource(Game game) {
        this.game = game;
    }

    @Override
    public int getCount() {
        // With no item list, only the status row is shown, and the likes bar is dropped.
        return items == null ? 1 : (2 + items.size());
    }

    @Override
    public Object getItem(int position) {
        // The two fixed rows give null, as do positions past the end.
        if (position < 2 || items == null || position >= 2 + items.size()) {
            return null;
        } else {
            return items.get(position - 2);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View root;
        if (position == 0) {
            // status
            StatusViewHolder holder = null;
            // A recycled view is reused only if it was built as a status card; otherwise a new one
            // is inflated.
            if (convertView == null
                    || !(convertView.getTag() instanceof StatusViewHolder)) {
                holder = null;
            } else {
                holder = (StatusViewHolder) convertView.getTag();
            }
            if (holder == null) {
                LayoutInflater inflater = LayoutInflater.from(parent
                        .getContext());
                convertView = inflater.inflate(
                        R.layout.status_feed_item_layout, parent, false);

                holder = new StatusViewHolder(context, convertView);

                convertView.setTag(holder);
            }
            holder.bind(status, game, training, club, 1);
            root = convertView;
        } else if (position == 1) {
            // header
            LikesBarHolder holder = null;
            // The same tag check as for row 0, so a status card or feed row is never bound as the
            // likes bar.
            if (convertView == null
                    || !(convertView.getTag() instanceof LikesBarHolder)) {
                holder = null;
            } else {
                holder = (LikesBarHolder) convertView.getTag();
            }
            if (holder == null) {
                LayoutInflater inflater = LayoutInflater.from(parent
                        .getContext());
                convertView = inflater.inflate(R.layout.status_avatar_item,
                        parent, false);
                holder = new LikesBarHolder(this, parent.getContext(),
                        convertView);

                convertView.setTag(holder);
            }
            holder.bind(status);
            root = convertView;
        } else {
            // Feed rows are shifted back by the two fixed rows. For example, position 5 becomes
            // feed item 3.
            root = feedAdapter.getView(position - 2, convertView, parent);
        }
        return root;
    }

}
