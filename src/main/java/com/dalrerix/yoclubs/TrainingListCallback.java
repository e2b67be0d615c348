/*
 * Request callback that turns each training returned for a stored account-training record into a
 * row of the home screen's training section. onResponse adds the row, while deliver casts the data
 * and passes it to onData, which does nothing here. Adding a row clears and saves the record's
 * newup flag when set, and links the record to the row while it is unread. After the first row
 * arrives, the training section is rotated.
 */
package com.dalrerix.yoclubs;

import java.util.List;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.model.Training;

class TrainingListCallback extends CancellableTask {
	final com.dalrerix.yoclubs.data.AccountTraining trainingEntity;
	final List items;
	final MyHomeFragment fragment;

	TrainingListCallback(MyHomeFragment fragment,
			com.dalrerix.yoclubs.data.AccountTraining trainingEntity,
			List items) {
		this.fragment = fragment;
		this.trainingEntity = trainingEntity;
		this.items = items;
	}

	public void onData(Training entity) {

	}

	@Override
	public void deliver(Object data) {
		onData((Training) data);
	}

	/**
	 * A null training adds nothing. The DAO update runs only when newup was true, so later rows
	 * for the same record cause no write.
	 */
	public void addItem(Training entity) {
		if (entity == null) {
			return;
		}
		SectionItem state = new SectionItem(fragment, entity);
		if (trainingEntity.getNewup()) {
			trainingEntity.setNewup(false);
			fragment.app.getDataStore().getAccountTrainingDao().update(trainingEntity);
		}
		if (trainingEntity.getNotRead()) {
			state.unreadEntry = trainingEntity;
		}
		items.add(state);
		if (items.size() == 1) {
			fragment.trainingSection.rotate();
		}
	}

	@Override
	public void onResponse(Object data) {
		addItem((Training) data);
	}
}
