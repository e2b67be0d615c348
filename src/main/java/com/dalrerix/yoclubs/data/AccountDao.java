/*
 * Maps Account objects to the ACCOUNT SQLite table through the hooks that greenDAO's AbstractDao
 * calls when it inserts, updates or loads rows. createTable and dropTable manage the schema.
 * bindValues writes an entity into statement positions 1 to 15, and readEntity reads it back from
 * cursor columns offset to offset+14, so both must follow the column order of createTable and the
 * Properties ordinals. After an insert, updateKeyAfterInsert copies the new row id into the
 * entity.
 */
package com.dalrerix.yoclubs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ACCOUNT": one row per user who signed in on this device.
*/
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Ordinals match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key; it maps to the _id column, while every
         * other property uses an upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property Token = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property WeiboId = new Property(6, String.class, "weibo_id", false, "WEIBO_ID");
        public final static Property WeixinId = new Property(7, String.class, "weixin_id", false, "WEIXIN_ID");
        public final static Property QqId = new Property(8, String.class, "qq_id", false, "QQ_ID");
        public final static Property MaxId = new Property(9, String.class, "max_id", false, "MAX_ID");
        public final static Property SinceId = new Property(10, String.class, "since_id", false, "SINCE_ID");
        public final static Property GameMaxId = new Property(11, String.class, "game_max_id", false, "GAME_MAX_ID");
        public final static Property GameSinceId = new Property(12, String.class, "game_since_id", false, "GAME_SINCE_ID");
        public final static Property TrainingMaxId = new Property(13, String.class, "training_max_id", false, "TRAINING_MAX_ID");
        public final static Property TrainingSinceId = new Property(14, String.class, "training_since_id", false, "TRAINING_SINCE_ID");
    }

    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so with ifNotExists true
        // createTable can run on a database that already has them without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACCOUNT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'USER_ID' TEXT NOT NULL ," + // 1: userId
                "'NAME' TEXT ," + // 2: name
                "'PHONE' TEXT ," + // 3: phone
                "'EMAIL' TEXT ," + // 4: email
                "'TOKEN' TEXT ," + // 5: token
                "'WEIBO_ID' TEXT ," + // 6: weiboId
                "'WEIXIN_ID' TEXT ," + // 7: weixinId
                "'QQ_ID' TEXT ," + // 8: qqId
                "'MAX_ID' TEXT ," + // 9: maxId
                "'SINCE_ID' TEXT ," + // 10: sinceId
                "'GAME_MAX_ID' TEXT ," + // 11: gameMaxId
                "'GAME_SINCE_ID' TEXT ," + // 12: gameSinceId
                "'TRAINING_MAX_ID' TEXT ," + // 13: trainingMaxId
                "'TRAINING_SINCE_ID' TEXT );"); // 14: trainingSinceId
        // Indexes USER_ID so queries that filter on that column need not scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ACCOUNT_USER_ID ON ACCOUNT (USER_ID);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACCOUNT'");
    }

    /** Binds the entity's columns to the statement; a null value stays SQL NULL. */
    @Override
    protected void bindValues(SQLiteStatement stmt, Account entity) {
        // The statement is reused, so earlier bindings are cleared first; without this, a null
        // field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Position 1 is the _id column; leaving it unbound on insert lets AUTOINCREMENT assign
            // the key.
            stmt.bindLong(1, id);
        }
        // The array order must equal columns 1 to 14 of createTable, because values[i] goes to
        // statement position i + 2: values[0] (userId) goes to position 2, and values[13]
        // (trainingSinceId) goes to position 15.
        String[] values = {entity.getUserId(), entity.getName(), entity.getPhone(), entity.getEmail(), entity.getToken(),
                entity.getWeiboId(), entity.getWeixinId(), entity.getQqId(), entity.getMaxId(), entity.getSinceId(),
                entity.getGameMaxId(), entity.getGameSinceId(), entity.getTrainingMaxId(), entity.getTrainingSinceId()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset + 0; a NULL _id reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        Account entity = new Account();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // Every column is read relative to offset, so the same reader works when these columns
        // start later in a wider cursor.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setPhone(cursor.getString(offset + 3));
        entity.setEmail(cursor.getString(offset + 4));
        entity.setToken(cursor.getString(offset + 5));
        entity.setWeiboId(cursor.getString(offset + 6));
        entity.setWeixinId(cursor.getString(offset + 7));
        entity.setQqId(cursor.getString(offset + 8));
        entity.setMaxId(cursor.getString(offset + 9));
        entity.setSinceId(cursor.getString(offset + 10));
        entity.setGameMaxId(cursor.getString(offset + 11));
        entity.setGameSinceId(cursor.getString(offset + 12));
        entity.setTrainingMaxId(cursor.getString(offset + 13));
        entity.setTrainingSinceId(cursor.getString(offset + 14));
    }

    @Override
    protected Long updateKeyAfterInsert(Account entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object now carries the key that later
        // updates and deletes use.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on Account rows.
        return true;
    }
}
