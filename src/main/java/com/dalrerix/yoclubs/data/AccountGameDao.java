package com.dalrerix.yoclubs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table ACCOUNT_GAME.
 */
public class AccountGameDao extends AbstractDao<AccountGame, Long> {

	/**
	 * Rows link a user to a game with read flags; USER_ID and GAME_ID are indexed.
	 */
	public static final String TABLENAME = "ACCOUNT_GAME";

	/**
	 * Column properties of entity AccountGame.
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
		 * GameId is column 5, NOT NULL and indexed.
		 */
		public final static Property GameId = new Property(5, String.class, "game_id", false, "GAME_ID");
	}

	public AccountGameDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** Creates the underlying database table. */
	public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
		// With ifNotExists true, a table or index that already exists is kept as it is.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT_GAME' (" + //
				"'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
				"'USER_ID' TEXT NOT NULL ," + // 1: userId
				"'TIME_ID' TEXT NOT NULL ," + // 2: timeId
				"'NOT_READ' INTEGER," + // 3: notRead
				"'NEWUP' INTEGER," + // 4: newup
				"'GAME_ID' TEXT NOT NULL );"); // 5: gameId
		// Add Indexes
		db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_GAME_USER_ID ON ACCOUNT_GAME" +
				" (USER_ID);");
		db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_GAME_GAME_ID ON ACCOUNT_GAME" +
				" (GAME_ID);");
	}

	/** Drops the underlying database table. */
	public static void dropTable(SQLiteDatabase db, boolean ifExists) {
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT_GAME'";
		db.execSQL(sql);
	}

	/** Reads the primary key at the given column offset. */
	public Long readKey(Cursor cursor, int offset) {
		// Key is column 0 at the given offset; a null _id reads as a null key.
		return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
	}

	public Long getKey(AccountGame entity) {
	    // A null entity or an entity not yet inserted gives a null key.
	    return entity != null ? entity.getId() : null;
	}

	/** Stores the row id of a freshly inserted entity as its id. */
	protected Long updateKeyAfterInsert(AccountGame entity, long rowId) {
		// Inserted entities take SQLite's row id as their id.
		entity.setId(rowId);
		return rowId;
	}

	/** Binds the entity's columns to the statement's parameters. */
	protected void bindValues(SQLiteStatement stmt, AccountGame entity) {
		// Clearing first makes skipped null fields bind as SQL NULL, not values from the previous
		// row.
		stmt.clearBindings();
	 
		Long id = entity.getId();
		if (id != null) {
			stmt.bindLong(1, id);
		}
		// USER_ID, TIME_ID and GAME_ID are NOT NULL, so a null value in any of them fails.
		stmt.bindString(2, entity.getUserId());
		stmt.bindString(3, entity.getTimeId());

		Boolean notRead = entity.getNotRead();
		if (notRead != null) {
			// Booleans are stored as 1 or 0 and read back as nonzero means true.
			stmt.bindLong(4, notRead ? 1l: 0l);
		}

		Boolean newup = entity.getNewup();
		if (newup != null) {
			stmt.bindLong(5, newup ? 1l: 0l);
		}
		stmt.bindString(6, entity.getGameId());
	}

	/** Builds an entity from the row at the given column offset. */
	public AccountGame readEntity(Cursor cursor, int offset) {
		// Arguments follow column order 0-5 from offset; only id and the two flags are checked for
		// null.
		AccountGame entity = new AccountGame( //
			cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
			cursor.getString(offset + 1), // userId
			cursor.getString(offset + 2), // timeId
			cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // notRead
			cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // newup
			cursor.getString(offset + 5) // gameId
		);
		return entity;
	}

	/** Reads the row at the given column offset into the given entity. */
	public void readEntity(Cursor cursor, AccountGame entity, int offset) {
		entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
		entity.setUserId(cursor.getString(offset + 1));
		entity.setTimeId(cursor.getString(offset + 2));
		entity.setNotRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
		entity.setNewup(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
		entity.setGameId(cursor.getString(offset + 5));
	}

    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true for every entity.
        return true;
    }
    
}
