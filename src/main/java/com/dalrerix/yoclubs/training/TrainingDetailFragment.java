/*
 * Detail screen for one training: its summary, its players, and a tabbed feed of statuses (tab 0)
 * and comments (tab 1) shown through TrainingDetailAdapter. onCreate looks the training up by the
 * id from newInstance and builds both loaders and the adapter. onResume, refresh and tab changes
 * reload the head of the active feed, and loadMore appends to its tail. The user joins or quits
 * through onToggle, posts comments, and sends picked pictures to a status post; the replies arrive
 * in callbacks that hold this fragment.
 */
package com.dalrerix.yoclubs.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.Training;
import com.dalrerix.yoclubs.model.TrainingCommentsLoader;
import com.dalrerix.yoclubs.model.TrainingStatusesLoader;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;
import com.dalrerix.yoclubs.ui.BaseCommentFragment;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class TrainingDetailFragment extends BaseCommentFragment implements
		JoinToggleListener, TabListener {
	Training training;
	/**
	 * The adapter holds these same list objects, so entries added to them show up in it.
	 */
	List comments = new ArrayList();
	List statuses = new ArrayList();
	/**
	 * The active feed: 1 for comments, 0 for statuses. onTabSelected copies it into the adapter.
	 */
	private int tab = 0;

	private TrainingDetailAdapter adapter;
	private TrainingCommentsLoader commentTimeline;
	private TrainingStatusesLoader statusTimeline;

	public static TrainingDetailFragment newInstance(String trainingId) {
		Bundle args = new Bundle();
		args.putString("training", trainingId);
		TrainingDetailFragment f = new TrainingDetailFragment();
		f.setArguments(args);
		return f;
	}

	private void addCancelMenuItem(Menu menu) {
		MenuItem cancelItem = menu.add(R.string.training_cancel);
		cancelItem.setOnMenuItemClickListener(new CancelTrainingMenuListener(this));
	}

	/**
	 * A training whose status is not 0 gets no popup; only its options menu is rebuilt. Otherwise
	 * the popup is shown, with edit and cancel entries only for a club admin, so a non-admin gets
	 * an empty popup.
	 */
	void showPopupMenu(View anchor) {
		PopupMenu popupMenu = new PopupMenu(this.getActivity(), anchor);
		Menu menu = popupMenu.getMenu();
		if (training.getStatus() != 0) {
			this.getActivity().invalidateOptionsMenu();
		} else {
			Club club = training.getClub();
			if (club.isAdmin(serviceHost.getUser())) {
				this.addEditMenuItem(menu);
				this.addCancelMenuItem(menu);
			}
			popupMenu.show();
		}
	}

	private void addEditMenuItem(Menu menu) {
		MenuItem editItem = menu.add(R.string.training_edit);
		editItem.setOnMenuItemClickListener(new EditTrainingMenuListener(this));
	}

	final void refreshHeadComments() {
		if (commentTimeline == null) {
			Log.d("TrainingDetailFrag", "refreshHeadGameComments: comments timeline is null");
		}
		// Comment heads reload 20 at a time and status heads 10 at a time, the same page sizes
		// that the matching loadMore calls use.
		commentTimeline.refresh(20,
				new RefreshCommentsCallback(this));
	}

	private void refreshHeadStatuses() {
		statusTimeline.refresh(10,
				new RefreshStatusesCallback(this));
	}

	private void loadTailStatuses() {
		if (statusTimeline == null) {
			Log.d("TrainingDetailFrag",
					"loadTailGameComments: statuses timeline is null");
		}
		statusTimeline.loadMore(10,
				new LoadMoreStatusesCallback(this));
	}

	private void loadTailComments() {
		if (commentTimeline == null) {
			Log.d("TrainingDetailFrag",
					"loadTailGameComments: comments timeline is null");
		}
		commentTimeline.loadMore(20,
				new LoadMoreCommentsCallback(this));
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.training_comments, container,
				false);
		return view;
	}

	@Override
	public void refresh() {
		super.refresh();
		// Only tabs 0 and 1 reload; any other tab value refreshes nothing beyond the base class.
		if (tab == 1) {
			this.refreshHeadComments();
		} else if (tab == 0) {
			this.refreshHeadStatuses();
		}
	}

	@Override
	public void onTabSelected(int tab) {
		// Selecting the tab already shown does nothing, so no reload is triggered.
		if (this.tab != tab) {
			this.tab = tab;
			adapter.setTab(this.tab);
			this.refresh();
		}
	}

	@Override
	public final void postComment(JSONObject jo) {
		// The comment is posted to the training's own comment path. TrainingDetailLoadCallback
		// handles the reply, with "Sending..." passed as its waiting message.
		serviceHost
				.postJson("/training/" + training.getTrainingId()
						+ "/post_comment", jo,
						new TrainingDetailLoadCallback(this, this.getActivity(),
								"Sending..."));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		if (tab == 1) {
			loadTailComments();
		} else if (tab == 0) {
			loadTailStatuses();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		String trainingId = args.getString("training");
		// Both loaders are built only once and need the training to exist; an id that the
		// repository cannot resolve throws here.
		training = repository.getTraining(trainingId);
		if (this.commentTimeline == null) {
			commentTimeline = new TrainingCommentsLoader(Objects.requireNonNull(training),
					this.client, this.commentCache);
		}

		if (this.statusTimeline == null) {
			statusTimeline = new TrainingStatusesLoader(Objects.requireNonNull(training),
					this.client, this.repository);
		}
		// The adapter is created only if absent, but the tab and toggle listeners are attached on
		// every call.
		if (adapter == null) {
			adapter = new TrainingDetailAdapter(getActivity(), training, comments,
					statuses, tab);
		}
		adapter.setTabListener(this);
		adapter.setToggleListener(this);
		setAdapter(adapter);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ImageButton attachButton = (ImageButton) view
				.findViewById(R.id.inputButton2);
		// On the attach button, a tap picks photos and a long press goes to
		// AttachLongClickListener.
		attachButton.setOnClickListener(new PickImageClickListener(this));
		attachButton.setOnLongClickListener(new AttachLongClickListener(this));

		// The training's club is loaded again each time the view is created, and ClubLoadCallback
		// handles the result.
		serviceHost
				.loadClub(training.getClub().getClubId(),
						false,
						new ClubLoadCallback(this));
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("TrainingDetailFrag");
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The menu is cleared first, so it is rebuilt from scratch on every invalidateOptionsMenu.
		menu.clear();
		// Only a training with joinable flag 0, viewed by an admin of its club, gets the admin
		// menu.
		if (training.getJoinableFlag() == 0) {
			Log.d("TrainingDetailFrag", "onPrepareOptionsMenu");
			Club club = training.getClub();
			if (club.isAdmin(serviceHost.getUser())) {
				getActivity().getMenuInflater().inflate(
						R.menu.club_admin_menu, menu);
				MenuItem moreButton = menu.findItem(R.id.more_button);
				MenuHelper.setupMenuItem(getActivity(), moreButton,
						new TrainingClickListener(this));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("TrainingDetailFrag");
		// Returning to the screen reloads the head of the active feed, as refresh does.
		if (tab == 1) {
			this.refreshHeadComments();
		} else if (tab == 0) {
			this.refreshHeadStatuses();
		}
	}
	
	@Override
	public void onToggle() {
		// Membership decides the action: a current player quits and anyone else joins.
		if (this.training.containsPlayer(serviceHost.getUser())) {
			this.quitTraining();
		} else {
			this.joinTraining();
		}
	}
	
	private void joinTraining() {
		// Join and quit both post an empty body, and their replies go to
		// TrainingDetailLoadCallback in the same way as a comment post.
		serviceHost.postJson("/training/"+this.training.getTrainingId()+"/join", 
			(JSONObject)null, new TrainingDetailLoadCallback(this,
			getActivity(), "Sending..."));
	}
	
	private void quitTraining() {
		serviceHost.postJson("/training/"+this.training.getTrainingId()+"/quit",
			(JSONObject)null, new TrainingDetailLoadCallback(this,
			getActivity(), "Sending..."));
	}
	
	/**
	 * Rebuilds the options menu, pushes the training into the adapter, then redraws every row.
	 */
	final void refreshView() {
		this.getActivity().invalidateOptionsMenu();
		adapter.setTraining(training);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 102 is the photo picker request from PickImageClickListener; 103 is the status post
		// started here.
		if (requestCode == 102) {
			if (resultCode == Activity.RESULT_OK) {
				String[] allPath = data.getStringArrayExtra("all_path");
				// The picked paths and the training's statuses path are passed to the status post
				// screen; if no picture was picked, only a toast is shown.
				if (allPath != null && allPath.length > 0) {
					Intent intent = new Intent(getActivity(),
							PostStatusActivity.class);
					intent.putExtra("pics", allPath);
					intent.putExtra("post_path", "/training/" + training.getTrainingId()
							+ "/statuses");
					startActivityForResult(intent, 103);
				} else {
					Toast.makeText(getActivity(), "未选择图片", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (requestCode == 103) {
			// Only RESULT_OK gets a success toast; other results pass silently.
			if (resultCode != Activity.RESULT_CANCELED) {
				if (resultCode == Activity.RESULT_OK) {
					Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
