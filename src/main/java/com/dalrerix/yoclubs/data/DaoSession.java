package com.dalrerix.yoclubs.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/** 
 * {@inheritDoc}
 * 
 * @see a.a.a.c_2
 */
public class DaoSession extends a.a.a.c_2 {

    private final a.a.a.b.a_2 clubDaoConfig;
    private final a.a.a.b.a_2 gameDaoConfig;
    private final a.a.a.b.a_2 trainingDaoConfig;
    private final a.a.a.b.a_2 accountDaoConfig;
    private final a.a.a.b.a_2 clubNotificationDaoConfig;

    private final AccountClubDao accountClubDao;
    private final AccountGameDao accountGameDao;
    private final AccountTrainingDao accountTrainingDao;
    private final AccountDao accountDao;
    private final AccountClubNotificationDao accountClubNotificationDao;

    public DaoSession(SQLiteDatabase db, a.a.a.a.d type, Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        // Each DAO gets its own copy of the shared config from daoConfigMap, so settings applied
        // here stay within this session.
        clubDaoConfig = daoConfigMap.get(AccountClubDao.class).a();
        clubDaoConfig.a(type);

        gameDaoConfig = daoConfigMap.get(AccountGameDao.class).a();
        gameDaoConfig.a(type);

        trainingDaoConfig = daoConfigMap.get(AccountTrainingDao.class).a();
        trainingDaoConfig.a(type);

        accountDaoConfig = daoConfigMap.get(AccountDao.class).a();
        accountDaoConfig.a(type);

        clubNotificationDaoConfig = daoConfigMap.get(AccountClubNotificationDao.class).a();
        clubNotificationDaoConfig.a(type);

        // DAOs are built only after every config is prepared, and each takes this session so it
        // can reach the others.
        accountClubDao = new AccountClubDao(clubDaoConfig, this);
        accountGameDao = new AccountGameDao(gameDaoConfig, this);
        accountTrainingDao = new AccountTrainingDao(trainingDaoConfig, this);
        accountDao = new AccountDao(accountDaoConfig, this);
        accountClubNotificationDao = new AccountClubNotificationDao(clubNotificationDaoConfig, this);

        // Registers entity classes with their DAOs so generic entity calls on the session route to
        // the right table.
        a(AccountClub.class, accountClubDao);
        a(AccountGame.class, accountGameDao);
        a(AccountTraining.class, accountTrainingDao);
        a(Account.class, accountDao);
        a(AccountClubNotification.class, accountClubNotificationDao);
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
