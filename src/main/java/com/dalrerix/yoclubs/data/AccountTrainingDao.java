package com.dalrerix.yoclubs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT_TRAINING".
*/
public class AccountTrainingDao extends AbstractDao<AccountTraining, Long> {

    /**
     * Table name used in the CREATE, DROP and index statements below; renaming it here alone
     * leaves those strings pointing at the old table.
     */
    public static final String TABLENAME = "ACCOUNT_TRAINING";

    /**
     * Properties of entity AccountTraining.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 match the column order in createTable, the bind positions minus one and
         * the cursor offsets in readEntity; reordering one without the others misreads columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property TimeId = new Property(2, String.class, "time_id", false, "TIME_ID");
        public final static Property NotRead = new Property(3, Boolean.class, "not_read", false, "NOT_READ");
        public final static Property Newup = new Property(4, Boolean.class, "newup", false, "NEWUP");
        public final static Property TrainingId = new Property(5, String.class, "training_id", false, "TRAINING_ID");
    }


    public AccountTrainingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, repeated calls leave an existing table and its indexes untouched
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT_TRAINING' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' TEXT NOT NULL ," + // 1: userId
                "'TIME_ID' TEXT NOT NULL ," + // 2: timeId
                "'NOT_READ' INTEGER," + // 3: notRead
                "'NEWUP' INTEGER," + // 4: newup
                "'TRAINING_ID' TEXT NOT NULL );"); // 5: trainingId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_TRAINING_USER_ID ON ACCOUNT_TRAINING" +
                " (USER_ID);");
        // USER_ID and TRAINING_ID are indexed, so lookups by user or by training avoid a full
        // table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_TRAINING_TRAINING_ID ON ACCOUNT_TRAINING" +
                " (TRAINING_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT_TRAINING'";
        db.execSQL(sql);
    }

    /** @inheritdoc Binds the entity's columns to the statement. */
    @Override
    protected void bindValues(SQLiteStatement stmt, AccountTraining entity) {
        // Statements are reused, so old values are cleared first; a null id or flag then binds as
        // SQL NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // USER_ID, TIME_ID and TRAINING_ID are NOT NULL and bound without a null check; a null
        // here fails before the insert runs.
        stmt.bindString(2, entity.getUserId());
        stmt.bindString(3, entity.getTimeId());
 
        Boolean notRead = entity.getNotRead();
        if (notRead != null) {
            // Booleans are stored as 1 or 0; readEntity reads any nonzero value back as true.
            stmt.bindLong(4, notRead ? 1L: 0L);
        }
 
        Boolean newup = entity.getNewup();
        if (newup != null) {
            stmt.bindLong(5, newup ? 1L: 0L);
        }
        stmt.bindString(6, entity.getTrainingId());
    }

    /** @inheritdoc Reads the primary key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, the state of an entity that has not been inserted yet.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc Reads an entity from the cursor. */
    @Override
    public AccountTraining readEntity(Cursor cursor, int offset) {
        // Argument order must match the AccountTraining constructor: id, userId, timeId, notRead,
        // newup, trainingId.
        AccountTraining entity = new AccountTraining( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // userId
            cursor.getString(offset + 2), // timeId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // notRead
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // newup
            cursor.getString(offset + 5) // trainingId
        );
        return entity;
    }

    /** @inheritdoc Reads the row into the given entity. */
    @Override
    public void readEntity(Cursor cursor, AccountTraining entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setTimeId(cursor.getString(offset + 2));
        entity.setNotRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setNewup(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setTrainingId(cursor.getString(offset + 5));
    }

    /** @inheritdoc
     * AUTOINCREMENT
     */
    @Override
    protected Long updateKeyAfterInsert(AccountTraining entity, long rowId) {
        // Copies the SQLite row id into the entity after insert, so a later update or delete finds
        // the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc Returns the entity's key. */
    @Override
    public Long getKey(AccountTraining entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
