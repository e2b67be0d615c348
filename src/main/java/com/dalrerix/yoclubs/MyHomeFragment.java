/*
 * Drives a home screen with club, training and game sections, a notification bar and
 * pull-to-refresh. onCreateView builds the three section holders, and onActivityCreated fills any
 * empty section from locally stored account entries. onResume updates the notification bar and
 * calls refreshAll. refreshAll starts three network loads whose listeners call refreshClubs,
 * refreshTrainings or refreshGames when data arrives, and the last listener to report stops the
 * refresh indicator.
 */
package com.dalrerix.yoclubs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.yoclubs.club.ClubNotificationsActivity;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.ui.MenuHelper;

import java.util.ArrayList;
import java.util.List;

public class MyHomeFragment extends Fragment {

	ApplicationEx app;
	private AccountManager dataService;
	private LinearLayout notificationBar;
	TextView notificationCountView;

	/**
	 * Shows the bar only when the count is positive. The click listener is reattached on every
	 * call, so the bar never keeps a stale one.
	 */
	final void updateNotifications() {
		this.dataService.getClubs();
		long num = this.dataService.countNotifications();
		if (num > 0) {
			this.notificationBar.setVisibility(View.VISIBLE);
			this.notificationCountView.setText(String.valueOf(num));
			this.notificationBar.setOnClickListener(new OpenNotificationsListener(this));
		} else {
			this.notificationBar.setVisibility(View.GONE);
		}
	}

	SwipeRefreshLayout refreshLayout;
	ViewHolder clubSection;
	ViewHolder trainingSection;
	ViewHolder gameSection;

	/**
	 * Rebuilds the club section from the locally stored account clubs. A new empty list is
	 * installed before any load starts, so items from an earlier refresh are dropped, and each
	 * club load gets its own callback holding that list. With no clubs, rotate runs at once so the
	 * old card is removed and the empty message shows.
	 */
	final void refreshClubs() {
		List<AccountClub> myClubs = dataService.getClubs();
		int count = myClubs.size();
		this.clubSection.titleView.setText(String.format("我的俱乐部(%d)", count));
		ArrayList<SectionItem> clubList = new ArrayList();
		this.clubSection.setItems(clubList);
		if (count == 0) {
			this.clubSection.subtitleView.setText("您还没有加入或建立任何俱乐部");
			this.clubSection.subtitleView.setVisibility(View.VISIBLE);
			this.clubSection.actionButton.setVisibility(View.GONE);
			this.clubSection.actionButton.setOnClickListener(null);
			this.clubSection.rotate();
		} else {
			this.clubSection.actionButton.setVisibility(View.VISIBLE);
			this.clubSection.subtitleView.setVisibility(View.GONE);
			this.clubSection.actionButton.setOnClickListener(new OpenMyClubsListener(this));
			for (AccountClub subscriber : myClubs) {
				app.getServiceManager().loadClub(subscriber.getClubId(),
                        subscriber.getNewup(), new ClubListCallback(this, subscriber, clubList));
			}
		}
	}

	/**
	 * Same flow as refreshClubs for trainings: the empty list is installed first, rotate runs at
	 * once when there are none, and otherwise one loadTraining call is made per stored entry.
	 */
	final void refreshTrainings() {
		List<AccountTraining> myTrainings = this.dataService.getTrainings();
		int count = myTrainings.size();
		this.trainingSection.titleView.setText(String.format("我的训练", new Object[]{Integer.valueOf(count)}));
		ArrayList<SectionItem> items = new ArrayList();
		this.trainingSection.setItems(items);
		if (count == 0) {
			this.trainingSection.subtitleView.setText("目前还没有训练");
			this.trainingSection.subtitleView.setVisibility(View.VISIBLE);
			this.trainingSection.actionButton.setVisibility(View.GONE);
			this.trainingSection.actionButton.setOnClickListener(null);
			this.trainingSection.rotate();
		} else {
			this.trainingSection.actionButton.setVisibility(View.VISIBLE);
			this.trainingSection.subtitleView.setVisibility(View.GONE);
			this.trainingSection.actionButton.setOnClickListener(new OpenMyTrainingsListener(this));
			for (AccountTraining t : myTrainings) {
				app.getServiceManager().loadTraining(t.getTrainingId(), t.getNewup(), new TrainingListCallback(this, t, items));
			}
		}
	}

	/**
	 * Same flow for games; each GameLoadCallback appends to games and rotates the section when the
	 * first or second game arrives.
	 */
	final void refreshGames() {
		List<AccountGame> myGames = this.dataService.getGames();
		int count = myGames.size();
		this.gameSection.titleView.setText("我的比赛");
		ArrayList<SectionItem> games = new ArrayList();
		this.gameSection.setItems(games);
		if (count == 0) {
			this.gameSection.subtitleView.setText("目前还没有比赛");
			this.gameSection.subtitleView.setVisibility(View.VISIBLE);
			this.gameSection.actionButton.setVisibility(View.GONE);
			this.gameSection.actionButton.setOnClickListener(null);
			this.gameSection.rotate();
		} else {
			this.gameSection.actionButton.setVisibility(View.VISIBLE);
			this.gameSection.subtitleView.setVisibility(View.GONE);
			this.gameSection.actionButton.setOnClickListener(new MyGamesClickListener(this));
			for (AccountGame rsvp : myGames) {
				// getNewup is read here, before GameLoadCallback.addGame clears that flag on the
				// first successful load.
				app.getServiceManager().loadGame(rsvp.getGameId(), rsvp.getNewup(),new GameLoadCallback(this, rsvp, games));
			}
		}
	}

	/**
	 * Rebinds the three sections to what they hold now, then starts the club feed, newer trainings
	 * and newer games loads; each listener refreshes its section only when its list has items.
	 */
	public void refreshAll() {
		this.clubSection.rotate();
		this.trainingSection.rotate();
		this.gameSection.rotate();
		// each loader marks its slot; the refresh indicator stops once all three are done
		final int[] loadFlags = new int[]{0, 0, 0};
		// Slots: 0 for clubs, 1 for trainings, 2 for games, matching the index each listener sets.
		this.dataService.loadFeed(new ClubsLoadListener(this, loadFlags));
		this.dataService.loadNewerTrainings(100, new TrainingsLoadListener(this, loadFlags));
		this.dataService.loadNewerGames(100, new GamesLoadListener(this, loadFlags));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
        Log.v("MyHomeFragment", "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// Fills only sections whose item list is empty. The section holders exist here because
		// onCreateView, which builds them, runs before onActivityCreated.
		if (this.clubSection.items.size() == 0) {
            this.refreshClubs();
        }
		if (this.trainingSection.items.size() == 0) {
            this.refreshTrainings();
        }
		if (this.gameSection.items.size() == 0) {
            this.refreshGames();
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
        // The application object supplies the service manager, data store and image loader used by
        // the sections and callbacks.
        this.app = (ApplicationEx) this.getActivity().getApplication();
		this.dataService = app.getServiceManager();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
        Log.v("MyHomeFragment", "onCreateOptionsMenu");
		inflater.inflate(R.menu.home, menu);
		MenuItem item = menu.findItem(R.id.action_create_club);
		MenuHelper.setupMenuItem(getActivity(), item, new CreateClubClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v("MyHomeFragment", "onCreateView");
		View view = inflater.inflate(R.layout.fragment_my_home, container, false);
		this.setHasOptionsMenu(true);
		this.notificationBar = (LinearLayout) view.findViewById(R.id.notification_bar);
		this.notificationCountView = (TextView) this.notificationBar.findViewById(R.id.counts);
		// The refresh methods and callbacks reach the sections through these fields, so the
		// holders must be built before any refresh runs.
		this.clubSection = new ClubSectionHolder(this, view.findViewById(R.id.club_section));
		this.trainingSection = new TrainingSectionHolder(this, view.findViewById(R.id.training_section));
		this.gameSection = new GameSectionHolder(this, view.findViewById(R.id.game_section));
		this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
		this.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(this));
		this.getActivity().setTitle("俱乐部");
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
			// Opens club notifications with type 1 and reports the item as handled; other items
			// fall through to the default handling.
			case R.id.action_club_notifications: {
				Intent intent = new Intent(this.getActivity(), ClubNotificationsActivity.class);
				intent.putExtra("type", 1);
				this.startActivity(intent);
				result = true;
				break;
			}

			default: {
				result = super.onOptionsItemSelected(item);
				break;
			}
		}
		return result;
	}

    @Override
    public void onPause() {
        super.onPause();
        // This analytics page end pairs with the page start in onResume.
        com.umeng.analytics.MobclickAgent.onPageEnd("MyHomeFragment");
    }

    @Override
	public void onResume() {
		super.onResume();
		// The notification bar is updated first from local data; the club listener updates it
		// again when clubs arrive.
		this.updateNotifications();
		this.refreshAll();
        com.umeng.analytics.MobclickAgent.onPageStart("MyHomeFragment");
	}

}
