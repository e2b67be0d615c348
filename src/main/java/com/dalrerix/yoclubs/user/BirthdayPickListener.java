/*
 * Turns the date chosen in the birthday picker into the fragment's pending birthday, then redraws
 * the holder.
 */
package com.dalrerix.yoclubs.user;

import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

class BirthdayPickListener implements DialogInterface.OnClickListener
{
    final UserInfoEditFragment fragment;
    final DatePicker picker;
    
    BirthdayPickListener(UserInfoEditFragment fragment, DatePicker picker)
    {
        this.fragment = fragment;
        this.picker = picker;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The Calendar starts at the current time and only its date fields are overwritten, so the
        // time of day comes from now.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, picker.getYear());
        calendar.set(Calendar.MONTH, picker.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, picker.getDayOfMonth());
        Date pickedDate = calendar.getTime();
        dialog.dismiss();
        
        Date originalDate = fragment.userInfo.getProfile().getBirthday();
        // A pick whose millisecond time equals the stored birthday leaves birthday null, meaning
        // unchanged, so SaveClickListener sends no "birthday" key; any other pick is kept and
        // sent.
        if (originalDate != null && pickedDate.getTime() == originalDate.getTime())
        {
            fragment.birthday = null;
        }
        else
        {
            fragment.birthday = pickedDate;
        }
        
        fragment.holder.refresh(fragment.userInfo);
    }
    
}
