/*
 * Tests the club join-application screens against StubServer. An admin creates a club, each
 * applicant signs in and posts a join request, and the admin, signed in again, opens the list and
 * detail screens. The tests cover accepting from a list row, approving and rejecting in the detail
 * screen, paging 20 at a time, the server error for an application already handled elsewhere, and
 * the unread and full notification lists. Each test uses phone numbers of its own for its admin
 * and applicants.
 */
package com.dalrerix.yoclubs.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.data.AccountClubNotification;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.ClubApplication;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClubApplicationsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The admin's club with one join application per applicant; the admin is signed in again at the end. */
    static String clubWithApplicants(String admin, String... applicants) throws Exception {
        // signIn switches the app's session, so each applicant's join is posted as that applicant.
        // The final signIn hands the session back to the admin, whom the screens opened next rely
        // on.
        TestScreens.signIn(admin, "secret1");
        String club = TestScreens.club("Club " + admin);
        for (String phone : applicants) {
            TestScreens.signIn(phone, "secret1");
            TestScreens.post("/club/" + club + "/join", new JSONObject().put("text", "let me in " + phone));
        }
        TestScreens.signIn(admin, "secret1");
        return club;
    }

    @Test
    public void listAcceptsFromTheRowAndOpensTheDetail() throws Exception {
        String club = clubWithApplicants("13120000001", "13120000002");
        ClubApplicationsActivity activity = TestScreens.open(ClubApplicationsActivity.class,
                new Intent().putExtra("club_id", club));
        ListView list = activity.findViewById(R.id.listView);
        // The list holds the single application plus the footer row.
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2);  // the row and the footer
        // Lays out the rows so that getChildAt returns real row views.
        Shadows.shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        Button join = row.findViewById(R.id.application_join);
        // The button becomes "接受" and enabled only after the row's data has loaded, so the wait
        // covers both.
        TestScreens.waitFor(() -> "接受".contentEquals(join.getText()) && join.isEnabled());
        assertEquals("let me in 13120000002", ((TextView) row.findViewById(R.id.application_desc)).getText().toString());
        // signIn names users "user" plus the last four digits of the phone, so 13120000002 gives
        // user0002.
        assertEquals("user0002", ((TextView) row.findViewById(R.id.user_text)).getText().toString());
        assertEquals("Club 13120000001", ((TextView) row.findViewById(R.id.club_name)).getText().toString());

        join.performClick();
        TestScreens.waitFor(() -> "已加入".contentEquals(join.getText()));
        ClubApplication appl = (ClubApplication) list.getAdapter().getItem(0);
        // Accepting sets the application's status to 1 in the adapter's own object.
        assertEquals(1, appl.getStatus());

        // Opening the row starts the detail screen with the application's key as "applid"; that
        // screen loads the status and shows it as approved.
        list.performItemClick(row, 0, 0);
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof ClubApplicationInfoActivity);
        assertEquals(appl.getKey(), TestScreens.top().getIntent().getStringExtra("applid"));
        TextView status = TestScreens.top().findViewById(R.id.application_info_user);
        TestScreens.waitFor(() -> "已批准".contentEquals(status.getText()));
    }

    @Test
    public void detailApprovesAndRejects() throws Exception {
        String club = clubWithApplicants("13120000011", "13120000012", "13120000013");
        ClubApplicationsActivity activity = TestScreens.open(ClubApplicationsActivity.class,
                new Intent().putExtra("club_id", club));
        ListView list = activity.findViewById(R.id.listView);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 3);
        Shadows.shadowOf(list).populateItems();
        // shown[k] is the status text expected after action k: approve first, then reject.
        String[] shown = {"已批准", "已拒绝"};
        for (int k = 0; k < 2; k++) {
            // Row 0 holds the later applicant (…13), so the list is newest first. k=0 approves …13
            // and k=1 rejects …12, as the description check confirms.
            list.performItemClick(list.getChildAt(k), k, k);
            TestScreens.follow();
            Activity info = TestScreens.top();
            TextView status = info.findViewById(R.id.application_info_user), name = info.findViewById(R.id.user_text);
            TestScreens.waitFor(() -> name.getText().length() > 0);
            // The status label stays hidden until the application has been handled.
            assertEquals(View.GONE, status.getVisibility());
            assertEquals("let me in " + (k == 0 ? "13120000013" : "13120000012"),
                    ((TextView) info.findViewById(R.id.application_info_description)).getText().toString());
            info.findViewById(k == 0 ? R.id.btn_ok : R.id.btn_notok).performClick();
            TestScreens.waitFor(() -> status.getVisibility() == View.VISIBLE);
            assertEquals(shown[k], status.getText().toString());
            assertEquals(View.GONE, info.findViewById(R.id.application_info_container).getVisibility());
            // Finishing the detail screen makes top return the next one opened in the following
            // round.
            info.finish();
        }
        // Row 1, the rejected application, now has status 2.
        assertEquals(2, ((ClubApplication) list.getAdapter().getItem(1)).getStatus());
        JSONObject members = TestScreens.post("/club/" + club, null).getJSONObject("club");
        // members_now is 2 after one approval and one rejection.
        assertEquals(2, members.getInt("members_now"));
    }

    @Test
    public void listPagesTwentyAtATime() throws Exception {
        String[] applicants = new String[21];
        // %02d pads the index, giving 13120000200 to 13120000220: 21 applicants, one more than a
        // page.
        for (int i = 0; i < applicants.length; i++) applicants[i] = String.format("131200002%02d", i);
        String club = clubWithApplicants("13120000081", applicants);
        ClubApplicationsActivity activity = TestScreens.open(ClubApplicationsActivity.class,
                new Intent().putExtra("club_id", club));
        ListView list = activity.findViewById(R.id.listView);
        // The first page holds 20 applications plus the footer. The fragment's loadMore then
        // fetches the one left over, giving 22 entries.
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 21);
        ((ClubApplicationsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).loadMore();
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 22);
        // The last entry is the first applicant, since the list runs newest first.
        assertEquals("let me in 13120000200", ((ClubApplication) list.getAdapter().getItem(20)).getText());
        assertEquals("全部加载完成,稍后可再尝试下拉更新", ((TextView) activity.findViewById(R.id.tailTextView)).getText().toString());
    }

    @Test
    public void anApplicationHandledMeanwhileShowsTheServerError() throws Exception {
        String club = clubWithApplicants("13120000071", "13120000072");
        ClubApplicationsActivity activity = TestScreens.open(ClubApplicationsActivity.class,
                new Intent().putExtra("club_id", club));
        ListView list = activity.findViewById(R.id.listView);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2);
        ClubApplication appl = (ClubApplication) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        Activity info = TestScreens.next();
        TestScreens.waitFor(() -> ((TextView) info.findViewById(R.id.user_text)).getText().length() > 0);
        // Rejects the application through the API while the detail screen still shows it as open.
        TestScreens.post("/club/" + club + "/application/" + appl.getKey() + "/reject", null);  // elsewhere

        // Approving now fails: the server's code 1005 is shown in a toast, the local status stays
        // 0 and the action buttons stay visible.
        info.findViewById(R.id.btn_ok).performClick();
        TestScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("接口错误: 1005", ShadowToast.getTextOfLatestToast());
        assertEquals(0, appl.getStatus());
        assertEquals(View.VISIBLE, info.findViewById(R.id.application_info_container).getVisibility());
    }

    @Test
    public void notificationsAreListedAndMarkedReadWhenShown() throws Exception {
        String club = clubWithApplicants("13120000021", "13120000022");
        AccountManager am = TestScreens.app().getServiceManager();
        // The sync fetches the admin's notifications; the single join request gives one unread.
        TestScreens.sync();
        assertEquals(1, am.countNotifications());

        ClubNotificationsActivity unread = TestScreens.open(ClubNotificationsActivity.class, new Intent());
        ListView list = unread.findViewById(R.id.listView);
        // Without a "type" extra the screen lists only the unread notification, with no footer
        // row.
        assertEquals(1, list.getAdapter().getCount());
        Shadows.shadowOf(list).populateItems();
        TextView desc = list.getChildAt(0).findViewById(R.id.application_desc);
        TestScreens.waitFor(() -> "let me in 13120000022".contentEquals(desc.getText()));
        // Showing the row marked the notification read, so the unread count drops to 0.
        assertEquals(0, am.countNotifications());
        // The notification's content is the application key, later passed to the detail screen as
        // "applid".
        String appl = ((AccountClubNotification) list.getAdapter().getItem(0)).getContent();

        // Type 1 lists all notifications, read ones included, as a paged list with a footer.
        ClubNotificationsActivity all = TestScreens.open(ClubNotificationsActivity.class, new Intent().putExtra("type", 1));
        ListView paged = all.findViewById(R.id.listView);
        assertEquals(2, paged.getAdapter().getCount());  // the read notification and the footer
        assertEquals("没有更多记录", ((TextView) all.findViewById(R.id.tailTextView)).getText().toString());
        Shadows.shadowOf(paged).populateItems();
        paged.performItemClick(paged.getChildAt(0), 0, 0);
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof ClubApplicationInfoActivity);
        assertEquals(appl, TestScreens.top().getIntent().getStringExtra("applid"));

        TestScreens.post("/club/" + club + "/application/" + appl + "/approve", null);
        TestScreens.sync();
        // After the admin's own approval and a new sync, the unread count stays at 0.
        assertEquals(0, am.countNotifications());  // the admin's own answer is not news to the admin
    }
}
