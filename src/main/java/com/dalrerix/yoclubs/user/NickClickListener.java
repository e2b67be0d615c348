package com.dalrerix.yoclubs.user;

import android.text.InputType;
import android.view.View;

import com.dalrerix.yoclubs.R;

/**
 * Opens the shared input dialog for the nick, starting from the shown text; applyInputField saves
 * it for nickRow.
 */
class NickClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    NickClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showInputDialog(v, InputType.TYPE_CLASS_TEXT, R.string.label_nick,
                holder.nickText.getText().toString());
    }
}
