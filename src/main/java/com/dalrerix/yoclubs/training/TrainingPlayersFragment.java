/*
 * Starts loading the training named by its id argument in onCreate. The list stays empty until
 * TrainingPlayersCallback sets the adapter field and the click handler in one step. Because of
 * that order, onItemClick can rely on the adapter being set.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.common.HasUser;
import com.dalrerix.yoclubs.common.LikerListAdapter;
import com.dalrerix.yoclubs.common.TimedUser;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseListFragment;
import com.dalrerix.yoclubs.user.UserInfoActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * Lists the players of a training; tapping a timed user opens their profile by id.
 */
public class TrainingPlayersFragment extends BaseListFragment implements
		AdapterView.OnItemClickListener {
	LikerListAdapter adapter;
	ApplicationEx app;

	public static TrainingPlayersFragment newInstance(String trainingId) {
		Bundle args = new Bundle();
		args.putString("training", trainingId);
		TrainingPlayersFragment fragment = new TrainingPlayersFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String trainingId = getArguments().getString("training");
		// Without an id, nothing is loaded and app stays unset.
		if (trainingId == null) {
			return;
		}

		app = (ApplicationEx) getActivity().getApplication();

		AccountManager manager = app.getServiceManager();
		manager.loadTraining(trainingId, false, new TrainingPlayersCallback(
				this));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		if (item == null) {
			return;
		}
		// Items that are not TimedUser are ignored. A TimedUser is read through HasUser to get the
		// id passed to UserInfoActivity under "user".
		if (item instanceof TimedUser) {
			HasUser player = (HasUser) item;
			String userId = player.getUser().getId();

			Intent detail = new Intent(this.getActivity(),
					UserInfoActivity.class);
			detail.putExtra("user", userId);
			this.startActivity(detail);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page analytics for this screen are recorded under the name GamePlayersFragment.
		MobclickAgent.onPageEnd("GamePlayersFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("GamePlayersFragment");
	}
}
