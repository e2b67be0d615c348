/*
 * Shows a list of ClubComment objects as feed rows, each with formatted comment text, the author's
 * avatar and nickname, and a relative creation time. getView reuses a recycled row only when its
 * tag is a ViewHolder; otherwise it inflates listitem_feed and caches the four child views in a
 * new ViewHolder stored as the row's tag. Each bind attaches a new FeedClickListener to the
 * avatar, which reaches the adapter's context to open the author's user screen. A null item list
 * reports zero rows.
 */
package com.dalrerix.yoclubs.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.text.TextFormatter;

import java.util.List;

public class FeedAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Elements must be ClubComment instances, because getView casts each one.
     */
    private List items;
    /**
     * Package-private so FeedClickListener can start activities through it.
     */
    Context context;

    public FeedAdapter(Context context, List items) {
        inflater = LayoutInflater.from(context);
        this.items = items;

        this.context = context;
    }

	public int getCount() {
        return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow the row's place in the list rather than the
	 * comment.
	 */
	public long getItemId(int position) {
		return position;
	}

    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = convertView;
    	ViewHolder holder = null;
        
    	// A recycled row whose tag is not a ViewHolder is treated like no row at all and replaced,
    	// instead of being cast.
    	if (convertView == null || !(convertView.getTag() instanceof ViewHolder))
        	holder = null;
        else 
        	holder = (ViewHolder)convertView.getTag();
        
        if (holder == null) {
            // The parent is passed for layout parameters, but attachToRoot is false because the
            // list adds the row itself.
            view = inflater.inflate(R.layout.listitem_feed, parent, false);

            holder = new ViewHolder();
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.time = (TextView)view.findViewById(R.id.time);
            holder.avatar = (HttpImageView)view.findViewById(R.id.avatar);
            holder.content = (TextView)view.findViewById(R.id.content);
            view.setTag(holder);
        }

        ClubComment comment = (ClubComment)items.get(position);
        holder.content.setText(TextFormatter.formatComment(context, comment));
        // The movement method makes links inside the formatted text clickable.
        holder.content.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting a movement method makes the TextView focusable, and turning focus back off lets
        // the row itself keep taking focus and clicks.
        holder.content.setFocusable(false);

        ApplicationEx application = (ApplicationEx)context.getApplicationContext();

        // Assumes a comment's user has a profile; a comment without a user shows no avatar or
        // name, as the click listener does nothing for it.
        holder.avatar.loadThumbnail(comment.getUser() == null ? null : comment.getUser().getProfile().getAvatarUrl(), application.getImageLoader());
        holder.name.setText(comment.getUser() == null ? "" : comment.getUser().getProfile().getNickname());
        holder.time.setText(DateFormats.formatRelative(context, comment.getCreatedAt()));

        // A new listener is attached on every bind because a recycled row may now show a different
        // comment.
        holder.avatar.setOnClickListener(new FeedClickListener(this, comment));

        return view;
    }
}
