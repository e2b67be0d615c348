/*
 * Shows up to two games of the home screen's game section, one inflated row per item. rotate first
 * removes rows past the current item count. It then creates any missing row with its MatchCard and
 * click listener, and rebinds every visible row to its item. itemViews and presenters stay paired
 * by index.
 */
package com.dalrerix.yoclubs;

import android.view.LayoutInflater;
import android.view.View;

import com.dalrerix.yoclubs.game.MatchCard;
import com.dalrerix.yoclubs.model.Game;

class GameSectionHolder extends ViewHolder {
    View[] itemViews;
	MatchCard[] presenters;
	final int rowCount;
	final MyHomeFragment fragment;

	GameSectionHolder(MyHomeFragment fragment, View container) {
		super(fragment, container);
		this.rowCount = 2;
        this.itemViews = new View[2];
        this.presenters = new MatchCard[2];
		this.fragment = fragment;
	}

	@Override
	public void rotate() {
		super.rotate();
        // Trims the rows past the item count, such as a second row when one item is left.
        if (this.items.size() < this.rowCount) {
            // Counts down from the last row, so rows are dropped from the end and row 0 is removed
            // only when no items remain.
            for (int i = this.rowCount - 1; i >= this.items.size(); i--) {
                if (this.itemViews[i] != null) {
                    this.container.removeView(this.itemViews[i]);
                    this.itemViews[i] = null;
                    this.presenters[i] = null;
                }
            }
        }
        if (this.items.size() != 0) {
            for (int i = 0; i < this.items.size() && i < this.rowCount; i++) {
                SectionItem item = (SectionItem) this.items.get(i);
                Game game = (Game) item.data;
                if (this.itemViews[i] == null) {
                    this.itemViews[i] = LayoutInflater.from(this.fragment.app).inflate(R.layout.item_game, this.container, false);
					this.presenters[i] = new MatchCard(this.fragment.app.getImageLoader());
					this.presenters[i].bindViews(this.itemViews[i]);
                    // Appended at the end of the container; since trimming only removes trailing
                    // rows, the rows stay in index order.
                    this.container.addView(this.itemViews[i]);
                    this.itemViews[i].setOnClickListener(new GameItemClickListener(this, i));
                }
                this.presenters[i].bind(game);
            }
        }
	}
}
