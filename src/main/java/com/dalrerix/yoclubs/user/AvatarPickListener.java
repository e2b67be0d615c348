/*
 * Click handler for the avatar in edit mode; it only asks the owner fragment to show the
 * camera-or-gallery choice, whose outcome later arrives in onActivityResult.
 */
package com.dalrerix.yoclubs.user;

import android.view.View;

class AvatarPickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    AvatarPickListener(UserInfoEditViewHolder holder,
            UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showPhotoSourceDialog();
    }
    
}
