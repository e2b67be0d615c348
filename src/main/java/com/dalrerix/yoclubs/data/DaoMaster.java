package com.dalrerix.yoclubs.data;

import android.database.sqlite.SQLiteDatabase;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends a.a.a.b_2 {
    /**
     * Passed to SQLiteOpenHelper; raising it makes UpgradeOpenHelper drop and recreate every
     * table, losing stored rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Every DAO listed here must also appear in dropAllTables and in the constructor, or its
        // table is skipped on create or upgrade.
        AccountClubDao.createTable(db, ifNotExists);
        AccountGameDao.createTable(db, ifNotExists);
        AccountTrainingDao.createTable(db, ifNotExists);
        AccountDao.createTable(db, ifNotExists);
        AccountClubNotificationDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        AccountClubDao.dropTable(db, ifExists);
        AccountGameDao.dropTable(db, ifExists);
        AccountTrainingDao.dropTable(db, ifExists);
        AccountDao.dropTable(db, ifExists);
        AccountClubNotificationDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registers each DAO class; DaoSession looks them up by class and would get null for one
        // left out.
        a(AccountClubDao.class);
        a(AccountGameDao.class);
        a(AccountTrainingDao.class);
        a(AccountDao.class);
        a(AccountClubNotificationDao.class);
    }
    
    public DaoSession newSession() {
        return new DaoSession(a_3, a.a.a.a.d.Session, c);
    }
    
}
