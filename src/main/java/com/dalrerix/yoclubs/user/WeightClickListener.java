/*
 * Opens the shared input dialog for weight with a numeric keyboard, prefilled from weightText;
 * applyInputField keeps the entry only if it parses as an integer.
 */
package com.dalrerix.yoclubs.user;

import android.text.InputType;
import android.view.View;

import com.dalrerix.yoclubs.R;

class WeightClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    WeightClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showInputDialog(v, InputType.TYPE_CLASS_NUMBER,
                R.string.label_weight, holder.weightText.getText().toString());
    }
}
