/*
 * Robolectric test of a club's member list, reached from the club page header. It checks that the
 * list shows the owner and an approved member in order, and that tapping a member opens that
 * member's profile. Setup runs through the stub server: the owner creates the club, a second
 * account applies, and the owner approves the first pending application. The page must therefore
 * show two members before the header is tapped.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.club.ClubMembersActivity;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.user.UserInfoActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClubMembersTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Reads the name from an on-screen row by child index, so it only works for rows the ListView
     * has laid out.
     */
    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.nameText)).getText().toString();
    }

    @Test
    public void membersFromTheClubPageOpenTheirProfiles() throws Exception {
        TestScreens.signIn("13110000061", "pw1");
        String club = TestScreens.club("Purple");
        String member = TestScreens.signIn("13110000062", "pw2").getId();
        TestScreens.post("/club/" + club + "/join", new JSONObject());
        TestScreens.signIn("13110000061", "pw1");
        // Takes the first application; the club has just one, from the second account.
        String appl = TestScreens.post("/club/" + club + "/applications", null).getJSONArray("applications").getJSONObject(0).getString("_id");
        TestScreens.post("/club/" + club + "/application/" + appl + "/approve", null);

        ClubInfoActivity info = TestScreens.open(ClubInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class).putExtra("club", club));
        ListView header = info.findViewById(R.id.listView);
        // Waiting for a count of 2 makes sure the approval has reached the page before the members
        // screen is opened from it.
        TestScreens.waitFor(() -> header.getChildCount() > 0 && ((TextView) header.getChildAt(0)
                .findViewById(R.id.text_members)).getText().toString().equals("2"));
        header.getChildAt(0).findViewById(R.id.layout_members).performClick();
        TestScreens.follow();
        ClubMembersActivity a = (ClubMembersActivity) TestScreens.top();
        ListView list = a.findViewById(R.id.listView);
        TestScreens.waitFor(() -> list.getChildCount() == 2 && name(list, 0).equals("user0061") && name(list, 1).equals("user0062"));
        // Only the first row, the owner's, shows the unreadBadge view; on the approved member's
        // row it is gone.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.unreadBadge).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.unreadBadge).getVisibility());

        // Clicking row 1 must open the profile of the member, identified by the id its sign-in
        // returned.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(member, profile.getStringExtra("user"));
    }
}
