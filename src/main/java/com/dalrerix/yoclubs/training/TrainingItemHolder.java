/*
 * View holder for the training summary row of the detail list, filled by
 * TrainingDetailAdapter.getView at position 0.
 */
package com.dalrerix.yoclubs.training;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;

class TrainingItemHolder {
	ImageView statusIcon;
	HttpImageView coverImage;
	TextView clubNameView;
	TextView titleView;
	TextView locationView;
	TextView timeView;
	LinearLayout container;
}
