/*
 * Binds one SportType to its row's label, icon and check box. When the check box is present, it is
 * shown checked only for the sport whose key matches the adapter's selectedSport, ignoring case.
 * For other sports it is hidden, and its checked state is left as it was.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrerix.yoclubs.model.SportType;

class SportViewHolder {
	
	final SportAdapter adapter;
	
	ImageView icon;
	CheckBox checkBox;
	TextView label;
	
	
	SportViewHolder(SportAdapter adapter) {
		this.adapter = adapter;
	}

	public void bind(SportType sport) {
		label.setText(sport.getLabel());
		
		icon.setImageResource(sport.getIconRes());
		
		if (checkBox != null) {
			if (adapter.selectedSport != null && 
					sport.getKey().equalsIgnoreCase(adapter.selectedSport)) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setChecked(true);
			} else {
				checkBox.setVisibility(View.GONE);
			}
		}
		
	}

}
