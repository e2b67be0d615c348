/*
 * Shows the club of the training being edited: bindData loads the club badge through the app's
 * image loader and sets the club name. It reads fragment.training and fragment.app, so both must
 * be set first.
 */
package com.dalrerix.yoclubs.training;

import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;

class TrainingPlanHeader{
	HttpImageView image;
	TextView title;
	final TrainingPlanEditFragment fragment;
	
	public TrainingPlanHeader(TrainingPlanEditFragment trainingPlanEditFragment, View root) {
		fragment = trainingPlanEditFragment;
		image = (HttpImageView)root.findViewById(R.id.clubLogo);
		title = (TextView)root.findViewById(R.id.clubCaption);
	}
	
	public void bindData(){
		image.loadThumbnail(fragment.training.getClub().getBadgeUrl(), fragment.app.getImageLoader());
		title.setText(fragment.training.getClub().getName());
	}
}
