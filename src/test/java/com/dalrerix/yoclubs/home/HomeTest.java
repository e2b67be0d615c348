package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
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

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static LinearLayout section(View root, int id) {
        return root.findViewById(id).findViewById(R.id.container);
    }

    @Test
    public void pullToRefreshShowsSectionsAndOpensRows() throws Exception {
        TestScreens.signIn("13110000001", "pw1");
        String host = TestScreens.club("Home FC"), guest = TestScreens.club("Away FC");
        TestScreens.signIn("13110000002", "pw2");
        TestScreens.post("/club/" + host + "/join", new JSONObject().put("text", "let me in"));
        TestScreens.signIn("13110000001", "pw1");
        TestScreens.post("/training/create", new JSONObject().put("club", host).put("date", "2026-12-20T08:00:00.000Z"));

        MainActivity main = TestScreens.open(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("home");
        TestScreens.waitFor(() -> main.findViewById(R.id.training_section) != null);
        View root = main.findViewById(R.id.swipe_container);
        TestScreens.waitFor(() -> section(root, R.id.club_section).getChildCount() > 0
                && section(root, R.id.training_section).getChildCount() > 0);
        assertEquals("我的俱乐部(2)", ((TextView) root.findViewById(R.id.club_section).findViewById(R.id.title)).getText());
        assertEquals(2, TestScreens.app().getServiceManager().getUser().getClubsBySport(null).size());  // each club once
        assertEquals(View.VISIBLE, root.findViewById(R.id.notification_bar).getVisibility());
        assertEquals("1", ((TextView) root.findViewById(R.id.counts)).getText().toString());

        TestScreens.post("/game/create", new JSONObject().put("host", host).put("guest", guest).put("date", "2026-12-21T08:00:00.000Z"));
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(root, "mListener");
        pull.onRefresh();
        TestScreens.waitFor(() -> section(root, R.id.game_section).getChildCount() > 0);

        section(root, R.id.club_section).getChildAt(0).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubInfoActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("club").equals(host) || i.getStringExtra("club").equals(guest));
        LinearLayout trainings = section(root, R.id.training_section);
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
}
