/*
 * Stores the key of the tapped gender as the fragment's pending gender, then calls loadUserInfo.
 */
package com.dalrerix.yoclubs.user;

import android.content.DialogInterface;

import com.dalrerix.yoclubs.model.Gender;

import java.util.List;

class GenderSelectListener implements
        DialogInterface.OnClickListener
{
    final GenderClickListener parentListener;
    final List genders;
    
    GenderSelectListener(GenderClickListener parentListener,
            List genders)
    {
        this.parentListener = parentListener;
        this.genders = genders;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // which is the tapped row's position in the list GenderClickListener built, so for example
        // position 1 selects genders.get(1).
        parentListener.holder.owner.gender = ((Gender) genders.get(which)).getKey();
        parentListener.holder.owner.loadUserInfo();
    }
    
}
