/*
 * Binds the club edit form and turns taps on its rows into edits staged on the fragment. bindData
 * fills the rows from the stored club. onClick records the tapped view in fragment.editTarget and
 * opens the matching editor: an image source dialog, text input, map search, date picker or
 * disband confirmation. Edits land in fragment fields such as intro, location, startDate,
 * geoPoint, description and badgeBitmap, and submitChanges later collects the non-null ones into a
 * single update.
 */
package com.dalrerix.yoclubs.club;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.MapSearchActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.model.GeoPoint;
import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.ui.DateTimePicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClubInfoEditHolder implements android.view.View.OnClickListener {

	final ClubInfoEditFragment fragment;

	// View bindings
	protected LinearLayout avatarContainer;
	protected HttpImageView avatarImage;
	protected LinearLayout descriptionContainer;
	protected TextView descriptionText;
	protected LinearLayout typeContainer;
	protected TextView typeText;
	protected LinearLayout logoContainer;
	protected HttpImageView leaderAvatar;
	protected TextView leaderName;
	protected LinearLayout startTimeContainer;

	protected TextView startTimeText;
	protected LinearLayout locationContainer;
	protected TextView locationText;
	protected LinearLayout introContainer;
	protected TextView introText;
	protected Button disbandButton;

	// ~~~~~~~~~~~~~ Interactions ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~//

	final void submitChanges() throws JSONException {
		// Only staged fields are sent, and a null field means unchanged; for example, editing just
		// the intro yields {"intro": ...} and leaves name, address, started_at and loc out.
		JSONObject updateInfo = new JSONObject();
		if (this.fragment.intro != null)
			updateInfo.put("intro", this.fragment.intro);
		if (this.fragment.location != null)
			updateInfo.put("address", this.fragment.location);
		if (this.fragment.startDate != null)
			updateInfo.put("started_at",
					DateFormats.formatIso(this.fragment.startDate));
		if (this.fragment.geoPoint != null) {
			// The coordinate pair is written longitude first, then latitude.
			JSONArray lonlat = new JSONArray();
			lonlat.put(this.fragment.geoPoint.getLongitude());
			lonlat.put(this.fragment.geoPoint.getLatitude());
			updateInfo.put("loc", lonlat);

		}
		// The edited description is sent under the "name" key, matching bindData, which shows
		// club.getName() in descriptionText.
		if (this.fragment.description != null)
			updateInfo.put("name", this.fragment.description);

		// With no field changes and no new badge image there is nothing to send, so the screen
		// simply closes; a badge alone still goes through uploadBadgeAndSave with an empty update.
		if (updateInfo.length() == 0 && fragment.badgeBitmap == null) {
			this.fragment.getActivity().finish();

		} else {
			this.fragment.uploadBadgeAndSave(updateInfo);
		}

	}

	// ~~~~~~~~~~~~~ Data binding ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~//

	public ClubInfoEditHolder(ClubInfoEditFragment fragment, View content) {
		this.fragment = fragment;

		avatarContainer = (LinearLayout) content
				.findViewById(R.id.avatarContainer);
		avatarImage = (HttpImageView) content.findViewById(R.id.avatarImage);
		// Only the avatar, description, start time, location and intro rows plus the disband
		// button are given this listener; the type and logo rows get none here.
		avatarContainer.setOnClickListener(this);
		descriptionContainer = (LinearLayout) content
				.findViewById(R.id.descriptionContainer);
		descriptionText = (TextView) content.findViewById(R.id.descriptionText);
		descriptionContainer.setOnClickListener(this);
		typeContainer = (LinearLayout) content.findViewById(R.id.typeContainer);
		typeText = (TextView) content.findViewById(R.id.typeText);
		logoContainer = (LinearLayout) content.findViewById(R.id.logoContainer);
		leaderAvatar = (HttpImageView) content.findViewById(R.id.leaderAvatar);
		leaderName = (TextView) content.findViewById(R.id.leaderName);
		startTimeContainer = (LinearLayout) content
				.findViewById(R.id.startTimeContainer);
		startTimeText = (TextView) content.findViewById(R.id.startTimeText);
		startTimeContainer.setOnClickListener(this);
		locationContainer = (LinearLayout) content
				.findViewById(R.id.locationContainer);
		locationText = (TextView) content.findViewById(R.id.locationText);
		locationContainer.setOnClickListener(this);
		introContainer = (LinearLayout) content
				.findViewById(R.id.introContainer);
		introText = (TextView) content.findViewById(R.id.introText);
		introContainer.setOnClickListener(this);

		disbandButton = (Button) content.findViewById(R.id.disbandButton);
		disbandButton.setOnClickListener(this);
	}

	/**
	 * Shows the stored club values, not staged edits. The club must have a creator with a profile,
	 * since both are dereferenced for the leader row.
	 */
	public void bindData() {

		avatarImage.loadThumbnail(fragment.club.getBadgeUrl(),
				this.fragment.app.getImageLoader());
		descriptionText.setText(fragment.club.getName());
		typeText.setText(SportType.labelOf(fragment.club.getSportText()));

		if (fragment.club.getStartedAt() != null) {
			startTimeText.setText(DateFormats.formatDate(fragment.club
					.getStartedAt()));
		} else {
			// An absent start date shows an empty field.
			startTimeText.setText("");
		}
		leaderAvatar.loadThumbnail(fragment.club.getCreator().getProfile()
				.getAvatarUrl(), fragment.app.getImageLoader());
		leaderName.setText(fragment.club.getCreator().getProfile()
				.getNickname());
		locationText.setText(fragment.club.getAddress());
		introText.setText(fragment.club.getIntro());
	}

	@Override
	public void onClick(View v) {
		// Recorded before branching, so editTarget holds the tapped view in every branch,
		// including the disband button.
		this.fragment.editTarget = v;
		if (v == avatarContainer) {
			String[] items = new String[] { "拍照", "图片" };
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					this.fragment.getActivity(),
					android.R.layout.select_dialog_item, items);
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.fragment.getActivity());
			builder.setTitle("选择图片");
			builder.setAdapter(adapter, new AvatarPickDialogListener(this));

			builder.create().show();
		} else if (v == descriptionContainer) {
			this.fragment.showInputDialog(
					v, InputType.TYPE_CLASS_TEXT,
					R.string.hint_club_description,
					this.descriptionText.getText().toString());
		} else if (v == introContainer) {
			this.fragment
					.showInputDialog(
							v,
							InputType.TYPE_CLASS_TEXT,
							R.string.hint_club_intro, this.introText.getText()
									.toString());
		} else if (v == locationContainer) {
			// Staged values win over stored ones, so reopening the map after an unsaved pick
			// starts from that pick; each extra is added only when its value is non-null.
			GeoPoint loc = this.fragment.geoPoint == null ? this.fragment.club
					.getCoordinate() : this.fragment.geoPoint;
			String addr = this.fragment.location == null ? this.fragment.club
					.getAddress() : this.fragment.location;
			Intent intent = new Intent(fragment.getActivity(),
					MapSearchActivity.class);
			if (loc != null) {
				intent.putExtra("lon", loc.getLongitude());
				intent.putExtra("lat", loc.getLatitude());
			}
			if (addr != null) {
				intent.putExtra("addr", addr);
			}
			// Request code 1 identifies the map search result.
			this.fragment.startActivityForResult(intent, 1);

		} else if (v == startTimeContainer) {
			// The picker starts from the staged date if there is one, otherwise from the club's
			// stored start date.
			DateTimePicker.show(this.fragment.getActivity(),
					this.fragment.startDate == null ? this.fragment.club
							.getStartedAt() : this.fragment.startDate,
					new StartTimePickListener(this));
		} else if (v == disbandButton) {
			// Cancel does nothing; only the confirm button sends the dismiss request through
			// DisbandConfirmListener.
			new AlertDialog.Builder(fragment.getActivity())
					.setTitle("危险")
					.setMessage("一旦解散将无法再恢复")
					.setNegativeButton("取消", null)
					.setPositiveButton("解散",
							new DisbandConfirmListener(this)).show();
		}
	}

}
