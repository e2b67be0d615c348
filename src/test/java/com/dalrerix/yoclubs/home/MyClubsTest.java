/*
 * Robolectric test of the my-clubs list: a notifications header row above the club rows, a name
 * refreshed after the activity is paused and resumed, and the launches from a club row, the header
 * and the add-club menu item. A second account applies to join, so the header has one pending
 * notification to count.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.club.ClubNotificationsActivity;
import com.dalrerix.yoclubs.club.CreateClubActivity;
import com.dalrerix.yoclubs.club.MyClubsActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyClubsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Reads the name of a row that has been laid out. Row 0 is the notifications header, so club
     * names start at row 1.
     */
    private static String name(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.club_name)).getText().toString();
    }

    @Test
    public void listsClubsWithNotificationsHeaderAndReloadsChangedRows() throws Exception {
        TestScreens.signIn("13110000011", "pw1");
        String club = TestScreens.club("Blue");
        TestScreens.signIn("13110000012", "pw2");
        TestScreens.post("/club/" + club + "/join", new JSONObject().put("text", "hi"));
        TestScreens.signIn("13110000011", "pw1");

        ActivityController<MyClubsActivity> c = Robolectric.buildActivity(MyClubsActivity.class).setup();
        ListView list = c.get().findViewById(R.id.clublist);
        // Two children are expected: the header and the single club.
        TestScreens.waitFor(() -> list.getChildCount() == 2 && name(list, 1).equals("Blue"));
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.dv_notification_count)).getText().toString());

        TestScreens.post("/club/" + club + "/update", new JSONObject().put("name", "Blue Star"));
        // The name is changed on the server, and the pause and resume makes the list load it
        // again, so row 1 shows the new name.
        c.pause().resume();
        TestScreens.waitFor(() -> list.getChildCount() == 2 && name(list, 1).equals("Blue Star"));

        // Row 1 opens the club page with the club's id, while row 0 opens the notifications
        // screen.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(club, i.getStringExtra("club"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(ClubNotificationsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(c.get()).getOptionsMenu().performIdentifierAction(R.id.addClub, 0);
        assertEquals(CreateClubActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
