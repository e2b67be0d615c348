package com.dalrerix.yoclubs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ACCOUNT_CLUB_NOTIFICATION.
 */
public class AccountClubNotificationDao extends AbstractDao<AccountClubNotification, Long> {

	/**
	 * Rows store notification state per user: read flags, a numeric TYPE, a NOTIFICATION_ID and an
	 * IS_APPROVER flag, with only USER_ID indexed.
	 */
	public static final String TABLENAME = "ACCOUNT_CLUB_NOTIFICATION";

	/**
	 * Column properties of entity AccountClubNotification.
	 */
	public static class Properties {
		/**
		 * Property ordinals must match the column offsets in readEntity and bindValues.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		public final static Property UserId = new Property(1, String.class, "user_id", false, "USER_ID");
		public final static Property TimeId = new Property(2, String.class, "time_id", false, "TIME_ID");
		public final static Property NotRead = new Property(3, Boolean.class, "not_read", false, "NOT_READ");
		public final static Property Newup = new Property(4, Boolean.class, "newup", false, "NEWUP");
		/**
		 * Type is the Integer column 5 that bindValues fills from the badge count.
		 */
		public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
		public final static Property NotificationId = new Property(6, String.class, "notification_id", false, "NOTIFICATION_ID");
		/**
		 * Property name isApprover is camelCase, unlike the snake_case of the other properties.
		 */
		public final static Property IsApprover = new Property(7, Boolean.class, "isApprover", false, "IS_APPROVER");
	}

	public AccountClubNotificationDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, a table or index that already exists is kept as it is.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT_CLUB_NOTIFICATION' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'USER_ID' TEXT NOT NULL ," + // 1: userId
				"'TIME_ID' TEXT NOT NULL ," + // 2: timeId
				"'NOT_READ' INTEGER," + // 3: notRead
				"'NEWUP' INTEGER," + // 4: newup
				"'TYPE' INTEGER," + // 5: type
				"'NOTIFICATION_ID' TEXT," + // 6: notificationId
				"'IS_APPROVER' INTEGER);"); // 7: isApprover
		// Add Indexes
		db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_CLUB_NOTIFICATION_USER_ID ON ACCOUNT_CLUB_NOTIFICATION" +
				" (USER_ID);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT_CLUB_NOTIFICATION'";
		db.execSQL(sql);
	}

	/** Reads the primary key at the given column offset. */
	public Long readKey(Cursor cursor, int offset) {
		// Key is column 0 at the given offset; a null _id reads as a null key.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	public Long getKey(AccountClubNotification entity) {
	    // A null entity or an entity not yet inserted gives a null key.
	    return entity != null ? entity.getId() : null;
	}

	/** Stores the row id of a freshly inserted entity as its id. */
	protected Long updateKeyAfterInsert(AccountClubNotification entity, long rowId) {
		// Inserted entities take SQLite's row id as their id.
		entity.setId(rowId);
		return rowId;
	}

	/** Binds the entity's columns to the statement's parameters. */
	protected void bindValues(SQLiteStatement stmt, AccountClubNotification entity) {
		// Clearing first makes each null field skipped below bind as SQL NULL, not a value left
		// from the previous row.
		stmt.clearBindings();
	 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// USER_ID and TIME_ID are NOT NULL, so a null value here fails.
		stmt.bindString(2, entity.getUserId());
		stmt.bindString(3, entity.getTimeId());

		Boolean notRead = entity.getNotRead();
		if (notRead != null) {
			stmt.bindLong(4, notRead ? 1l: 0l);
		}

		Boolean newup = entity.getNewup();
		if (newup != null) {
			stmt.bindLong(5, newup ? 1l: 0l);
		}
 
		// The TYPE column is filled from getBadgeCount; readEntity passes it back in the sixth
		// constructor argument.
		Integer type = entity.getBadgeCount();
		if (type != null) {
			stmt.bindLong(6, type);
		}
 
		// NOTIFICATION_ID is filled from getContent.
		String notificationId = entity.getContent();
		if (notificationId != null) {
			stmt.bindString(7, notificationId);
		}

		// IS_APPROVER is filled from getIsApprover and stored as 1 or 0.
		Boolean isApprover = entity.getIsApprover();
		if (isApprover != null) {
			stmt.bindLong(8, isApprover ? 1l: 0l);
		}
	}

	/** Builds an entity from the row at the given column offset. */
	public AccountClubNotification readEntity(Cursor cursor, int offset) {
		// Arguments follow column order 0-7 from offset; every column except USER_ID and TIME_ID
		// may be null.
		AccountClubNotification entity = new AccountClubNotification( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.getString(offset + 1), // userId
			cursor.getString(offset + 2), // timeId
			cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // notRead
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // newup
			cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notificationId
			cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // isApprover
		);
		return entity;
	}

	/** Reads the row at the given column offset into the given entity. */
	public void readEntity(Cursor cursor, AccountClubNotification entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUserId(cursor.getString(offset + 1));
		entity.setTimeId(cursor.getString(offset + 2));
		entity.setNotRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
		entity.setNewup(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setBadgeCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
		entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setIsApprover(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
	}

    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true for every entity.
        return true;
    }
    
}
