/*
 * Detail screen for one game, showing either its statuses (mode 0) or its comments (mode 1)
 * through GameDetailAdapter. The loaders are created in onCreate and reloaded in onResume, refresh
 * and on tab changes. Club admin checks decide which options and popup actions appear for the
 * game's status, and each action posts to a /game/<id>/... path whose callback replaces game and
 * calls refreshViews. Joining or quitting depends on game.sideOf and the clubJoined flags filled
 * by the two club check callbacks started in onCreateView.
 */
package com.dalrerix.yoclubs.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.Game;
import com.dalrerix.yoclubs.model.GameCommentList;
import com.dalrerix.yoclubs.model.GameStatusesLoader;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;
import com.dalrerix.yoclubs.ui.ActionSheetDialog;
import com.dalrerix.yoclubs.ui.BaseCommentFragment;
import com.dalrerix.yoclubs.ui.TabListener;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class GameDetailFragment extends BaseCommentFragment implements
		OnJoinToggleListener, TabListener {

	ImageButton attachButton;
	/**
	 * Set from the "game_id" argument in onCreate and used to build every request path.
	 */
	String gameId;
	/**
	 * The current game; action callbacks replace it with the server's copy before calling
	 * refreshViews.
	 */
	Game game;
	private GameCommentList commentList;
	private GameStatusesLoader statusList;
	private GameDetailAdapter adapter;
	// 0: statuses, 1: comments
	private int mode = 0;
	/**
	 * The adapter is built with these same list objects, so onCommentRemoved can remove from
	 * commentEntries directly.
	 */
	List commentEntries = new ArrayList();
	List statusEntries = new ArrayList();
	/**
	 * Index 0 is the host club and index 1 the guest club; filled in by the club check callbacks
	 * and used by onJoinToggle.
	 */
	boolean[] clubJoined = new boolean[] { false, false };
	/**
	 * Both flags are recomputed from the current user on every showPopupMenu call.
	 */
	private boolean isMember = false;
	private boolean isApprover = false;

	/**
	 * Stores the game id under "game_id", which onCreate reads to look up the game.
	 */
	public static GameDetailFragment newInstance(String gameId) {
		Bundle bundle = new Bundle();
		bundle.putString("game_id", gameId);
		GameDetailFragment instance = new GameDetailFragment();
		instance.setArguments(bundle);
		return instance;
	}

	private void addApproveJoinItem(Menu menu) {
		MenuItem item;
		item = menu.add(R.string.game_menu_approve_join);
		item.setOnMenuItemClickListener(new ApproveJoinMenuListener(this));
	}

	private void addApproveScoreItem(Menu menu) {
		MenuItem item;
		item = menu.add(R.string.game_menu_approve_score);
		item.setOnMenuItemClickListener(new ApproveScoreMenuListener(this));

	}

	private void addPlanItem(Menu menu) {
		MenuItem item;
		item = menu.add(R.string.game_menu_plan);
		item.setOnMenuItemClickListener(new GamePlanMenuListener(this));
	}

	private void addRejectItem(Menu menu) {
		MenuItem item;
		item = menu.add(R.string.game_menu_reject);
		item.setOnMenuItemClickListener(new RejectMenuListener(this));
	}

	private void addScoreItem(Menu menu) {
		MenuItem item;
		item = menu.add(R.string.game_menu_score);
		item.setOnMenuItemClickListener(new GameScoreMenuListener(this));
	}

	/**
	 * Reads the game from the repository rather than the field. Members are admins of the host or
	 * guest club; approvers are admins of the game's approver, when one is set.
	 */
	void showPopupMenu(View view) {
		android.widget.PopupMenu popupMenu = new android.widget.PopupMenu(
				getActivity(), view);
		Game game = repository.getGame(gameId);
		if (game.getTimestamp() != null
				&& new Date().getTime() - game.getTimestamp().getTime() > 24 * 3600 * 1000) {
			// expired
		}

		User user = serviceHost.getUser();
		if (game.getHost().isAdmin( user ) || game.getGuest().isAdmin( user ) ) {
			// 判断用户是否管理员
			isMember = true;
		} else {
			isMember = false;
		}

		if ( game.getApprover()!= null && game.getApprover().isAdmin(user) ) {
			isApprover = true;
		} else {
			isApprover = false;
		}

		Menu menu = popupMenu.getMenu();
		// Items by status: 0 offers plan and reject, 1 adds approve join for approvers, 2 offers
		// score, 3 adds approve score for approvers, and any other status gives an empty menu. For
		// example, a member who is also the approver at status 1 sees plan, approve join and
		// reject.
		switch (game.getStatus()) {
		case 0:
			if (isMember) addPlanItem(menu);
			if (isApprover) addRejectItem (menu);
			break;
		case 1:
			if (isMember) addPlanItem(menu);
			if (isApprover) {
				addApproveJoinItem(menu);
				addRejectItem (menu);
			}
			break;
		case 2:
			if (isMember) addScoreItem(menu);
			break;
		case 3:
			if (isMember) addScoreItem(menu);
			if (isApprover) addApproveScoreItem(menu);
			break;
		default:
			break;
		}
		popupMenu.show();

	}

	/**
	 * Posts a join with the game's name for the host club (0) or the guest club (1), each with its
	 * own response handler; any other index sends nothing.
	 */
	void joinGame(int i) {
		if (0 == i) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("pn", game.getName());
			map.put("club", game.getHost().getClubId());
			JSONObject params = new JSONObject(map);
			String path = "/game/" + gameId + "/join";
			serviceHost.postJson(path, params, new SignUpResponseHandler(
					GameDetailFragment.this, getActivity()));
		}
		if (1 == i) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("pn", game.getName());
			map.put("club", game.getGuest().getClubId());
			JSONObject params = new JSONObject(map);
			String path = "/game/" + gameId + "/join";
			serviceHost.postJson(path, params, new SignUpDeferredRefreshHandler(
					GameDetailFragment.this, getActivity()));
		}
	}

	/**
	 * Posts a quit with the game's name and the club id for the given side; an index other than 0
	 * or 1 sends the request with no "club" field.
	 */
	private void quitGame(int index) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pn", game.getName());
		if (index == 0) {
			map.put("club", game.getHost().getClubId());
		}
		if (index == 1) {
			map.put("club", game.getGuest().getClubId());
		}
		JSONObject params = new JSONObject(map);
		String path = new StringBuilder().append("/game/").append(gameId)
				.append("/quit").toString();
		serviceHost.postJson(path, params, new WithdrawResponseHandler(
				GameDetailFragment.this, getActivity()));
	}

	/**
	 * Statuses are paged 10 at a time, for both the head and the tail.
	 */
	private void loadHeadStatuses() {
		statusList.fetch(10, new RefreshStatusesCallback(this));
	}

	private void loadTailStatuses() {
		if (statusList == null) {
			Log.d("GameDetailFragment",
					"loadTailGameComments: statuses timeline is null");
		}
		statusList.fetchMore(10, new LoadMoreStatusesCallback(this));
	}

	/**
	 * 刷新
	 */
	final void refreshHeadComments() {
		if (commentList == null) {
			Log.d("GameDetailFragment",
					"refreshHeadGameComments: comments timeline is null");
		}
		// Comments are paged 20 at a time, for both the head and the tail.
		commentList.fetch(20, new RefreshCommentsCallback(this));
	}

	private void loadTailComments() {
		if (commentList == null) {
			Log.d("GameDetailFragment",
					"loadTailGameComments: comments timeline is null");
		}
		commentList.fetchMore(20, new LoadMoreCommentsCallback(this));
	}

	/**
	 * Invalidating the options menu makes onPrepareOptionsMenu rebuild it for the new status, and
	 * the adapter is handed the game because callbacks replace the field with a new object.
	 */
	final void refreshViews() {
		getActivity().invalidateOptionsMenu();
		adapter.setGame(game);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_game_detail, container,
				false);
		return view;
	}

	@Override
	public void refresh() {
		// Reloads only the list for the current mode.
		super.refresh();
		if (mode == 1) {
			refreshHeadComments();
		} else if (mode == 0) {
			loadHeadStatuses();
		}
	}

	@Override
	public void onTabSelected(int mode) {
		// Selecting the tab already shown does nothing; otherwise the adapter switches mode and
		// the new mode's list is reloaded from its head.
		if (this.mode != mode) {
			this.mode = mode;
			adapter.setMode(this.mode);
			refresh();
		}
	}

	@Override
	public void onCommentRemoved(ClubComment comment) {
		commentEntries.remove(comment);
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void postComment(JSONObject json) {
		// GameCommentCallback shows and dismisses this dialog, and on success clears the input and
		// reloads the comments.
		ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setMessage("Posting...");
		dialog.setIndeterminate(true);
		serviceHost.postJson("/game/" + gameId + "/post_comment", json,
				new GameCommentCallback(this, dialog));
	}

	@Override
	public void loadMore() {
		super.loadMore();
		if (mode == 1) {
			loadTailComments();
		} else if (mode == 0) {
			loadTailStatuses();
		}
	}

	@Override
	public void onJoinToggle() {
		User user = serviceHost.getUser();
		// A non-negative side means the user is already in the game for that club, so the action
		// is quit; otherwise join, depending on which clubs the user belongs to.
		int index = game.sideOf(user);
		if (index >= 0) {
			quitGame(index);
		} else if (clubJoined[0] && (clubJoined[1] == false)) {
			joinGame(0);
		} else if ((clubJoined[0] == false) && clubJoined[1]) {
			joinGame(1);
		} else if (clubJoined[0] && clubJoined[1]) {
			// Belonging to both clubs asks which one to join; ClubChoiceListener takes the choice.
			ActionSheetDialog
					.create(getActivity(), getFragmentManager())
					.setCancelable(true)
					.setTitle(R.string.choose_club)
					.setItems(game.getHost().getName(),
							game.getGuest().getName())
					.setListener(new ClubChoiceListener(this)).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 102 returns the picked images, which go to PostStatusActivity with the game's statuses
		// path under request code 103; 103 only toasts on success. Any other code goes to the base
		// class.
		if (requestCode == 102) {
			if (resultCode == Activity.RESULT_OK) {
				String[] images = data.getStringArrayExtra("all_path");
				if (images != null && images.length > 0) {
					Intent intent = new Intent(getActivity(),
							PostStatusActivity.class);
					intent.putExtra("pics", images);
					intent.putExtra("post_path", "/game/" + game.getGameId()
							+ "/statuses");
					startActivityForResult(intent, 103);
				} else {
					Toast.makeText(getActivity(), "未选择图片", Toast.LENGTH_SHORT)
							.show();
				}

			}
		} else if (requestCode == 103) {
			if (resultCode == Activity.RESULT_CANCELED) {

			} else if (resultCode == Activity.RESULT_OK) {
				Toast.makeText(getActivity(), "发送成功", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		gameId = args.getString("game_id");

		game = repository.getGame(gameId);
		// Games with a status below 3 open on comments, and later ones on statuses.
		if (game.getStatus() < 3) {
			mode = 1;
		} else {
			mode = 0;
		}
		// The null checks keep the loaders and adapter already built for this instance instead of
		// replacing them.
		if (commentList == null) {
			commentList = new GameCommentList(Objects.requireNonNull(game),
					client, commentCache);
		}
		if (statusList == null) {
			statusList = new GameStatusesLoader(Objects.requireNonNull(game),
					client, repository);
		}
		if (adapter == null) {
			adapter = new GameDetailAdapter(getActivity(), game, commentEntries,
					statusEntries, mode);
		}
		adapter.setActionListener(this);
		adapter.setJoinToggleListener(this);
		setAdapter(adapter);
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		attachButton = (ImageButton) view.findViewById(R.id.list_fab);
		attachButton.setOnClickListener(new GamePickImageClickListener(this));
		attachButton
				.setOnLongClickListener(new GamePostStatusLongClickListener(
						this));
		attachButton.setVisibility(View.GONE);
		// Starts both club checks: the first callback covers the host club and the second the
		// guest club, matching the index order of clubJoined.
		serviceHost.loadClub(game.getHost().getClubId(), true,
				new GameFirstCheckCallback(this));
		serviceHost.loadClub(game.getGuest().getClubId(), true,
				new GameSecondCheckCallback(this));
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		Log.v("GameDetailFragment", "clib menu item " + String.valueOf(item.getItemId()));
		switch (item.getItemId()) {
		// The game menu item opens the popup anchored at its action view.
		case R.id.action_game_menu:
			showPopupMenu(android.support.v4.view.MenuItemCompat.getActionView(item));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("GameDetailFragment");
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The menu is cleared and rebuilt on each prepare and is shown only to admins of either
		// club while the status is below 4; refreshViews triggers this after each action.
		menu.clear();
		User user = serviceHost.getUser();
		if ((game.getHost().isAdmin( user ) || game.getGuest().isAdmin( user )) && game.getStatus() < 4) {
			getActivity().getMenuInflater().inflate(R.menu.game_detail, menu);
			MenuItem listActionItem = menu.findItem(R.id.action_game_menu);
			MenuHelper.setupMenuItem(getActivity(), listActionItem,
					new GameActionClickListener(this));
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("GameDetailFragment");
		// Each resume reloads the current mode's list from its head, as refresh does.
		if (mode == 1) {
			refreshHeadComments();
		} else if (mode == 0) {
			loadHeadStatuses();
		}
	}

}
