/*
 * Shows the first training of the home screen's training section as one card. rotate inflates the
 * card once, appends it to the container and rebinds it to items.get(0) on each call through
 * TrainingCardHolder. An empty list removes the card, so the next non-empty rotate inflates a new
 * one.
 */
package com.dalrerix.yoclubs;

import android.view.LayoutInflater;
import android.view.View;

import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.training.TrainingCardHolder;

class TrainingSectionHolder extends ViewHolder {
	View trainingView;
	final MyHomeFragment fragment;
	TrainingCardHolder trainingPresenter;

	TrainingSectionHolder(MyHomeFragment fragment, View container) {
		super(fragment, container);
		this.trainingView = null;
        // The card presenter lives as long as the holder and is pointed at each newly inflated
        // card view through findViews.
        this.trainingPresenter = new TrainingCardHolder(fragment.getActivity(), fragment.app.getImageLoader());
		this.fragment = fragment;
	}

	@Override
	public void rotate() {
		super.rotate();
		if (this.items.size() == 0) {
			if (this.trainingView != null) {
				this.container.removeView(this.trainingView);
				this.trainingView = null;
			}
		} else {
			SectionItem item = (SectionItem) this.items.get(0);
			Training training = (Training) item.data;
			if (this.trainingView == null) {
				this.trainingView = LayoutInflater.from(this.fragment.app).inflate(R.layout.item_training, this.container, false);
				this.trainingPresenter.findViews(this.trainingView);
				this.container.addView(this.trainingView);
			}
			// The listener is replaced on every rebind, so its unread handling follows the shown item.
			this.trainingView.setOnClickListener(new TrainingItemClickListener(this, item));
            this.trainingPresenter.showTraining(training);
		}
	}
}
