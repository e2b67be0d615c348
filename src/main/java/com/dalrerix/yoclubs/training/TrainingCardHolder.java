/*
 * View holder for a training card that is also a cancellable task, so an asynchronous load can
 * fill the card or clear it. findViews must run first to bind the five views. onResponse then
 * renders the training through showTraining, and cancel blanks every view before cancelling the
 * task. deliver routes to onBindTraining, which does nothing in this class.
 */
package com.dalrerix.yoclubs.training;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageRequest;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.Training;

public class TrainingCardHolder extends CancellableTask {
	HttpImageView coverImage;
	TextView clubNameView;
	TextView titleView;
	TextView locationView;
	TextView timeView;
	private HttpImageRequest imageLoader;
	private Context context;

	public TrainingCardHolder(Context context, HttpImageRequest imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
	}

	/**
	 * Must run before showTraining or cancel, which use these fields without null checks.
	 */
	public void findViews(View convertView) {
		titleView = (TextView) convertView.findViewById(R.id.title);
		locationView = (TextView) convertView.findViewById(R.id.location);
		timeView = (TextView) convertView.findViewById(R.id.time);
		coverImage = (HttpImageView) convertView.findViewById(R.id.image);
		clubNameView = (TextView) convertView.findViewById(R.id.clubname);
	}

	public void onBindTraining(Training training) {

	}

	@Override
	public void deliver(Object resultObj) {
		onBindTraining((Training) resultObj);
	}

	public void showTraining(Training training) {
		Log.v(TrainingAdapter.TAG, training + ":" + (training != null && training.isUncached()));
		// A null or uncached training shows a failure title with every other field blank, so a
		// recycled card keeps no earlier data.
		if (training == null || training.isUncached()) {
			coverImage.loadImage(null, null, null);
			clubNameView.setText("");
			titleView.setText("加载失败");
			locationView.setText("");
			timeView.setText("");
		} else {
			coverImage
					.loadThumbnail(training.getClub().getBadgeUrl(), imageLoader);
			clubNameView.setText(training.getClub().getName());
			titleView.setText(training.getStatusLabel());
			// Joinable flag 0 colours the status label light blue; any other value colours it red.
			if (training.getJoinableFlag() == 0) {
				titleView.setTextColor(context.getResources().getColor(R.color.text_blue_light));
			} else {
				titleView.setTextColor(context.getResources().getColor(R.color.text_red));
			}
			if (training.getAddress() != null) {
				locationView.setText(training.getAddress());
			} else {
				locationView.setText("地点: 待定");
			}
			if (training.getTimestamp() != null) {
				// A missing address or timestamp each shows its own placeholder text, so one
				// unknown field does not blank the other.
				timeView.setText(DateFormats.formatDateTime(training
						.getTimestamp()));
			} else {
				timeView.setText("时间: 待定");
			}
		}

	}

	@Override
	public void onResponse(Object result) {
		showTraining((Training) result);
	}

	@Override
	public void cancel() {
		coverImage.loadImage(null, null, null);
		clubNameView.setText("");
		titleView.setText("");
		locationView.setText("");
		timeView.setText("");
		// The views are cleared before the base cancel runs.
		super.cancel();
	}

}
