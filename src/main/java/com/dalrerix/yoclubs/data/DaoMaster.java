/*
 * Registers the five DAO classes of schema version 1 and offers static helpers that create or drop
 * all their tables in one call. The registrations in the constructor fill the inherited config map
 * that newSession passes to each DaoSession.
 */
package com.dalrerix.yoclubs.data;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The ifNotExists flag is passed on to each DAO unchanged; DatabaseOpenHelper.onCreate
        // passes false, so running it on an existing table fails.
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

    /**
     * A DAO class left out of these calls would have no entry in daoConfigMap, and the DaoSession
     * constructor's lookup of it would then fail.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountClubDao.class);
        registerDaoClass(AccountGameDao.class);
        registerDaoClass(AccountTrainingDao.class);
        registerDaoClass(AccountDao.class);
        registerDaoClass(AccountClubNotificationDao.class);
    }
    
    /**
     * Session scope makes each session keep its own identity cache, so loading the same key twice
     * in one session yields the same object.
     */
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
