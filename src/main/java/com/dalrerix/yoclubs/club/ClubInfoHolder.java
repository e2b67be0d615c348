/*
 * Shows a read-only club summary. The constructor finds each view and attaches click and touch
 * listeners, and bindClub fills the views from a Club; it is called directly or through onResponse
 * when a club arrives. The listeners read the shared club field at click time, so before binding
 * they see null and either do nothing or show a message. The owner's name and avatar are filled
 * later by a separate user request through OwnerLoadCallback.
 */
package com.dalrerix.yoclubs.club;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.UserAvatarAdapter;
import com.dalrerix.yoclubs.model.Club;
import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.ui.HorizontalListView;

import java.util.List;

public class ClubInfoHolder extends CancellableTask {
	HttpImageView photoImage, badgeImage, ownerAvatar;
	TextView nameText, memberCountText, ownerName, addressText, feeText, timeText, descriptionText;
	HorizontalListView memberList;
	
	LinearLayout membersRow, ownerRow, addressRow;
	ApplicationEx app;
	Context context;
	Club club;
	/**
	 * Uses the application context to reach ApplicationEx; context itself is kept for the
	 * listeners to start activities.
	 */
	public ClubInfoHolder(Context context,View view) {
		this.context = context;
		app = (ApplicationEx)context.getApplicationContext();
		photoImage = (HttpImageView) view.findViewById(R.id.image_photo);
		badgeImage = (HttpImageView) view.findViewById(R.id.image_badge);
		nameText = (TextView) view.findViewById(R.id.text_name);
		memberCountText = (TextView) view.findViewById(R.id.text_members);
		memberList = (HorizontalListView) view.findViewById(R.id.hlistview_members);
		
		ownerAvatar =  (HttpImageView) view.findViewById(R.id.image_profile);
		ownerName =  (TextView) view.findViewById(R.id.text_owner);
		addressText = (TextView) view.findViewById(R.id.text_address);
		feeText = (TextView) view.findViewById(R.id.text_fee);
		timeText = (TextView) view.findViewById(R.id.text_time);
		descriptionText = (TextView) view.findViewById(R.id.text_description);
		
		membersRow = (LinearLayout) view.findViewById(R.id.layout_members);
		ownerRow = (LinearLayout) view.findViewById(R.id.layout_owner);
		addressRow = (LinearLayout) view.findViewById(R.id.layout_address);
		memberList.setOnTouchListener(new HorizontalTouchListener(this));
		ownerRow.setOnClickListener(new OpenUserClickListener(this));
		addressRow.setOnClickListener(new OpenMapClickListener(this));
		photoImage.setOnClickListener(new PhotoClickListener(this));
	}
	
	public void bindClub(Club club){
		this.club = club;
		// club is stored before the null check, so binding null also makes the listeners that read
		// holder.club act as if no club were shown.
		if(club==null)return;
		// Each field is written only when its value is non-null, so a reused holder keeps an
		// earlier club's text wherever the new club has none.
		if(club.getBadge()!=null){
			photoImage.loadThumbnail(club.getBadge(), app.getImageLoader());
		}
		if(club.getSport()!=null){
			badgeImage.setCustomImageResource(SportType.iconOf(club.getSport()));
		}
		
		memberCountText.setText(String.valueOf(club.getMembersNow()));
		if(club.getName()!=null){
			nameText.setText(club.getName());
		}
		if(club.getAddress()!=null){
			addressText.setText(club.getAddress());
		}
		// A location highlights the address, matching OpenMapClickListener, which opens the map
		// only when a location exists.
		if(club.getLocation()!=null){
			addressText.setTextColor(app.getResources().getColor(R.color.highlight_inverse));
		}
		if(club.getCreatedAt()!=null){
			feeText.setText(DateFormats.formatDate(club.getCreatedAt()));
		}
		if(club.getStartedAt()!=null){
			timeText.setText(DateFormats.formatDate(club.getStartedAt()));
		}
		if(club.getIntro()!=null){
			descriptionText.setText(club.getIntro());
		}
		if(club.getCreator()!=null){
			// Loads the creator by id asynchronously; ownerName and ownerAvatar stay unchanged
			// until OwnerLoadCallback runs.
			app.getServiceManager().loadUser(club.getCreator().getId(), false, new OwnerLoadCallback(this));
		}
		List memberIds = club.getMembers();
		// A fresh adapter is made on every bind.
		UserAvatarAdapter adapter = new UserAvatarAdapter(context, memberIds);
		memberList.setAdapter(adapter);
		
		// This listener captures the club passed in, rather than reading the field at click time.
		membersRow.setOnClickListener(new ClubMembersClickListener(this, club));

	}

	@Override
	public void onResponse(Object object) {
		bindClub((Club) object);
		
	}
}
