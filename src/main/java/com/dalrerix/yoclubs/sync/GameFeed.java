/*
 * Keeps the stored AccountGame rows for one account in step with the game timeline. loadNewer and
 * loadOlder fetch pages through BaseFeed. The wrapping callbacks turn each page into a ChangeSet
 * with toItemMap, write it with saveAll or mergeGames, and then call syncAccountFields to store
 * the maxId and sinceId cursors on the Account row. Only the first map of a ChangeSet is written,
 * so a game whose greatest-keyed event in the page has code 10 gets no row.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.Account;
import com.dalrerix.yoclubs.data.AccountDao;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.data.AccountGameDao;
import com.dalrerix.yoclubs.data.DaoSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameFeed extends BaseFeed {
	String accountId;
	private DaoSession session;

	public GameFeed(ApplicationEx app, String userId, String maxId, String sinceId) {
		super(app, "game", "/ground/home_timeline", "events", new GameEventParser());
		this.maxId = maxId;
		this.sinceId = sinceId;

		this.accountId = userId;
		this.session = app.getDataStore();
	}

	ChangeSet toItemMap(List items) {
		ChangeSet cmap = new ChangeSet();

		Iterator it = items.iterator(); 
		while (it.hasNext()) {
			GameEvent event = (GameEvent)it.next();
			// Keeps one event per game id, the one with the greatest key. Code 10 goes to the
			// second map, which saveAll and mergeGames never read.
			switch (event.eventCode) {
			case 10:
				cmap.putSecond(event.game, event);
				break;
			default:
				cmap.putFirst(event.game, event);
				break;
			}
		}
		return cmap;
	}

	/**
	 * Finds the Account by the service manager's user id rather than by accountId, and expects
	 * that row to exist. Each non-null cursor is copied when it differs ignoring case, and one
	 * update covers both.
	 */
	final void syncAccountFields() {
		boolean dirty = false;

		AccountDao sa = session.getAccountDao();
		de.greenrobot.dao.query.QueryBuilder saBuilder = sa.queryBuilder();

		saBuilder.where(AccountDao.Properties.UserId.eq(app.getServiceManager().getUserId()));
		Account acct = (Account) saBuilder.unique();
		
		if (maxId != null) {
			if (!maxId.equalsIgnoreCase(acct.getGameMaxId())) {
				acct.setGameMaxId(maxId);
				dirty = true;
			}
		}
		if (sinceId != null) {
			if (!sinceId.equalsIgnoreCase(acct.getGameSinceId())) {
				acct.setGameSinceId(sinceId);
				dirty = true;
			}
		}
		if (dirty) {
			sa.update(acct);
		}
	}
	
	/**
	 * When given an existing row, overwrites it so that insertOrReplaceInTx updates it. Either way
	 * the row is flagged newup and notRead, with the event key as timeId.
	 */
	private void addGameRecord(AccountGame game, GameEvent event, List toSync) {
		if (game == null) {
			game = new AccountGame();
		}

		game.setGameId(event.game);
		game.setNewup(true);
		game.setNotRead(true);
		game.setTimeId(event.getKey());
		game.setUserId(accountId);
		
		toSync.add(game);
	}

	public void loadNewer(final int pageSize, final ListResponseCallback handler) {
		super.fetchNewer(pageSize, new GameLoadCallback(this, handler, pageSize));
	}

	/**
	 * Writes every first-map event without any lookup. GameLoadCallback calls it only after
	 * deleting all rows for the account.
	 */
	public void saveAll(ChangeSet items) {

		AccountGameDao sta = app.getDataStore().getAccountGameDao();
		List toSync = new ArrayList();

		Set<Map.Entry> eset = items.getFirst().entrySet();
		for (Map.Entry pairs : eset) {
			GameEvent event = (GameEvent)pairs.getValue();
			addGameRecord(null, event, toSync);
		}
		if (toSync.size() > 0) {
			sta.insertOrReplaceInTx(toSync);
		}
	}

	public void loadOlder(final int pageSize, final ListResponseCallback handler) {
		super.fetchOlder(pageSize, new GameOlderCallback(this, handler));

	}

	public void mergeGames(ChangeSet items) {
		AccountGameDao sta = app.getDataStore().getAccountGameDao();
		AccountGame dup;
		ArrayList toSync = new ArrayList();

		Set<Map.Entry> eset = items.getFirst().entrySet();
		for (Map.Entry pairs : eset) {
			GameEvent event = (GameEvent)pairs.getValue();

            de.greenrobot.dao.query.QueryBuilder sg = sta.queryBuilder();
			de.greenrobot.dao.query.WhereCondition sgWhere = sg.and(
					AccountGameDao.Properties.UserId.eq(accountId), 
					AccountGameDao.Properties.GameId.eq(event.game));

			dup = (AccountGame) sg.where(sgWhere).unique();

			// Writes only when no row exists or when the stored timeId sorts before the event key,
			// ignoring case. For example, stored "5a1" against event "5a2" compares negative, so
			// the row is updated.
			if ((dup == null) || (dup.getTimeId().compareToIgnoreCase(event.getKey()) < 0)) {
				addGameRecord(dup, event, toSync);
			}  
		}
		if (toSync.size() > 0) {
			sta.insertOrReplaceInTx(toSync);
		}
	}




}
