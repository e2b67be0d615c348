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
		// The "null" add tile, the last entry while below MAX_COUNT, is left out of the selection
		// passed to the picker.
		int count = fragment.photoPaths.size() - (fragment.photoPaths.contains("null") ? 1 : 0);
		if (count > 0) {
			String[] allPhotos = new String[count];
			for (int i = 0; i < count; ++i) {
				allPhotos[i] = (String) fragment.photoPaths.get(i);
			}
			PhotoPicker.launch(fragment, fragment.requestCode, allPhotos);
		} else {
			PhotoPicker.launch(fragment, fragment.requestCode, null);
		}

	}

}
