package com.dalrerix.yoclubs.user;

import android.view.View;

/**
 * Placeholder listener for emailRow, which refresh hides in edit mode.
 */
class IgnoredClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    IgnoredClickListener(UserInfoEditViewHolder holder,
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
