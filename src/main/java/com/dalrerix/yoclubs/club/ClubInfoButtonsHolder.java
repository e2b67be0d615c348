/*
 * Binds the club page's action buttons and routes their clicks. updateVisibility works out the
 * viewer's role from the loaded club and the session user, writes it into the fragment's isMember,
 * canManage and isAdmin flags, and shows or hides buttons to match. onClick then turns join and
 * quit into fragment.toggleMembership calls and the other buttons into activity launches carrying
 * the club ID. The post button has its own short- and long-press listeners instead of this one.
 */
package com.dalrerix.yoclubs.club;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.game.GameCreateActivity;
import com.dalrerix.yoclubs.training.TrainingPlanCreateActivity;

public class ClubInfoButtonsHolder implements android.view.View.OnClickListener {

	final ClubInfoFragment fragment;
	// View bindings
	protected Button quitButton;
	protected Button joinButton;
	protected Button trainingButton;
	protected android.widget.ImageButton postButton;
	protected Button applicationsButton;
	protected Button createGameButton;

	/**
	 * Expects the given view to contain every button ID looked up here, since each lookup result
	 * is dereferenced at once to attach a listener.
	 */
	public ClubInfoButtonsHolder(ClubInfoFragment fragment, View content) {
		this.fragment = fragment;

		quitButton = (Button) content.findViewById(R.id.quitButton);
		joinButton = (Button) content.findViewById(R.id.joinButton);
		createGameButton = (Button) content.findViewById(R.id.createGameButton);
		applicationsButton = (Button) content
				.findViewById(R.id.applicationsButton);
		trainingButton = (Button) content.findViewById(R.id.trainingButton);
		postButton = (ImageButton) content.findViewById(R.id.postButton);

		quitButton.setOnClickListener(this);
		joinButton.setOnClickListener(this);
		createGameButton.setOnClickListener(this);
		applicationsButton.setOnClickListener(this);
		trainingButton.setOnClickListener(this);
		postButton.setOnClickListener(new PostPhotoClickListener(this, fragment));
		postButton.setOnLongClickListener(new PostLongClickListener(this, fragment));

	}

	public void updateVisibility() {
		// A null name is treated as "not loaded": the five action buttons are hidden, but
		// postButton keeps whatever visibility it had.
		if (fragment.club.getName() == null) { // Club not loaded
			joinButton.setVisibility(View.GONE);
			quitButton.setVisibility(View.GONE);
			createGameButton.setVisibility(View.GONE);
			applicationsButton.setVisibility(View.GONE);
			trainingButton.setVisibility(View.GONE);
		} else {
			// The role flags live on the fragment and persist between calls, so they are cleared
			// first; otherwise a role from an earlier club state would stick.
			this.fragment.isMember = false;
			this.fragment.canManage = false;
			this.fragment.isAdmin = false;

			// Only the creator gets canManage, and the creator is also counted as member and admin
			// without consulting the member lists.
			if (fragment.club.getCreator() != null
					&& fragment.club.getCreator()
							.equals(this.fragment.session.getUser())) {
				this.fragment.canManage = true;
				this.fragment.isMember = true;
				this.fragment.isAdmin = true;
			} else {
				this.fragment.isAdmin = this.fragment.club
						.isAdmin(this.fragment.session.getUser());
				this.fragment.isMember = this.fragment.club
						.hasMember(this.fragment.session.getUser());
			}
			if (this.fragment.canManage) {
				trainingButton.setVisibility(View.VISIBLE);
				postButton.setVisibility(View.VISIBLE);
				applicationsButton.setVisibility(View.VISIBLE);
				joinButton.setVisibility(View.GONE);
				quitButton.setVisibility(View.GONE);
				// The create-game button needs the user to have more than one club of this sport:
				// a count of 2 shows it, a count of 1 hides it.
				if (this.fragment.session.getUser().getClubsBySport(
						this.fragment.club.getSportText()).size() > 1) {
					createGameButton.setVisibility(View.VISIBLE);
				} else {
					createGameButton.setVisibility(View.GONE);
				}
			} else if (this.fragment.isAdmin) {
				trainingButton.setVisibility(View.VISIBLE);
				postButton.setVisibility(View.VISIBLE);
				applicationsButton.setVisibility(View.VISIBLE);
				joinButton.setVisibility(View.GONE);
				// Unlike the creator, an admin can quit, so the quit button stays visible.
				quitButton.setVisibility(View.VISIBLE);
				if (this.fragment.session.getUser().getClubsBySport(
						this.fragment.club.getSportText()).size() > 1) {
					createGameButton.setVisibility(View.VISIBLE);
				} else {
					createGameButton.setVisibility(View.GONE);
				}
			} else {
				trainingButton.setVisibility(View.GONE);
				applicationsButton.setVisibility(View.GONE);
				// Plain viewers always see the create-game button; the club-count check is then
				// done on click.
				createGameButton.setVisibility(View.VISIBLE);
				if (this.fragment.isMember) {
					joinButton.setVisibility(View.GONE);
					quitButton.setVisibility(View.VISIBLE);
					postButton.setVisibility(View.VISIBLE);
				} else {
					joinButton.setVisibility(View.VISIBLE);
					quitButton.setVisibility(View.GONE);
					postButton.setVisibility(View.GONE);
				}
			}
		}

	}

	// ~~~~~~~~~~~~~ Interactions ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~//

	@Override
	public void onClick(View v) {
		if (v == joinButton) {
			fragment.toggleMembership(true);
		} else if (v == quitButton) {
			fragment.toggleMembership(false);
		}
		else if (v == createGameButton) {
			// An empty list of same-sport clubs shows a toast asking the user to create one,
			// instead of opening the game form.
			if (fragment.session.getUser().getClubsBySport(fragment.club.getSportText()).size() <= 0) {
				Toast.makeText(fragment.getActivity(), "没有可管理的同类型俱乐部，创建一个吧！",
						Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.setClass(fragment.getActivity(),
						GameCreateActivity.class);
				intent.putExtra("club", fragment.club.getClubId());
				fragment.startActivity(intent);
			}
		} else if (v == trainingButton) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(),
					TrainingPlanCreateActivity.class);
			intent.putExtra("club", fragment.club.getClubId());
			fragment.startActivity(intent);
		} else if (v == applicationsButton) {
			Intent intent = new Intent();
			intent.setClass(fragment.getActivity(),
					ClubApplicationsActivity.class);
			// This screen reads the ID under "club_id", while the game and training screens use
			// "club".
			intent.putExtra("club_id", fragment.club.getClubId());
			fragment.startActivity(intent);

		}
	}

}
