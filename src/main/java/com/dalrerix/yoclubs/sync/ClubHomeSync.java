/*
 * Syncs the current account's club home timeline. load fetches up to 100 newer events through
 * BaseFeed and hands them to ClubLoadListener. diffEvents sorts events into a first set of clubs
 * to record, a second set of clubs to drop, and a caller-owned list of join events. persistChanges
 * turns the two sets into AccountClub rows and updates the in-memory user, saveNotifications
 * stores a notification row for each event with an overview, and syncAccount saves the feed's
 * maxId and sinceId on the Account row.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.QueryBuilder;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.Account;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.data.AccountClubDao;
import com.dalrerix.yoclubs.data.AccountClubNotification;
import com.dalrerix.yoclubs.data.AccountClubNotificationDao;
import com.dalrerix.yoclubs.data.AccountDao;
import com.dalrerix.yoclubs.data.DaoSession;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.Club;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClubHomeSync extends BaseFeed {
    boolean clubsPending = false;
    AccountManager accountManager;
    private DaoSession session;
    /**
     * The account's user id, compared with overview.userId and used in every row query.
     */
    String userId;

    public ClubHomeSync(ApplicationEx app, String _accountId, String _maxId, String _sinceId) {
        super(app, "club", "/club/home_timeline", "events", new ClubEventParser());
        accountManager = app.getServiceManager();
        maxId = _maxId;
        sinceId = _sinceId;
        userId = _accountId;
        session = app.getDataStore();
    }

    /**
     * Event types 0, 1, 6 and 16 go to the first set. Types 9 and 10 go there too and are also
     * queued in joinEvents when they carry an overview, while type 11 is only queued. Type 14 goes
     * to the second set and removes queued join events for that club. Types 3, 4, 5, 7 and 8 and
     * any unlisted type are ignored. joinEvents belongs to the caller and is changed in place.
     */
    ChangeSet diffEvents(List newItems, List joinEvents) {
        ChangeSet diff = new ChangeSet();
        for(Object ob : newItems) {
            ClubEvent event = (ClubEvent)ob;
            switch(event.eventType) {
                case 0:
                case 1:
                    diff.putFirst(event.clubId, event);
                    break;
                case 2:
                    // An event about the current user goes to the second set and drops queued join events of that club
                    if(event.overview == null || event.overview.userId == null || !event.overview.userId.equals(userId)) {
                        diff.putFirst(event.clubId, event);
                        if (event.overview != null) {
                            joinEvents.add(event);
                        }
                    }
                    else {
                        diff.putSecond(event.clubId, event);
                        for (Iterator it = joinEvents.iterator(); it.hasNext();) {
                            ClubEvent e = (ClubEvent)it.next();
                            if (e.clubId.equals(event.clubId)) {
                                it.remove();
                            }
                        }
                    }
                    break;
                case 3:
                    break;
                case 4:
                case 5:
                    break;
                case 6:
                case 16:
                    diff.putFirst(event.clubId, event);
                    break;
                case 7:
                case 8:
                    break;
                case 9:
                case 10:
                    diff.putFirst(event.clubId, event);
                    if(event.overview != null) {
                        joinEvents.add(event);
                    }
                    break;
                case 11:
                    if(event.overview != null) {
                        joinEvents.add(event);
                    }
                    break;
                case 14:
                    diff.putSecond(event.clubId, event);
                    for (Iterator it = joinEvents.iterator(); it.hasNext();) {
                        ClubEvent e = (ClubEvent)it.next();
                        if (e.clubId.equals(event.clubId)) {
                            it.remove();
                        }
                    }
                    break;
            }
        }
        return diff;
    }

    /**
     * Finds the Account row by the service manager's user id and writes only when a non-null id
     * differs ignoring case; for example, maxId "A1" against a stored "a1" writes nothing.
     */
    final void syncAccount() {
        AccountDao dao = session.getAccountDao();
        de.greenrobot.dao.query.QueryBuilder qb = dao.queryBuilder();
        qb.where(AccountDao.Properties.UserId.eq(app.getServiceManager().getUserId()), new de.greenrobot.dao.query.WhereCondition[0]);
        boolean stateDirty = false;
        Account ar = (Account)qb.unique();
        if (maxId != null && !maxId.equalsIgnoreCase(ar.getMaxId())) {
            ar.setMaxId(maxId);
            stateDirty = true;
        }
        if (sinceId != null && !sinceId.equalsIgnoreCase(ar.getSinceId())) {
            ar.setSinceId(sinceId);
            stateDirty = true;
        }
        if (stateDirty) dao.update(ar);
    }

    /**
     * For each club in the first set, an existing row is refilled, or a new row is created when
     * forceUpdate is set, and the club is loaded asynchronously; without forceUpdate, a club with
     * no row yet gets nothing. Clubs in the second set lose all their rows and are removed from
     * the user's club list.
     */
    void persistChanges(ChangeSet diff, boolean forceUpdate) {
        if(null != diff) {
            AccountClubDao badges = app.getDataStore().getAccountClubDao();

            ArrayList<AccountClub> records = new ArrayList<AccountClub> ();

            for(Map.Entry entry : (Set<Map.Entry>) diff.getFirst().entrySet()) {
                ClubEvent event = (ClubEvent) entry.getValue();

                // Query AccountRecord
                de.greenrobot.dao.query.QueryBuilder qb = badges.queryBuilder();
                qb.where(qb.and(
                        AccountClubDao.Properties.UserId.eq(userId),
                        AccountClubDao.Properties.ClubId.eq(event.clubId),
                        new de.greenrobot.dao.query.WhereCondition[0]),
                        new de.greenrobot.dao.query.WhereCondition[0]);
                List<AccountClub> ars = qb.list();
                AccountClub ar = null;
                // With duplicates, ar stays null, so a new record replaces them even when
                // forceUpdate is false.
                if (ars.size() > 1) {
                    badges.deleteInTx(ars);
                }
                else if (ars.size() > 0) {
                    ar = ars.get(0);
                }
                if (forceUpdate || ars.size() > 0) {
                    fillEvent(ar, event, "join", records);
                    // The loaded Club reaches ClubJoinCallback, which adds its id to the user's
                    // club list if it is absent.
                    accountManager.loadClub(event.clubId, true, new ClubJoinCallback(this));
                }
            }

            // Every row collected in the loop is written in one transaction; a reused entity is
            // replaced in place.
            badges.insertOrReplaceInTx(records);

            for(Map.Entry entry : (Set<Map.Entry>) diff.getSecond().entrySet()) {
                ClubEvent event = (ClubEvent) entry.getValue();

                // Query AccountRecord
                de.greenrobot.dao.query.QueryBuilder qb = badges.queryBuilder();
                qb.where(qb.and(
                        AccountClubDao.Properties.UserId.eq(userId),
                        AccountClubDao.Properties.ClubId.eq(event.clubId),
                        new de.greenrobot.dao.query.WhereCondition[0]),
                        new de.greenrobot.dao.query.WhereCondition[0]);
                List<AccountClub> ars = qb.list();
                // The club is removed from the in-memory user even when no row existed.
                if (ars.size() > 0) badges.deleteInTx(ars);
                accountManager.getUser().removeClubById(event.clubId);
            }
        }
    }

    /**
     * Same as fillEvent, except that timeId is the feed's current maxId and the club id comes from
     * the Club.
     */
    void fillMembership(AccountClub dst, Club club, String type, List records) {
        if (dst == null) {
            dst = new AccountClub();
        }

        dst.setTimeId(this.maxId);
        dst.setType(type);
        dst.setUserId(userId);
        dst.setClubId(club.getClubId());

        dst.setNewup(true);
        dst.setNotRead(true);
        records.add(dst);
    }

    /**
     * The type column holds the membership type, for example "join".
     */
    private void fillEvent(AccountClub dst, ClubEvent event, String type, List records) {
        if (dst == null) {
            dst = new AccountClub();
        }

        // The event id becomes the row's timeId.
        dst.setTimeId(event.getKey());
        dst.setType(type);
        dst.setUserId(userId);
        dst.setClubId(event.clubId);

        dst.setNewup(true);
        dst.setNotRead(true);
        records.add(dst);
    }

    /**
     * A new record takes the event key and the user id; an existing one keeps them. isApprover is
     * true only when the approver is this user, ignoring case.
     */
    private void fillNotification(AccountClubNotification dst, ClubEvent event, List records) {
        if (dst == null) {
            dst = new AccountClubNotification();
            dst.setTimeId(event.getEventKey());
            dst.setUserId(userId);
        }
        dst.setNewup(true);
        dst.setNotRead(true);
        // Requires a non-null overview; saveNotifications calls this only for events that have
        // one.
        dst.setContent(event.overview.applId);
        // The badge count is reset to 0 on every write.
        dst.setBadgeCount(0);
        dst.setIsApprover(event.overview.approverId == null ? false : event.overview.approverId.equalsIgnoreCase(userId));
        records.add(dst);
    }

    /**
     * Rows are matched by user id and event id; duplicate rows are deleted and replaced by one new
     * row, events without an overview are skipped, and all rows are written in one transaction.
     */
    void saveNotifications(List items) {
        AccountClubNotificationDao notifications = app.getDataStore().getAccountClubNotificationDao();
        ArrayList<AccountClubNotification> records = new ArrayList<AccountClubNotification>();

        // update notifications
        for(Object ob : items) {
            ClubEvent event = (ClubEvent) ob;

            // Query AccountRecord
            de.greenrobot.dao.query.QueryBuilder qb = notifications.queryBuilder();
            if (event.overview != null) {
                qb.where(qb.and(
                        AccountClubNotificationDao.Properties.UserId.eq(userId),
                        AccountClubNotificationDao.Properties.TimeId.eq(event.getEventKey()),
                        new de.greenrobot.dao.query.WhereCondition[0]),
                        new de.greenrobot.dao.query.WhereCondition[0]);
                List<AccountClubNotification> ars = qb.list();
                AccountClubNotification ar = null;
                if (ars.size() > 1) {
                    notifications.deleteInTx(ars);
                } else if (ars.size() > 0) {
                    ar = ars.get(0);
                }

                fillNotification(ar, event, records);
            }
        }
        notifications.insertOrReplaceInTx(records);
    }

    /**
     * Requests the user's clubs with type "join"; JoinedClubsCallback receives the response
     * together with items, state, diff and the outer callback.
     */
    void requestClubs(List items, Object state, ChangeSet diff, ListResponseCallback callback) {
        QueryBuilder qb = new QueryBuilder();
        qb.put("type", "join");

        app.getServiceManager().getJson("/user/clubs", qb.toString(),
                new JoinedClubsCallback(this, callback, items, state, diff)
        );
    }

    public void load(ListResponseCallback callback) {
        super.fetchNewer(100, new ClubLoadListener(this, callback));
    }

}
