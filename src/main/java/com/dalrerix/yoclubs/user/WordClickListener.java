package com.dalrerix.yoclubs.user;

import android.text.InputType;
import android.view.View;

import com.dalrerix.yoclubs.R;

/**
 * Opens the shared input dialog for the word shown in wordText; the result is stored for
 * wordRow.
 */
class WordClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    WordClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        holder.owner.showInputDialog(v, InputType.TYPE_CLASS_TEXT, R.string.label_word,
                holder.wordText.getText().toString());
    }
}
