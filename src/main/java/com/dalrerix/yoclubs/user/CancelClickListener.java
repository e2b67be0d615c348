/*
 * Negative-button handler of the shared input dialog; it does nothing itself, so cancelling leaves
 * every pending field as it was.
 */
package com.dalrerix.yoclubs.user;

import android.content.DialogInterface;

class CancelClickListener implements
        DialogInterface.OnClickListener
{
    final UserInfoEditFragment fragment;
    
    CancelClickListener(UserInfoEditFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        
    }
}
