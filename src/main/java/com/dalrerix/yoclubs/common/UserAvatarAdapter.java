/*
 * Shows one user's avatar per row. Each row keeps one avatar callback in its tag. Binding asks the
 * service manager to load the row's user with that callback, which then loads the avatar
 * thumbnail. A recycled row's callback is cancelled and reused for the new user.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;

import java.util.List;

public class UserAvatarAdapter extends BaseAdapter {
    Context context;
    /**
     * May be null; getCount then reports 0 and getItem returns null.
     */
    protected List items;

    public UserAvatarAdapter(Context context, List items) {
        super();
        this.context = context;
        this.items = items;
    }
    
    /**
     * Swaps the list without notifying observers, so the caller must refresh the view.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end gives null instead of throwing.
        return items == null || position >= items.size() ? null : items
                .get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
    	ApplicationEx app = (ApplicationEx) context.getApplicationContext();
    	AvatarCallback callback;
        // A new row gets its own callback. A recycled row is assumed to come from this adapter's
        // layout and to carry a callback in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.avatar_row, parent, false);
            // The callback and its image view are bound once per inflated row and travel with that
            // row through its tag.
            callback = new AvatarCallback(app.getImageLoader());
            callback.avatar = (HttpImageView) convertView.findViewById(R.id.avatar_photo);
            convertView.setTag(callback);
		} else {
			// Cancel the pending load of the recycled row
			callback = (AvatarCallback) convertView.getTag();
			callback.cancel();
        }
        
        HasUser hasUser = (HasUser)items.get(position);
    	// The callback's avatar field still points at this row's image view, so the loaded
    	// thumbnail lands in the right row.
    	app.getServiceManager().loadUser(hasUser.getUser().getId(), false, callback);
        
        return convertView;
    }
}
