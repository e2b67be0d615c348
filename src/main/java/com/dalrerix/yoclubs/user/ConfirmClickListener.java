/*
 * Positive-button handler of the shared input dialog; it has the fragment copy the typed text into
 * the field chosen by the row that opened the dialog.
 */
package com.dalrerix.yoclubs.user;

import android.content.DialogInterface;

class ConfirmClickListener implements
        DialogInterface.OnClickListener
{
    final UserInfoEditFragment fragment;
    
    ConfirmClickListener(UserInfoEditFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        fragment.applyInputField();
    }
}
