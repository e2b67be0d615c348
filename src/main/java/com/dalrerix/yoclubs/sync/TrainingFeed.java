/*
 * Keeps the stored AccountTraining rows for one account in step with the training timeline, using
 * event code 8 in the role that code 10 has for games. Pages fetched through BaseFeed become a
 * ChangeSet through toItemMap. saveAll and mergeTrainings write only its first map, and
 * syncAccountFields stores the cursors in the Account row's training fields.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.Account;
import com.dalrerix.yoclubs.data.AccountDao;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.data.AccountTrainingDao;
import com.dalrerix.yoclubs.data.DaoSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainingFeed extends BaseFeed {
	String accountId;
	private DaoSession session;

	/**
	 * maxId and sinceId seed the cursors, so the first requests already send max_id or since_id.
	 */
	public TrainingFeed(ApplicationEx app, String userId, String maxId, String sinceId) {
		super(app, "training", "/ground/training_timeline", "events", new TrainingEventParser());

		this.accountId = userId;
		this.maxId = maxId;
		this.sinceId = sinceId;
		
		this.session = app.getDataStore();
		
	}

	ChangeSet toItemMap(List items) {
		ChangeSet cmap = new ChangeSet();

		Iterator it = items.iterator(); 
		while (it.hasNext()) {
			TrainingEvent event = (TrainingEvent)it.next();

			// Keeps one event per training id, the one with the greatest key. A code 8 event lands
			// in the second map, which is never written, and it also evicts an older first-map
			// event for the same training.
			switch (event.eventCode) {
			case 8:
				cmap.putSecond(event.training, event);
				break;
			default:
				cmap.putFirst(event.training, event);
				break;
			}
		}
		return cmap;
	}
	
	
	/**
	 * Finds the Account by the service manager's user id rather than by accountId. Each non-null
	 * cursor is copied when it differs ignoring case, and one update covers both.
	 */
	final void syncAccountFields() {
		boolean dirty = false;

		AccountDao sa = session.getAccountDao();
		de.greenrobot.dao.query.QueryBuilder saBuilder = sa.queryBuilder();

		saBuilder.where(AccountDao.Properties.UserId.eq(app.getServiceManager().getUserId()));
		Account acct = (Account) saBuilder.unique();
		
		if (maxId != null) {
			if (!maxId.equalsIgnoreCase(acct.getTrainingMaxId())) {
				acct.setTrainingMaxId(maxId);
				dirty = true;
			}
		}
		if (sinceId != null) {
			if (!sinceId.equalsIgnoreCase(acct.getTrainingSinceId())) {
				acct.setTrainingSinceId(sinceId);
				dirty = true;
			}
		}
		
		if (dirty) {
			sa.update(acct);
		}
	}



	/**
	 * When given an existing row, overwrites it so that insertOrReplaceInTx updates it. Otherwise
	 * it builds a new row. Either way the row is marked newup and notRead, with the event key as
	 * timeId.
	 */
	private void addTrainingRecord(AccountTraining training, TrainingEvent event, List toSync) {
		if (training == null) {
			training = new AccountTraining();
		}

		training.setTrainingId(event.training);
		training.setNewup(true);
		training.setNotRead(true);
		training.setTimeId(event.getKey());
		training.setUserId(accountId);

		toSync.add(training);
	}

	public void loadNewer(final int pageSize, final ListResponseCallback handler) {
		// The page first passes through NewerCallback, which moves the cursors, before it reaches
		// the wrapping callback.
		super.fetchNewer(pageSize, new TrainingCleanupCallback(this, handler, pageSize));
	}

	/**
	 * Writes every first-map event without looking up stored rows.
	 */
	public void saveAll(ChangeSet items) {
		AccountTrainingDao sta = app.getDataStore().getAccountTrainingDao();
		List toSync = new ArrayList();
		
		Set<Map.Entry> eset = items.getFirst().entrySet();
		for (Map.Entry pairs : eset) {
			TrainingEvent event = (TrainingEvent)pairs.getValue();
			addTrainingRecord(null, event, toSync);
		}
		if (toSync.size() > 0) {
			sta.insertOrReplaceInTx(toSync);
		}
	}

	public void loadOlder(final int pageSize, final ListResponseCallback handler) {
		super.fetchOlder(pageSize, new TrainingOlderCallback(this, handler));

	}

	public void mergeTrainings(ChangeSet items) {
		AccountTrainingDao sta = app.getDataStore().getAccountTrainingDao();
		AccountTraining dup;
		ArrayList toSync = new ArrayList();

		Set<Map.Entry> eset = items.getFirst().entrySet();
		for (Map.Entry pairs : eset) {
			TrainingEvent event = (TrainingEvent)pairs.getValue();

            de.greenrobot.dao.query.QueryBuilder sg = sta.queryBuilder();
			de.greenrobot.dao.query.WhereCondition sgWhere = sg.and(
					AccountTrainingDao.Properties.UserId.eq(accountId), 
					AccountTrainingDao.Properties.TrainingId.eq(event.training));

			dup = (AccountTraining) sg.where(sgWhere).unique();

			// Writes only when no row exists or when the stored timeId sorts before the event key,
			// ignoring case. An event with a smaller key never overwrites the stored row.
			if ((dup == null) || (dup.getTimeId().compareToIgnoreCase(event.getKey()) < 0)) {
				addTrainingRecord(dup, event, toSync);
			}  
		}
		if (toSync.size() > 0) {
			sta.insertOrReplaceInTx(toSync);
		}
	}
}
