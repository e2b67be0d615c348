/*
 * Club card row for the picker that adds a checkbox. The checkbox is shown only for the club whose
 * id equals, ignoring case, the picker fragment's current selection.
 */
package com.dalrerix.yoclubs.club;

import android.view.View;
import android.widget.CheckBox;

import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;

class ClubPickerItemHolder extends ClubCardHolder {
	CheckBox checkBox;
	final ClubPickerAdapter adapter;
	ClubPickerItemHolder(ClubPickerAdapter adapter, HttpImageRequest requester) {
		super(requester);
		this.adapter=adapter;
	}
	@Override
	public void findViews(View row) {
		super.findViews(row);
		 checkBox = (CheckBox)row.findViewById(R.id.ck_picker);
	}
	@Override
	public void bindFull(Club item) {
		super.bindFull(item);
		if(item!=null && item.getClubId().equalsIgnoreCase(adapter.fragment.club)){
			checkBox.setVisibility(View.VISIBLE);
		}else{
			checkBox.setVisibility(View.GONE);
		}
	}
	@Override
	public void onResponse(Object obj) {
		bindFull((Club)obj);
		
	}
	@Override
	public void cancel() {
		// Hiding the checkbox after the base cancel stops a recycled row from showing the previous
		// club's mark until it rebinds.
		super.cancel();
		checkBox.setVisibility(View.GONE);
	}
	
	
}
