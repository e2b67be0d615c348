/*
 * Shows one match card for each AccountGame, and the service manager fills each card
 * asynchronously. setGames swaps the backing list and redraws the list. getView reuses a recycled
 * card found through its MatchCard tag, cancels that card's pending load, and then asks loadGame
 * to fill it for the new position. A game flagged newup is loaded once with that flag; the flag is
 * then cleared and saved through the DAO, so later bindings pass false.
 */
package com.dalrerix.yoclubs.game;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.data.AccountGame;

import java.util.List;

public class GameAdapter extends BaseAdapter {

	private List games;
	private ApplicationEx app;
	private LayoutInflater inflater;

	public GameAdapter(ApplicationEx application) {
		Log.e("GameAdapter", "create");
		this.app = application;
		this.inflater = LayoutInflater.from(application);
	}

	public void setGames(List games) {
		this.games = games;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (games == null) {
			Log.e("GameAdapter", "list is null");
			// A list that has not been set yet shows as an empty list, so nothing fails before
			// setGames is called.
			return 0;
		}
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return (games == null) ? null : games.get(position); 
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchCard holder = null;
		View view = null;
		if (convertView != null) {
			Object tag = convertView.getTag();
			if (tag instanceof MatchCard) {
				holder = (MatchCard) tag;
			}
		}
		if (holder == null) {
			view = inflater.inflate(R.layout.match_card, parent, false);
			holder = new MatchCard(app.getImageLoader());
			holder.bindViews(view);
			view.setTag(holder);
		} else {
			// Cancelling first stops a load started for the card's previous position from filling
			// it after it has been reused for this one.
			holder.cancel();
			view = convertView;
		}

		AccountGame game = (AccountGame) getItem(position);
		// getNewup is read here, before it is cleared below, so the first binding after a game is
		// flagged still passes true.
		app.getServiceManager().loadGame(game.getGameId(), game.getNewup(), holder);

		if (game.getNewup()) {
			game.setNewup(false);
			app.getDataStore().getAccountGameDao().update(game);
		}

		return view;
	}

}
