package com.dalrerix.yoclubs.statuses;

import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ui.PhotoPicker;

class PostPhotoClickListener implements AdapterView.OnItemClickListener {
final PostStatusFragment fragment;
PostPhotoClickListener(PostStatusFragment f)
{
	this.fragment = f;
}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The last entry is left out of the selection passed to the picker. It is the "null" tile
		// only while below MAX_COUNT.
		int count = fragment.photoPaths.size();
		if (count > 1) {
			String[] allPhotos = new String[count - 1];
			for (int i = 0; i < count - 1; ++i) {
				allPhotos[i] = (String) fragment.photoPaths.get(i);
			}
			PhotoPicker.launch(fragment, fragment.requestCode, allPhotos);
		} else {
			PhotoPicker.launch(fragment, fragment.requestCode, null);
		}

	}

}
