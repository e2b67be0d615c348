/*
 * Exercises the two picker screens against the stub server, which is started once for the class.
 * The club test uses two accounts to build four clubs: the signed-in user administers three of
 * them and is an approved member of the fourth. All four are loaded through the app before
 * ClubPickerActivity opens for football with one of the user's clubs excluded. The sport test
 * opens SportPickerAcitvity with a preset sport. Each picker has to finish with RESULT_OK and
 * return the choice under the same extra name it was given.
 */
package com.dalrerix.yoclubs.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.SportType;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Creates a club as whoever is signed in and returns its server id, read from the club object
     * of the create response.
     */
    static String club(String name, String sport) throws Exception {
        return TestScreens.post("/club/create", new JSONObject().put("name", name).put("sport", sport))
                .getJSONObject("club").getString("_id");
    }

    @Test
    public void clubPickerListsAdminClubsOfTheSportButTheExcludedOne() throws Exception {
        TestScreens.signIn("13120000032", "secret1");
        // The second account creates this club, so the first account can only ever be a member of
        // it, never its admin.
        String other = club("Pick D", "football");
        TestScreens.signIn("13120000031", "secret1");
        String[] mine = {club("Pick A", "football"), club("Pick B", "football"), club("Pick C", "basketball")};
        // The first account applies to join the second account's club. The owner then signs in,
        // reads the application list and approves its first entry, which is the only application.
        TestScreens.post("/club/" + other + "/join", new JSONObject().put("text", "hi"));
        TestScreens.signIn("13120000032", "secret1");
        String appl = TestScreens.post("/club/" + other + "/applications", null).getJSONArray("applications")
                .getJSONObject(0).getString("_id");
        TestScreens.post("/club/" + other + "/application/" + appl + "/approve", null);
        TestScreens.signIn("13120000031", "secret1");
        // The one-element array lets the anonymous callback count responses. The wait after the
        // loop needs all four clubs loaded before the picker opens.
        int[] loaded = {0};
        for (String id : new String[]{mine[0], mine[1], mine[2], other}) {
            TestScreens.app().getServiceManager().loadClub(id, new CancellableTask() {
                public void onResponse(Object club) { loaded[0]++; }
            });
        }
        TestScreens.waitFor(() -> loaded[0] == 4);

        // Only Pick A qualifies: Pick B is excluded, Pick C is basketball, and Pick D is football
        // but not administered by this user. That gives the count of 1 below.
        ClubPickerActivity picker = TestScreens.open(ClubPickerActivity.class, new Intent().putExtra("sport", "football")
                .putExtra("club", mine[0]).putExtra("exclude", mine[1]));
        ListView list = picker.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // Robolectric list views make no child views until populateItems runs, so getChildAt(0)
        // depends on this call.
        Shadows.shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        assertEquals("Pick A", ((TextView) row.findViewById(R.id.club_name)).getText().toString());
        // The check mark shows because Pick A is also the club passed in as the current selection.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ck_picker).getVisibility());
        list.performItemClick(row, 0, 0);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(mine[0], shadow.getResultIntent().getStringExtra("club"));
    }

    @Test
    public void sportPickerMarksTheGivenSportAndReturnsTheTappedOne() {
        // The "sport" extra marks football as the current choice.
        SportPickerAcitvity picker = TestScreens.open(SportPickerAcitvity.class, new Intent().putExtra("sport", "football"));
        ListView list = picker.findViewById(R.id.listView);
        assertEquals(SportType.sortedValues().size(), list.getAdapter().getCount());
        Shadows.shadowOf(list).populateItems();
        int football = -1, other = -1;
        // The loop walks the populated rows. A row's radio must be visible exactly when its key is
        // football, and the key is used as the assertion message so a failure names the sport.
        for (int i = 0; i < list.getChildCount(); i++) {
            String key = ((SportType) list.getAdapter().getItem(i)).getKey();
            boolean shown = list.getChildAt(i).findViewById(R.id.radio).getVisibility() == View.VISIBLE;
            assertEquals(key, key.equals("football"), shown);
            // other ends as the last row that is not football.
            if (key.equals("football")) football = i; else other = i;
        }
        assertTrue(football >= 0);
        // Tapping a different sport from the preset one shows that the returned key comes from the
        // tap, not from the extra.
        list.performItemClick(list.getChildAt(other), other, other);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals(((SportType) list.getAdapter().getItem(other)).getKey(),
                Shadows.shadowOf(picker).getResultIntent().getStringExtra("sport"));
    }
}
