/*
 * Receives one game loaded for an account game entry. It appends the game as a SectionItem to the
 * list that MyHomeFragment.refreshGames gave the game section, marking unread entries and clearing
 * the newup flag.
 */
package com.dalrerix.yoclubs;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.model.Game;

import java.util.List;

class GameLoadCallback extends CancellableTask {
	final MyHomeFragment fragment;
	final AccountGame game;
	final List gameList;

	GameLoadCallback(MyHomeFragment fragment, AccountGame game, List gameList) {
		this.fragment = fragment;
		this.game = game;
		this.gameList = gameList;
	}

	public void onGameLoaded(Game game) {
	}

	@Override
	public void deliver(Object result) {
        this.onGameLoaded((Game) result);
	}

	public void addGame(Game game) {
		if (game != null) {
			SectionItem item = new SectionItem(this.fragment, game);
			// The newup flag is consumed on the first successful load, which also saves the
			// entry in the local game store.
			if (this.game.getNewup()) {
				this.game.setNewup(false);
				this.fragment.app.getDataStore().getAccountGameDao().update(this.game);
			}
			if (this.game.getNotRead()) {
				item.unreadEntry = this.game;
			}
			this.gameList.add(item);
			// The section shows at most two rows, so only the first and second items change what
			// is visible; a third item lands at index 2 and triggers no rebind.
			if (this.gameList.size() == 1 || this.gameList.size() == 2) {
				this.fragment.gameSection.rotate();
			}
		}
	}

	@Override
	public void onResponse(Object data) {
		this.addGame((Game) data);
	}
}
