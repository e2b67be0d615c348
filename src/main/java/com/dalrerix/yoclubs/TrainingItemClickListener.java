/*
 * Opens the training shown in the training section. The unread entry comes from the SectionItem
 * captured when TrainingSectionHolder.rotate attached this listener. The training id sent to the
 * detail screen is read from the holder's first item at click time. Nothing happens when the
 * section has no items.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.view.View;

import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.training.TrainingDetailActivity;

class TrainingItemClickListener implements View.OnClickListener {
	final SectionItem item;
	final TrainingSectionHolder holder;

	TrainingItemClickListener(TrainingSectionHolder holder, SectionItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (this.holder.items.size() != 0) {
			// unreadEntry is set only for unread entries. Opening one clears the flag and saves that
			// entry in the training store.
			if (this.item.unreadEntry != null) {
				AccountTraining event = (AccountTraining) this.item.unreadEntry;
				if (event.getNotRead()) {
					event.setNotRead(false);
					this.holder.fragment.app.getDataStore().getAccountTrainingDao().update(event);
				}
			}
			Training training = (Training) ((SectionItem) this.holder.items.get(0)).data;
			Intent intent = new Intent(this.holder.fragment.getActivity(), TrainingDetailActivity.class);
			intent.putExtra("training", training.getTrainingId());
			this.holder.fragment.startActivity(intent);
		}
	}
}
