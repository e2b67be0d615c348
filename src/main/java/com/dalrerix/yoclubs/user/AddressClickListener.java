/*
 * Opens a free-text dialog for the address, prefilled with the address text currently shown, and
 * hands the entered text to AddressInputCallback, which keeps a reference back to this listener to
 * reach the holder.
 */
package com.dalrerix.yoclubs.user;

import android.view.View;

import com.dalrerix.yoclubs.ui.TextInputDialog;

class AddressClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    AddressClickListener(UserInfoEditViewHolder holder, UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        new TextInputDialog(holder.owner.getActivity()).show(
                holder.addressText.getText().toString(),
                new AddressInputCallback(this));
    }
}
