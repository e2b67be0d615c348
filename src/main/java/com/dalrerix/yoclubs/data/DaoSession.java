/*
 * Gives one unit of work over the database: for each of the five entity types it copies the
 * master's DAO config, sets up a cache of the requested identity scope on the copy and builds the
 * DAO with it. Each DAO is also registered under its entity class, so the inherited generic
 * session methods can find the DAO for an entity, while the getters give typed access to the same
 * instances.
 */
package com.dalrerix.yoclubs.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig clubDaoConfig;
    private final DaoConfig gameDaoConfig;
    private final DaoConfig trainingDaoConfig;
    private final DaoConfig accountDaoConfig;
    private final DaoConfig clubNotificationDaoConfig;

    private final AccountClubDao accountClubDao;
    private final AccountGameDao accountGameDao;
    private final AccountTrainingDao accountTrainingDao;
    private final AccountDao accountDao;
    private final AccountClubNotificationDao accountClubNotificationDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone keeps this session's identity scope apart from the master's shared config and
        // from other sessions; without it every session would share one cache.
        clubDaoConfig = daoConfigMap.get(AccountClubDao.class).clone();
        clubDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(AccountGameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        trainingDaoConfig = daoConfigMap.get(AccountTrainingDao.class).clone();
        trainingDaoConfig.initIdentityScope(type);

        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        clubNotificationDaoConfig = daoConfigMap.get(AccountClubNotificationDao.class).clone();
        clubNotificationDaoConfig.initIdentityScope(type);

        // Built only after every config has its identity scope, since each DAO receives its config
        // at construction.
        accountClubDao = new AccountClubDao(clubDaoConfig, this);
        accountGameDao = new AccountGameDao(gameDaoConfig, this);
        accountTrainingDao = new AccountTrainingDao(trainingDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        accountClubNotificationDao = new AccountClubNotificationDao(clubNotificationDaoConfig, this);

        // Maps entity classes to DAOs so the base session can route calls that take just an
        // entity; an unregistered entity type has no DAO to route to.
        registerDao(AccountClub.class, accountClubDao);
        registerDao(AccountGame.class, accountGameDao);
        registerDao(AccountTraining.class, accountTrainingDao);
        registerDao(Account.class, accountDao);
        registerDao(AccountClubNotification.class, accountClubNotificationDao);
    }
    
    public AccountClubDao getAccountClubDao() {
        return accountClubDao;
    }

    public AccountGameDao getAccountGameDao() {
        return accountGameDao;
    }

    public AccountTrainingDao getAccountTrainingDao() {
        return accountTrainingDao;
    }

    public AccountDao getAccountDao() {
        return accountDao;
    }

    public AccountClubNotificationDao getAccountClubNotificationDao() {
        return accountClubNotificationDao;
    }

}
