/*
 * Shows a list dialog of every gender in Gender.sortedValues order and hands the tapped one to
 * GenderSelectListener.
 */
package com.dalrerix.yoclubs.user;

import android.app.AlertDialog;
import android.view.View;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Gender;

import java.util.List;

class GenderClickListener implements View.OnClickListener
{
    final UserInfoEditViewHolder holder;
    final UserInfoEditFragment fragment;
    
    GenderClickListener(UserInfoEditViewHolder holder,
            UserInfoEditFragment fragment)
    {
        this.holder = holder;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v)
    {
        // One list drives both the labels and the select listener, so dialog position i maps to
        // genders.get(i); building them from separate lists could misalign the choice.
        List<Gender> genders = Gender.sortedValues();
        String[] genderLabels = new String[genders.size()];
        for (int i = 0; i < genders.size(); ++i)
        {
            genderLabels[i] = genders.get(i).resolveLabel(holder.owner.getActivity());
        }
        
        new AlertDialog.Builder(holder.owner.getActivity())
                .setTitle(R.string.label_gender)
                .setItems(genderLabels, new GenderSelectListener(this, genders))
                .show();
    }
    
}
