package com.dalrerix.yoclubs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ACCOUNT_CLUB.
 */
public class AccountClubDao extends AbstractDao<AccountClub, Long> {

	/**
	 * Rows store user id, time id, read flags, club id and a text TYPE column, with USER_ID and
	 * CLUB_ID indexed.
	 */
	public static final String TABLENAME = "ACCOUNT_CLUB";

	/**
	 * Column properties of entity AccountClub.
	 */
	public static class Properties {
		/**
		 * Property ordinals must match the column offsets that readEntity and bindValues use.
		 */
		public final static Property Id = new Property(0, Long.class, "id", true, "_id");
		/**
		 * Property names use snake_case while column names are uppercase; queries match on the column
		 * name.
		 */
		public final static Property UserId = new Property(1, String.class, "user_id", false, "USER_ID");
		public final static Property TimeId = new Property(2, String.class, "time_id", false, "TIME_ID");
		public final static Property NotRead = new Property(3, Boolean.class, "not_read", false, "NOT_READ");
		public final static Property Newup = new Property(4, Boolean.class, "newup", false, "NEWUP");
		public final static Property ClubId = new Property(5, String.class, "club_id", false, "CLUB_ID");
		/**
		 * Type maps column 6, which bindValues fills from getType.
		 */
		public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
	}

	public AccountClubDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, a table or index that already exists is left as it is and no
		// error is raised.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT_CLUB' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'USER_ID' TEXT NOT NULL ," + // 1: userId
				"'TIME_ID' TEXT NOT NULL ," + // 2: timeId
				"'NOT_READ' INTEGER," + // 3: notRead
				"'NEWUP' INTEGER," + // 4: newup
				"'CLUB_ID' TEXT NOT NULL ," + // 5: clubId
				"'TYPE' TEXT);"); // 6: type
		// Add Indexes
		db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_CLUB_USER_ID ON ACCOUNT_CLUB" +
				" (USER_ID);");
		db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_CLUB_CLUB_ID ON ACCOUNT_CLUB" +
				" (CLUB_ID);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT_CLUB'";
		db.execSQL(sql);
	}

	/** Reads the primary key at the given column offset. */
	public Long readKey(Cursor cursor, int offset) {
		// Key is column 0 at the given offset; a null _id reads as a null key.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	public Long getKey(AccountClub entity) {
	    // A null entity or an entity not yet inserted gives a null key.
	    return entity != null ? entity.getId() : null;
	}

	/** Stores the row id of a freshly inserted entity as its id. */
	protected Long updateKeyAfterInsert(AccountClub entity, long rowId) {
		// Inserted entities take SQLite's row id as their id, so later updates can find the row.
		entity.setId(rowId);
		return rowId;
	}

	/** Binds the entity's columns to the statement's parameters. */
	protected void bindValues(SQLiteStatement stmt, AccountClub entity) {
		// Bindings are cleared first because the statement is reused; a null field skipped below
		// then binds as SQL NULL instead of the previous row's value.
		stmt.clearBindings();
	 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// USER_ID, TIME_ID and CLUB_ID are NOT NULL, so bindString with a null here fails.
		stmt.bindString(2, entity.getUserId());
		stmt.bindString(3, entity.getTimeId());

		Boolean notRead = entity.getNotRead();
		if (notRead != null) {
			// Booleans are stored as 1 or 0; readEntity reads any nonzero value back as true.
			stmt.bindLong(4, notRead ? 1l: 0l);
		}

		Boolean newup = entity.getNewup();
		if (newup != null) {
			stmt.bindLong(5, newup ? 1l: 0l);
		}
		stmt.bindString(6, entity.getClubId());
 
		// getType fills the TYPE column, and readEntity passes that column back in the type
		// position.
		String type = entity.getType();
		if (type != null) {
			stmt.bindString(7, type);
		}
	}

	/** Builds an entity from the row at the given column offset. */
	public AccountClub readEntity(Cursor cursor, int offset) {
		// Constructor arguments follow column order 0-6 from offset; nullable columns are checked
		// with isNull, NOT NULL ones are read directly.
		AccountClub entity = new AccountClub( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.getString(offset + 1), // userId
			cursor.getString(offset + 2), // timeId
			cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // notRead
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // newup
			cursor.getString(offset + 5), // clubId
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // type
		);
		return entity;
	}

	/** Reads the row at the given column offset into the given entity. */
	public void readEntity(Cursor cursor, AccountClub entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUserId(cursor.getString(offset + 1));
		entity.setTimeId(cursor.getString(offset + 2));
		entity.setNotRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
		entity.setNewup(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setClubId(cursor.getString(offset + 5));
		entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
	}

    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true for every entity.
        return true;
    }
    
}
