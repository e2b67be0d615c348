package com.dalrerix.yoclubs.user;

import android.view.View;

/**
 * Placeholder listener for phoneRow, which refresh hides in edit mode.
 */
class NoOpClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    NoOpClickListener(UserInfoEditViewHolder holder,
            UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        // do nothing;
    }
}
