/*
 * Receives the loaded training for TrainingPlayersFragment. onResponse casts the report to
 * Training. A LikerListAdapter over its players is then stored on the fragment and set as its list
 * adapter, with the fragment as item click handler.
 */
package com.dalrerix.yoclubs.training;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.common.LikerListAdapter;
import com.dalrerix.yoclubs.model.Training;

class TrainingPlayersCallback extends CancellableTask{
	final TrainingPlayersFragment fragment;

	TrainingPlayersCallback(TrainingPlayersFragment trainingPlayersFragment) {
		fragment = trainingPlayersFragment;
	}
	
	 public void onPlayersLoaded(Training training) {
		fragment.adapter = new LikerListAdapter(
				fragment.getActivity(), training.getPlayers());
		fragment.setAdapter(fragment.adapter);
		fragment.setOnItemClickListener(fragment);
	}

	@Override
	public void onResponse(Object report) {
		onPlayersLoaded((Training)report);
	}
}
