/*
 * Opens the user's profile photo full screen when the avatar is tapped in view mode.
 */
package com.dalrerix.yoclubs.user;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.ui.PhotoViewActivity;

class AvatarViewListener implements View.OnClickListener
{
    final User user;
    final UserInfoViewHolder holder;
    
    AvatarViewListener(UserInfoViewHolder holder, User user)
    {
        this.holder = holder;
        this.user = user;
    }
    
    @Override
    public void onClick(View v)
    {
        String userPic = user.getProfile().getPhoto();
        // Without a photo the tap does nothing; otherwise PhotoViewActivity gets a one-element
        // array under "pics", so it shows just this image.
        if (userPic != null)
        {
            Intent viewIntent = new Intent(
                    holder.fragment.getActivity(),
                    PhotoViewActivity.class);
            viewIntent.putExtra("pics", new String[] { userPic });
            holder.fragment
                    .startActivity(viewIntent);
        }
    }
}
