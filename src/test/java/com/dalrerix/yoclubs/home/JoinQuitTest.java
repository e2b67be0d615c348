/*
 * Robolectric tests for joining and quitting a club from its page. A join request carries the text
 * typed in the confirm dialog, and a second tap is answered with a toast. Quitting lowers the
 * member count and removes the club from the synced list. Joining a club that was disbanded after
 * the page loaded shows the server's error in a toast. Accounts are switched with
 * TestScreens.signIn, and each page action waits for its button to become visible before tapping
 * it.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinQuitTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens the club as the signed-in user, taps the button and confirms the dialog with the text. */
    private static ClubInfoActivity confirm(String club, int button, String text) {
        // Waiting for the button to be visible means the page has loaded the club before the tap.
        // The dialog's custom view is cast to the EditText that takes the text.
        ClubInfoActivity a = TestScreens.open(ClubInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class).putExtra("club", club));
        TestScreens.waitFor(() -> a.findViewById(button).getVisibility() == View.VISIBLE);
        a.findViewById(button).performClick();
        TestScreens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return a;
    }

    @Test
    public void joinSendsTheTextAndQuitLeavesTheClub() throws Exception {
        // The third account joins and is approved first, so the club has two members and one can
        // quit while the other remains.
        TestScreens.signIn("13110000041", "pw1");
        String club = TestScreens.club("Green");
        TestScreens.signIn("13110000043", "pw3");
        TestScreens.post("/club/" + club + "/join", new JSONObject());
        TestScreens.signIn("13110000041", "pw1");
        String appl = TestScreens.post("/club/" + club + "/applications", null).getJSONArray("applications").getJSONObject(0).getString("_id");
        TestScreens.post("/club/" + club + "/application/" + appl + "/approve", null);

        TestScreens.signIn("13110000042", "pw2");
        ClubInfoActivity a = confirm(club, R.id.joinButton, "I play left back");
        // The toast confirms the request, and the stored application must carry the typed text.
        TestScreens.waitFor(() -> "加入申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("I play left back", TestScreens.post("/club/" + club + "/applications", null)
                .getJSONArray("applications").getJSONObject(0).getString("text"));
        // A second tap on join shows a different toast at once, with no wait needed.
        a.findViewById(R.id.joinButton).performClick();
        assertEquals("请求已发送，请耐心等待", ShadowToast.getTextOfLatestToast());

        TestScreens.signIn("13110000043", "pw3");
        // After sync, the service manager lists the single club this member belongs to.
        TestScreens.sync();
        assertEquals(1, TestScreens.app().getServiceManager().getClubs().size());
        // Clears the dialog left over from the join, so the wait inside confirm sees only the quit
        // dialog.
        ShadowAlertDialog.reset();
        ClubInfoActivity q = confirm(club, R.id.quitButton, "bye");
        TestScreens.waitFor(q::isFinishing);
        // There are two members before the quit and one after it.
        assertEquals(1, TestScreens.post("/club/" + club, null).getJSONObject("club").getInt("members_now"));
        TestScreens.sync();
        assertEquals(0, TestScreens.app().getServiceManager().getClubs().size());  // off the home tab
    }

    @Test
    public void joiningADisbandedClubShowsTheServerError() throws Exception {
        TestScreens.signIn("13110000044", "pw4");
        String club = TestScreens.club("Gone");
        TestScreens.signIn("13110000045", "pw5");
        // The page is opened while the club still exists, so the join button shows; the owner then
        // dismisses the club before the tap.
        ClubInfoActivity a = TestScreens.open(ClubInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class).putExtra("club", club));
        TestScreens.waitFor(() -> a.findViewById(R.id.joinButton).getVisibility() == View.VISIBLE);
        TestScreens.signIn("13110000044", "pw4");
        TestScreens.post("/club/" + club + "/dismiss", null);
        TestScreens.signIn("13110000045", "pw5");
        a.findViewById(R.id.joinButton).performClick();
        TestScreens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming sends the join request for the dismissed club, and the toast must show the
        // server's error code.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestScreens.waitFor(() -> "接口错误: 1004".equals(ShadowToast.getTextOfLatestToast()));
    }
}
