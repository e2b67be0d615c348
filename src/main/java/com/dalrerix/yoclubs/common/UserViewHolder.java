/*
 * Holds the views of one user row and fills them from a User. loadUser asks the service manager
 * for the user and passes this holder as the callback. A result arriving through onResponse is
 * drawn at once by bindUser. A result arriving through deliver goes to onUserLoaded, which does
 * nothing here and is left for subclasses to override.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.User;

class UserViewHolder extends CancellableTask {

    Context context;
    TextView nameView;
    TextView extraView;
    TextView descView;
    HttpImageView avatar;
    ApplicationEx app;
    private HttpImageRequest imageLoader;

    /**
     * Looks up the four child views once so later binds reuse them; the application context must
     * be an ApplicationEx or the cast throws ClassCastException.
     */
    public UserViewHolder(final Context context, final View convertView) {
        this.context = context;
        app = (ApplicationEx) context.getApplicationContext();
        imageLoader = app.getImageLoader();

        avatar = (HttpImageView) convertView.findViewById(R.id.status_list_item_avatar);
        nameView = (TextView) convertView.findViewById(R.id.username_textview);
        extraView = (TextView) convertView.findViewById(R.id.extra_textview);
        descView = (TextView) convertView.findViewById(R.id.desc_textview);
    }

    public void onUserLoaded(User user) {

    }

    /**
     * item.getUser() must not be null, because its id is read before the request is made.
     */
    public void loadUser(HasUser item) {
        // The false flag and this holder as callback are passed straight to loadUser; the result
        // comes back through deliver() or onResponse().
        app.getServiceManager().loadUser(item.getUser().getId(), false,this);
    }

    /**
     * Casts the result to User, so any other result type throws ClassCastException.
     */
    @Override
    public void deliver(Object result) {
        onUserLoaded((User)result);
    }

    /**
     * Fills the row when both the user and its profile are present; otherwise it resets every
     * field and shows a not-found message.
     */
    public void bindUser(User user) {
        if (user != null && user.getProfile() != null) {
            avatar.loadThumbnail(user.getProfile().getAvatarUrl(), imageLoader);
            nameView.setText(user.getProfile().getNickname());

            // The else branch sets VISIBLE explicitly, so an extra line hidden by an earlier bind
            // on this holder shows again.
            if (user.getProfile().getAddress() == null)
                extraView.setVisibility(View.GONE);
            else {
                extraView.setText(user.getProfile().getAddress());
                extraView.setVisibility(View.VISIBLE);
            }

            descView.setText(user.getProfile().getDescription());

            // Gender icon shown after the name, sized to its line height
            Drawable drawable = null;
            // A null gender, or any value other than "M" or "F", leaves the icon empty.
            switch (String.valueOf(user.getProfile().getGender())) {
                case "M":
                    drawable = context.getResources().getDrawable(R.drawable.male_round_64_26);
                    break;
                case "F":
                    drawable = context.getResources().getDrawable(R.drawable.famale_round_64_26);
                    break;
            }

            // setCompoundDrawables draws using the drawable's own bounds, so the icon is made a
            // square of the name's line height; a 48 px line gives a 48x48 icon, and a null
            // drawable clears the icon.
            int size = nameView.getLineHeight();
            if (drawable != null)
                drawable.setBounds(0, 0, size, size);

            nameView.setCompoundDrawables(null, null, drawable, null);
        }
        else {
            // The avatar, name, icon and extra text are cleared so that no data from an earlier
            // bind stays on screen.
            avatar.loadThumbnail(null, null);
            nameView.setText("");
            nameView.setCompoundDrawables(null, null, null, null);
            extraView.setText("");
            descView.setText("找不到此用户");
        }
    }

    @Override
    public void onResponse(Object response) {
        bindUser((User) response);
    }
}
