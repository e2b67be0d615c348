/*
 * Covers creating a game and planning it. In the first test, HOST opens the guest club's page
 * (where HOST is a member), starts a game, picks the club to play for through ClubPickerActivity,
 * then a place and a time. The stored game is then checked by reading it from the server. In the
 * second test, the host admin sets place and time in GamePlanActivity, the guest approves, and the
 * host enters a score in GameScoreActivity. The pickPlace and pickTime helpers answer the map
 * search with fixed values and fill the date and time dialog.
 */
package com.dalrerix.yoclubs.game;

import static com.dalrerix.yoclubs.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.club.ClubPickerActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamePlanTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Answers the map search that a tap on the place row started, as MapSearchActivity would. */
    static void pickPlace(Activity a) {
        a.findViewById(R.id.layout_location).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        // The result carries lon, lat, poi and address. The poi value is what later shows up as
        // the game's address.
        shadowOf(a).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("lon", 116.4).putExtra("lat", 39.9)
                .putExtra("poi", "工人体育场").putExtra("address", "北京"));
    }

    /**
     * Sets a date and an hour in the dialog, confirms it, and idles the main looper so the
     * activity has handled the choice before the test submits.
     */
    static void pickTime(Activity a) {
        a.findViewById(R.id.layout_date).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) d.findViewById(R.id.date_picker)).updateDate(2027, 4, 1);
        ((TimePicker) d.findViewById(R.id.time_picker)).setCurrentHour(15);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the game straight from the stub server, not through the app's store.
     */
    static JSONObject game(String id) throws Exception {
        return TestScreens.post("/game/" + id, null).getJSONObject("game");
    }

    @Test
    public void createFromTheGuestClubWithPickedHostPlaceAndTime() throws Exception {
        Games.clubs();
        Games.login(Games.HOST);
        boolean[] loaded = new boolean[1];
        // The wait below makes sure the host club's load has finished before any screen opens.
        TestScreens.app().getServiceManager().loadClub(Games.host, true, new CancellableTask() {
            @Override
            public void onResponse(Object club) {
                loaded[0] = true;
            }
        });
        waitFor(() -> loaded[0]);
        ClubInfoActivity club = TestScreens.open(ClubInfoActivity.class, new Intent().putExtra("club", Games.guest));
        // The create button is only shown once the club page has loaded, so the test waits for it
        // before clicking.
        waitFor(() -> club.findViewById(R.id.createGameButton).isShown());
        club.findViewById(R.id.createGameButton).performClick();
        TestScreens.follow();
        GameCreateActivity a = (GameCreateActivity) TestScreens.top();

        // Submitting before a side is picked is refused with a toast, and the screen stays open.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择出战的俱乐部", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.game_create_host_picker).performClick();
        TestScreens.follow();
        ClubPickerActivity picker = (ClubPickerActivity) TestScreens.top();
        ListView clubs = picker.findViewById(R.id.listView);
        shadowOf(clubs).populateItems();
        clubs.performItemClick(clubs.getChildAt(0), 0, 0);
        // The picker's result is handed back to the create screen by hand, with the picker's own
        // intent used as the request.
        shadowOf(a).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("主队", ((TextView) a.findViewById(R.id.game_create_host_name)).getText().toString());
        pickPlace(a);
        pickTime(a);
        a.findViewById(R.id.btn_submit).performClick();
        waitFor(a::isFinishing);
        assertEquals("比赛创建成功", ShadowToast.getTextOfLatestToast());

        // The newest event on the home timeline names the game just created, and count=1 fetches
        // only that event.
        String id = TestScreens.post("/ground/home_timeline?count=1", null).getJSONArray("events").getJSONObject(0).getString("game");
        JSONObject g = game(id);
        assertEquals(Games.host, g.getJSONObject("host").getString("_id"));
        assertEquals(Games.guest, g.getJSONObject("guest").getString("_id"));
        assertEquals("工人体育场", g.getString("address"));
        assertEquals(1, g.getInt("stat"));
    }

    @Test
    public void hostPlansPlaceAndTimeThenEntersTheScore() throws Exception {
        String id = Games.game();
        GameDetailTest.menu(GameDetailTest.open(id), "比赛安排");
        TestScreens.follow();
        GamePlanActivity p = (GamePlanActivity) TestScreens.top();
        assertEquals("主队", ((TextView) p.findViewById(R.id.txt_homeName)).getText().toString());
        // Submitting the plan before anything is changed is refused with a toast.
        p.findViewById(R.id.btn_submit).performClick();
        assertEquals("您未做任何更改", ShadowToast.getTextOfLatestToast());
        pickPlace(p);
        pickTime(p);
        p.findViewById(R.id.btn_submit).performClick();
        waitFor(p::isFinishing);
        JSONObject g = game(id);
        assertEquals("工人体育场", g.getString("address"));
        // After planning, stat is still 1, the same as a newly created game.
        assertEquals(1, g.getInt("stat"));

        Games.login(Games.GUEST);
        // The guest's approval is what makes the score entry available in the host's menu.
        TestScreens.post("/game/" + id + "/approve", new JSONObject().put("pn", "1"));
        Games.login(Games.HOST);
        GameDetailTest.menu(GameDetailTest.open(id), "填写比分");
        TestScreens.follow();
        GameScoreActivity s = (GameScoreActivity) TestScreens.top();
        EditText home = s.findViewById(R.id.ed_homeScore), away = s.findViewById(R.id.ed_awayScore);
        // Non-digit text is refused with a toast.
        home.setText("三");
        s.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入有效的分数", ShadowToast.getTextOfLatestToast());
        home.setText("3");
        away.setText("1");
        s.findViewById(R.id.btn_submit).performClick();
        waitFor(s::isFinishing);
        g = game(id);
        // After the host enters 3 and 1, stat becomes 3, and each club keeps its own score.
        assertEquals(3, g.getInt("stat"));
        assertEquals(3, g.getJSONObject("host").getInt("score"));
        assertEquals(1, g.getJSONObject("guest").getInt("score"));
    }
}
