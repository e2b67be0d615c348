/*
 * Shows the first club of the home screen's club section as one card. rotate inflates the card
 * once, inserts it as the container's first child and rebinds it to items.get(0) on each call. An
 * empty item list removes the card.
 */
package com.dalrerix.yoclubs;

import android.view.LayoutInflater;
import android.view.View;

import com.dalrerix.yoclubs.club.ClubCardHolder;
import com.dalrerix.yoclubs.model.Club;

class ClubSectionHolder extends ViewHolder {

    ClubCardHolder clubCard;
	final MyHomeFragment fragment;
	View clubView;

	ClubSectionHolder(MyHomeFragment fragment, View container) {
		super(fragment, container);
        this.clubView = null;
        this.clubCard = new ClubCardHolder(fragment.app.getImageLoader());
		this.fragment = fragment;
	}

	@Override
	public void rotate() {
		super.rotate();
		if (this.items.size() <= 0) {
			if (this.clubView != null) {
				this.container.removeView(this.clubView);
				this.clubView = null;
			}
		} else {
			Club club = (Club) ((SectionItem) this.items.get(0)).data;
			if (this.clubView == null) {
				this.clubView = LayoutInflater.from(this.fragment.app).inflate(R.layout.item_club, this.container, false);
				this.container.addView(this.clubView, 0);
                this.clubCard.findViews(this.clubView);
				// Attached only when the card is inflated; the listener reads the holder's first
				// item at click time, so later rebinds need no new listener.
				this.clubView.setOnClickListener(new ClubItemClickListener(this));
			}
            this.clubCard.bindFull(club);
		}
	}
}
