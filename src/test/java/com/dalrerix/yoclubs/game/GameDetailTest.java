/*
 * Drives GameDetailActivity and its GameDetailFragment against the stub server, using Games to
 * make the two clubs and games between them. List row 0 is the score header, row 1 holds the
 * player count and attendee strip, row 2 switches to statuses, and comments or statuses follow.
 * The tests cover paging and posting of comments and statuses (one status with a photo), joining
 * and withdrawing, the guest admin's reject, accept and score-confirm actions, the players list,
 * and a refused score confirmation. Each test signs in through Games, opens the screen with
 * open(), and reads fragment fields and list rows.
 */
package com.dalrerix.yoclubs.game;

import static com.dalrerix.yoclubs.TestScreens.post;
import static com.dalrerix.yoclubs.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;

import com.android.internal.view.menu.MenuItemImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * The wait for the attach button is the readiness signal. Tests read fragment fields and list
     * rows only after it.
     */
    static GameDetailActivity open(String id) {
        Games.load(id);
        GameDetailActivity a = TestScreens.open(GameDetailActivity.class,
                new Intent().putExtra("game_id", id));
        waitFor(() -> fragment(a).attachButton.getVisibility() == View.VISIBLE);
        return a;
    }

    static GameDetailFragment fragment(Activity a) {
        return (GameDetailFragment) ((GameDetailActivity) a).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Repopulates the list's children on every call, because rows change after loads. row is a
     * child index, so it must fall within the populated range.
     */
    static String text(ListView list, int row, int id) {
        shadowOf(list).populateItems();
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void infoCommentsPagedCommentPostedStatusPostedWithPhoto() throws Exception {
        // 21 comments and 11 statuses are one more than a first page of 20 and of 10. Each list
        // therefore needs a second load, which returns one item and then reports the end.
        String id = Games.game();
        for (int i = 1; i <= 21; i++) post("/game/" + id + "/post_comment", new JSONObject().put("text", "c" + i));
        for (int i = 1; i <= 11; i++) post("/game/" + id + "/statuses", new JSONObject().put("text", "s" + i));
        GameDetailActivity a = open(id);
        GameDetailFragment f = fragment(a);
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> f.commentEntries.size() >= 20);
        // Row 0 shows the club names Games gave the two sides and "VS" while no score exists. Row
        // 1 counts 0 players because nobody has joined yet.
        assertEquals("主队", text(list, 0, R.id.home_name));
        assertEquals("客队", text(list, 0, R.id.away_name));
        assertEquals("VS", text(list, 0, R.id.score));
        assertEquals("0", text(list, 1, R.id.detail_count));

        waitFor(() -> f.commentEntries.size() == 21); // the list's tail came into view: the next page
        TextView tail = a.findViewById(R.id.tailTextView);
        assertEquals(a.getString(R.string.no_more_status), tail.getText().toString());

        ((EditText) a.findViewById(R.id.comment_edit)).setText("好球");
        // Sending clears the input and adds a 22nd comment. It appears at row 3, directly below
        // the tab row, so the new comment is placed first.
        a.findViewById(R.id.comment_send_button).performClick();
        waitFor(() -> f.commentEntries.size() == 22);
        assertEquals("", ((EditText) a.findViewById(R.id.comment_edit)).getText().toString());
        assertEquals("好球", text(list, 3, R.id.content));

        // Row 2 switches the list to statuses. populateItems then brings the tail into view, which
        // loads the 11th status.
        list.getChildAt(2).findViewById(R.id.statuses).performClick();
        waitFor(() -> f.statusEntries.size() >= 10);
        shadowOf(list).populateItems();
        waitFor(() -> f.statusEntries.size() == 11);
        assertEquals(a.getString(R.string.no_more_game), tail.getText().toString());
        // The refresh spinner has to be stopped once the last page is in.
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipe_refresh)).isRefreshing());

        // A small file in the cache dir gives the faked picker result a path that exists.
        File pic = new File(a.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The attach button starts a picker activity. Its result is answered with the file under
        // "all_path", which leads to PostStatusActivity.
        f.attachButton.performClick();
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{pic.getPath()}));
        TestScreens.follow();
        PostStatusActivity p = (PostStatusActivity) TestScreens.top();
        assertEquals("/game/" + id + "/statuses", p.getIntent().getStringExtra("post_path"));
        ((EditText) p.findViewById(R.id.post_content_input)).setText("赛前合影");
        // The submit item is an action view, so the click goes to that view rather than through
        // the menu.
        shadowOf(p).getOptionsMenu().findItem(R.id.action_submit).getActionView().performClick();
        waitFor(p::isFinishing);
        // After a refresh there are 12 statuses, with the new one first and holding the one
        // picture.
        f.refresh();
        waitFor(() -> f.statusEntries.size() == 12);
        Status s = (Status) f.statusEntries.get(0);
        assertEquals("赛前合影", s.getText());
        assertEquals(1, s.getPictures().size());
    }

    /**
     * Sends a down event and then an up event 10 ms later at point (1, 1), for views that react to
     * touch events rather than to performClick.
     */
    static void tap(View v) {
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void memberOfBothClubsChoosesTheGuestClubThenWithdraws() throws Exception {
        GameDetailActivity a = open(Games.game());
        GameDetailFragment f = fragment(a);
        // clubJoined has one flag per side. Both are true because HOST administers the host club
        // and is also a member of the guest club.
        waitFor(() -> f.clubJoined[0] && f.clubJoined[1]);
        ListView list = a.findViewById(R.id.listView);
        // Called only so that populateItems creates row 1 before it is read.
        text(list, 1, R.id.detail_count);
        list.getChildAt(1).findViewById(R.id.detail_count).performClick();
        // Because the user belongs to both sides, the tap asks which club to play for. Item 1 is
        // the guest club, so the guest count becomes 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> text(list, 1, R.id.detail_count).equals("1"));
        assertEquals(1, f.game.getGuestPlayerCount());
        assertEquals("您已报名，请按时到场参加比赛", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // A second tap while already signed up withdraws without asking for a side, and the count
        // returns to 0.
        list.getChildAt(1).findViewById(R.id.detail_count).performClick();
        waitFor(() -> text(list, 1, R.id.detail_count).equals("0"));
        assertEquals("我们为您的退赛表示遗憾", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Rebuilds the options menu and idles the main looper so the new menu exists, then opens the
     * game menu's popup through its action view. It invokes each item whose title matches; if no
     * title matches, nothing is invoked.
     */
    static void menu(GameDetailActivity a, String title) {
        a.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(a).getOptionsMenu().findItem(R.id.action_game_menu).getActionView().performClick();
        Menu m = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < m.size(); i++) {
            if (m.getItem(i).getTitle().toString().equals(title)) ((MenuItemImpl) m.getItem(i)).invoke();
        }
    }

    @Test
    public void guestAdminRejectsOneGameAcceptsAnotherAndApprovesItsScore() throws Exception {
        // Two games are made, one to reject and one to accept. Only the accepted one is given an
        // address and time before the guest admin sees it.
        String rejected = Games.game(), id = Games.game();
        post("/game/" + id + "/update", new JSONObject().put("pn", "1").put("date", "2027-01-02T08:00:00.000Z")
                .put("address", "体育场"));
        Games.login(Games.GUEST);
        GameDetailActivity a = open(rejected);
        menu(a, "拒绝");
        // Statuses seen across these tests: 2 after acceptance, 3 once a score is entered, 4 after
        // the score is confirmed, and 5 after rejection.
        waitFor(() -> fragment(a).game.getStatus() == 5);
        assertEquals("拒绝", text(a.findViewById(R.id.listView), 0, R.id.score));

        GameDetailActivity b = open(id);
        menu(b, "同意应战");
        waitFor(() -> fragment(b).game.getStatus() == 2);
        Games.login(Games.HOST);
        // The host posts the score [2,1] straight to the server. The guest admin then confirms it
        // from the menu, and the header shows "2 - 1".
        post("/game/" + id + "/update_score", new JSONObject().put("pn", "1").put("score", new JSONArray("[2,1]")));
        Games.login(Games.GUEST);
        GameDetailActivity c = open(id);
        menu(c, "确认比分");
        waitFor(() -> fragment(c).game.getStatus() == 4);
        assertEquals("2 - 1", text(c.findViewById(R.id.listView), 0, R.id.score));
    }

    @Test
    public void playersStripOpensTheListWithTheUsersSideFirst() throws Exception {
        String id = Games.game();
        // HOST, still signed in after Games.game(), joins for the guest club, so the user's own
        // side is the guest.
        post("/game/" + id + "/join", new JSONObject().put("pn", "1").put("club", Games.guest));
        GameDetailActivity a = open(id);
        ListView list = a.findViewById(R.id.listView);
        text(list, 1, R.id.detail_count);
        // The attendee strip is tapped with raw touch events, not performClick.
        tap(list.getChildAt(1).findViewById(R.id.attend_list));
        TestScreens.follow();
        GamePlayersActivity p = (GamePlayersActivity) TestScreens.top();
        ListView players = p.findViewById(R.id.listView);
        // The three rows are the guest side's header, the user, and the host side's header, so the
        // user's side is listed first.
        waitFor(() -> players.getAdapter() != null && players.getAdapter().getCount() == 3);
        assertEquals("客队", text(players, 0, R.id.txt_title));
        assertEquals("主队", text(players, 2, R.id.txt_title));
        // Tapping the player row starts a screen whose "user" extra is the signed-in user's id.
        players.performItemClick(players.getChildAt(1), 1, 1);
        Intent user = shadowOf(p).getNextStartedActivity();
        assertEquals(TestScreens.app().getServiceManager().getUserId(), user.getStringExtra("user"));
    }

    @Test
    public void refusedApprovalShowsTheServersCodeAndAScoredGameTakesNoMoreJoins() throws Exception {
        String id = Games.game();
        post("/game/" + id + "/update", new JSONObject().put("pn", "1").put("date", "2027-01-02T08:00:00.000Z")
                .put("address", "体育场"));
        Games.login(Games.GUEST);
        // The guest admin approves the game and posts the 0:0 score itself. Confirming that score
        // from the menu is then refused with code 1005, shown as a toast.
        post("/game/" + id + "/approve", new JSONObject().put("pn", "1"));
        post("/game/" + id + "/update_score", new JSONObject().put("pn", "1").put("score", new JSONArray("[0,0]")));
        GameDetailActivity a = open(id);
        menu(a, "确认比分");
        waitFor(() -> "接口错误: 1005".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, fragment(a).game.getStatus());
        ListView list = a.findViewById(R.id.listView);
        assertEquals("0 - 0", text(list, 0, R.id.score));
        // Once a score exists, the count row has no click listener, so nobody can join.
        assertFalse(list.getChildAt(1).findViewById(R.id.detail_count).hasOnClickListeners());
    }
}
