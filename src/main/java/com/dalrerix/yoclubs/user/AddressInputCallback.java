/*
 * Receives the address typed into the text dialog, stores it as the owner fragment's pending
 * address, and then redraws the holder from userInfo.
 */
package com.dalrerix.yoclubs.user;

import com.dalrerix.yoclubs.ui.TextInputCallback;

class AddressInputCallback implements TextInputCallback
{
    final AddressClickListener parentListener;
    
    AddressInputCallback(AddressClickListener parentListener)
    {
        this.parentListener = parentListener;
    }
    
    @Override
    public void onTextEntered(String text)
    {
        parentListener.holder.owner.address = text;
        parentListener.holder.owner.holder.refresh(parentListener.holder.owner.userInfo);
    }
    
}
