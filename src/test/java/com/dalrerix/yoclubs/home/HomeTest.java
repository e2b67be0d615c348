/*
 * Robolectric tests for the home tab of the main screen. They cover the club, training and game
 * sections, the pending-application bar, pull-to-refresh and the launches its rows make, and how
 * rows track stored items while a refresh reloads them. Data is created on the stub server first;
 * the tests then show the tab and wait on the section containers and on rows of the local training
 * and game tables. Pull-to-refresh is driven by calling the swipe layout's listener directly, read
 * from its private field, instead of a drag gesture.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.data.AccountGameDao;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.data.AccountTrainingDao;
import com.dalrerix.yoclubs.game.GameDetailActivity;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.training.TrainingDetailActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Each section is an included layout whose rows are children of its inner container, so a
     * child count is the number of rows shown.
     */
    private static LinearLayout section(View root, int id) {
        return root.findViewById(id).findViewById(R.id.container);
    }

    @Test
    public void pullToRefreshShowsSectionsAndOpensRows() throws Exception {
        TestScreens.signIn("13110000001", "pw1");
        String host = TestScreens.club("Home FC"), guest = TestScreens.club("Away FC");
        TestScreens.signIn("13110000002", "pw2");
        // A second account applies to the host club, which gives the owner one pending application
        // for the notification bar.
        TestScreens.post("/club/" + host + "/join", new JSONObject().put("text", "let me in"));
        TestScreens.signIn("13110000001", "pw1");
        TestScreens.post("/training/create", new JSONObject().put("club", host).put("date", "2026-12-20T08:00:00.000Z"));

        MainActivity main = TestScreens.open(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("home");
        // The sections can only be found once the home tab's content has been inflated, so the
        // test waits before looking them up.
        TestScreens.waitFor(() -> main.findViewById(R.id.training_section) != null);
        View root = main.findViewById(R.id.swipe_container);
        TestScreens.waitFor(() -> section(root, R.id.club_section).getChildCount() > 0
                && section(root, R.id.training_section).getChildCount() > 0);
        // The user owns two clubs, so the section title carries a count of 2.
        assertEquals("我的俱乐部(2)", ((TextView) root.findViewById(R.id.club_section).findViewById(R.id.title)).getText());
        assertEquals(2, TestScreens.app().getServiceManager().getUser().getClubsBySport(null).size());  // each club once
        assertEquals(View.VISIBLE, root.findViewById(R.id.notification_bar).getVisibility());
        // The count is the single pending join application.
        assertEquals("1", ((TextView) root.findViewById(R.id.counts)).getText().toString());

        // A game created after the first load is not shown until a refresh is triggered.
        TestScreens.post("/game/create", new JSONObject().put("host", host).put("guest", guest).put("date", "2026-12-21T08:00:00.000Z"));
        // Reads the listener that the swipe layout keeps in its private mListener field, and calls
        // it as a pull would.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(root, "mListener");
        pull.onRefresh();
        TestScreens.waitFor(() -> section(root, R.id.game_section).getChildCount() > 0);

        section(root, R.id.club_section).getChildAt(0).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubInfoActivity.class.getName(), i.getComponent().getClassName());
        // Either club may be the first row, so both ids are accepted.
        assertTrue(i.getStringExtra("club").equals(host) || i.getStringExtra("club").equals(guest));
        LinearLayout trainings = section(root, R.id.training_section);
        // Only the launch target of the clicked row is checked, not which training or game it
        // holds.
        trainings.getChildAt(trainings.getChildCount() - 1).performClick();
        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrainingDetailActivity.class.getName(), i.getComponent().getClassName());
        LinearLayout games = section(root, R.id.game_section);
        games.getChildAt(games.getChildCount() - 1).performClick();
        i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), i.getComponent().getClassName());
        root.findViewById(R.id.notification_bar).performClick();
        assertEquals("com.dalrerix.yoclubs.club.ClubNotificationsActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).getOptionsMenu().performIdentifierAction(R.id.action_create_club, 0);
        assertEquals("com.dalrerix.yoclubs.club.CreateClubActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Looks up the stored row for a training id; it is null until the app has saved that training,
     * which the waits below rely on.
     */
    private static AccountTraining training(String id) {
        return TestScreens.app().getDataStore().getAccountTrainingDao().queryBuilder()
                .where(AccountTrainingDao.Properties.TrainingId.eq(id)).unique();
    }

    private static AccountGame game(String id) {
        return TestScreens.app().getDataStore().getAccountGameDao().queryBuilder()
                .where(AccountGameDao.Properties.GameId.eq(id)).unique();
    }

    /** Runs the main looper's tasks one at a time until the condition holds. */
    private static void stepUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, 30000 ms after the call; once it has passed, an
        // AssertionError is thrown.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs a single queued main-thread task per check, so a state that lasts only between
            // two tasks can be observed, such as a section briefly holding fewer rows. The 1 ms
            // sleep gives other threads time to deliver results.
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
    }

    @Test
    public void rowsFollowTheItemsTheyShowAfterARefresh() throws Exception {
        TestScreens.signIn("13110000003", "pw3");
        String host = TestScreens.club("North FC"), guest = TestScreens.club("South FC");
        // The same request body is posted twice, which gives two trainings, and then two games,
        // with equal content but separate ids.
        JSONObject training = new JSONObject().put("club", host).put("date", "2026-12-20T08:00:00.000Z");
        String t1 = TestScreens.post("/training/create", training).getJSONObject("training").getString("_id");
        String t2 = TestScreens.post("/training/create", training).getJSONObject("training").getString("_id");
        JSONObject game = new JSONObject().put("host", host).put("guest", guest).put("date", "2026-12-21T08:00:00.000Z");
        String g1 = TestScreens.post("/game/create", game).getJSONObject("game").getString("_id");
        String g2 = TestScreens.post("/game/create", game).getJSONObject("game").getString("_id");

        MainActivity main = TestScreens.open(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("home");
        TestScreens.waitFor(() -> main.findViewById(R.id.training_section) != null);
        View root = main.findViewById(R.id.swipe_container);
        LinearLayout trainings = section(root, R.id.training_section), games = section(root, R.id.game_section);
        // Waits until both trainings and both games are stored with getNewup false and both game
        // rows are shown, so the later changes start from a settled state.
        TestScreens.waitFor(() -> training(t1) != null && !training(t1).getNewup() && !training(t2).getNewup()
                && game(g1) != null && !game(g1).getNewup() && !game(g2).getNewup() && games.getChildCount() == 2);

        // a pull shows the other training; tapping it clears the unread mark of the one it opens
        TestScreens.post("/game/" + g2 + "/update", new JSONObject().put("address", "Haidian"));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(root, "mListener")).onRefresh();
        // The first training row is clicked right after the pull starts. The check is on whichever
        // training that row opened, and its getNotRead must now be false.
        trainings.getChildAt(0).performClick();
        String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("training");
        assertFalse(training(opened).getNotRead());

        // the changed game is loaded again: while one game is back, the section shows one row
        stepUntil(() -> game(g2).getNewup());
        stepUntil(() -> games.getChildCount() == 1 || !game(g2).getNewup());
        assertEquals(1, games.getChildCount());
        // After the reload the section shows both games again.
        TestScreens.waitFor(() -> games.getChildCount() == 2);
    }
}
