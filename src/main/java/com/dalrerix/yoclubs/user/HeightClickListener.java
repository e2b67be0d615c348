/*
 * Opens the shared input dialog for height with a numeric keyboard, prefilled from heightText;
 * applyInputField then rejects any text that does not parse as an integer.
 */
package com.dalrerix.yoclubs.user;

import android.text.InputType;
import android.view.View;

import com.dalrerix.yoclubs.R;

class HeightClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    HeightClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showInputDialog(v, InputType.TYPE_CLASS_NUMBER,
                R.string.label_height,
                holder.heightText.getText().toString());
    }
}
