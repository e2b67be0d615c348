/*
 * Click handler for the birthday row; it defers to the fragment's showBirthdayDialog, which builds
 * the date picker and wires BirthdayPickListener to its OK button.
 */
package com.dalrerix.yoclubs.user;

import android.view.View;

class BirthdayClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    BirthdayClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showBirthdayDialog();
    }
}
