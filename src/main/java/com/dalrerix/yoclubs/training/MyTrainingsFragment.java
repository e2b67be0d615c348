/*
 * Lists the account's trainings through TrainingAdapter. On resume it gets the service manager and
 * fills the adapter from the manager's trainings; if any exist, it asks for newer ones. refresh
 * also asks for newer trainings, and loadMore asks for older ones. Both callbacks call
 * updateTrainingList, which reads the manager's list, not the response.
 */
package com.dalrerix.yoclubs.training;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MyTrainingsFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	private TrainingAdapter adapter;
	private AccountManager trainingManager;
	private ApplicationEx app;
	List trainings;

	/**
	 * Asks for up to 100 newer trainings. reset goes to the callback, which dismisses the loading
	 * indicator only when reset is true.
	 */
	private void loadTrainings(boolean reset) {
		trainingManager.loadNewerTrainings(100, new MyTrainingsRefreshCallback(this,
				reset));
	}

	final void updateTrainingList() {

		// trainingManager is assigned only in onResume, so before the first resume the adapter is
		// cleared instead of read.
		if (trainingManager == null) {
			adapter.setItems(null);
		} else {
			trainings = trainingManager.getTrainings();
			if (trainings == null) {
				Log.e("MyTrainingsFragment", "list become null");
			}
			adapter.setItems(trainings);
		}
	}

	@Override
	public void refresh() {
		loadTrainings(true);
		Log.e("MyTrainingsFragment", String.format("count is %d", adapter.getCount()));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		
		// Pages of 50 older trainings; MyTrainingsLoadCallback uses the same 50 to tell when the
		// last page has arrived.
		trainingManager.loadOlderTrainings(50, new MyTrainingsLoadCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (ApplicationEx) getActivity().getApplication();
		adapter = new TrainingAdapter(app);
		setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		this.getActivity().setTitle("我的训练");
		setOnItemClickListener(this);
		this.setHasMore(true);
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AccountTraining data = (AccountTraining) adapter.getItem(position);
		if (data == null) {
			Log.d("MyTrainingsFragment", "training is null");
			return;
		}
		// The unread flag is cleared and saved through the DAO before the detail screen opens.
		if (data.getNotRead()) {
			data.setNotRead(false);
			this.app.getDataStore().getAccountTrainingDao().update(data);
		}
		
		Intent detail = new Intent(this.getActivity(), TrainingDetailActivity.class);
	    // TrainingDetailActivity reads this "training" extra to build its fragment.
	    detail.putExtra("training", data.getTrainingId());
		startActivity(detail);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyTrainingsFragment");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyTrainingsFragment");
		
		Log.e("MyTrainingsFragment", "onResume");
		
		trainingManager = app.getServiceManager();
		updateTrainingList();
		
		// A background fetch runs only when trainings are already held. It passes reset false, so
		// the callback leaves the loading indicator alone.
		if (this.trainings!=null && this.trainings.size()>0){
			this.loadTrainings(false);
		}
	}
}
