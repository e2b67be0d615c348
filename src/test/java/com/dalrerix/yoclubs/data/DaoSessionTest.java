/*
 * Writes one row of each of five account entities through one DaoSession and reads each back by id
 * through a second session over the same database handle. Every declared field is compared by
 * reflection. The config swaps in a plain Application, so the app's own Application subclass is
 * not created for these tests. A fresh helper, database and session are made before each test.
 */
package com.dalrerix.yoclubs.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The DAOs through DaoMaster and DaoSession on SQLite, opened as ApplicationEx opens them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoSessionTest {
    /**
     * Both sessions in a test are built over this handle, which is why the second one sees the
     * rows the first inserted.
     */
    private SQLiteDatabase db;
    private DaoSession session;

    @Before
    public void open() {
        db = new UpgradeOpenHelper(RuntimeEnvironment.getApplication(), null, null).getWritableDatabase();
        session = new DaoMaster(db).newSession();
    }

    /** Every field of the row read back (through a new session, so not from its cache) equals the one written. */
    private static void assertReadBack(Object written, Object read) throws Exception {
        assertNotNull(read);
        // getDeclaredFields includes private fields, hence setAccessible. Only fields the entity
        // class declares itself are compared, not inherited ones.
        for (Field f : written.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            assertEquals(f.getName(), f.get(written), f.get(read));
        }
    }

    @Test
    public void eachEntityIsWrittenAndReadBackWhole() throws Exception {
        Account account = new Account();
        account.setUserId("u1");
        account.setName("Ann");
        account.setPhone("555");
        account.setEmail("a@b.c");
        account.setToken("skey");
        account.setWeiboId("wb");
        account.setWeixinId("wx");
        account.setQqId("qq");
        account.setMaxId("m1");
        account.setSinceId("s1");
        account.setGameMaxId("m2");
        account.setGameSinceId("s2");
        account.setTrainingMaxId("m3");
        account.setTrainingSinceId("s3");
        // Each constructor takes the id first. Passing null leaves it to the insert, and the later
        // getId() calls use the value the insert filled in.
        AccountClub club = new AccountClub(null, "u1", "t1", true, false, "c1", "join");
        AccountGame game = new AccountGame(null, "u1", "t2", false, true, "g1");
        // The null fifth argument checks that a null column reads back as null rather than as a
        // default value.
        AccountTraining training = new AccountTraining(null, "u1", "t3", true, null, "tr1");
        AccountClubNotification note = new AccountClubNotification(null, "u1", "t4", true, true, 3, "appl1", false);

        // The rows are inserted through the first session. Each is then loaded by its assigned id
        // through the second.
        session.getAccountDao().insert(account);
        session.getAccountClubDao().insert(club);
        session.getAccountGameDao().insert(game);
        session.getAccountTrainingDao().insert(training);
        session.getAccountClubNotificationDao().insert(note);

        DaoSession fresh = new DaoMaster(db).newSession();
        assertReadBack(account, fresh.getAccountDao().load(account.getId()));
        assertReadBack(club, fresh.getAccountClubDao().load(club.getId()));
        assertReadBack(game, fresh.getAccountGameDao().load(game.getId()));
        assertReadBack(training, fresh.getAccountTrainingDao().load(training.getId()));
        assertReadBack(note, fresh.getAccountClubNotificationDao().load(note.getId()));
    }
}
