/*
 * Robolectric tests for the club creation form. They cover choosing a sport and a place through
 * activities that return results, the label shown for an unnamed place, and the checks that stop
 * an incomplete submit. Picker results are handed back with receiveResult on the shadow activity,
 * and the fields are read only after the controller is paused and resumed. The created club is
 * then checked on the stub server, using the id the form passes to the editor it opens.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.dalrerix.yoclubs.MapSearchActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoEditActivity;
import com.dalrerix.yoclubs.club.CreateClubActivity;
import com.dalrerix.yoclubs.club.SportPickerAcitvity;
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
public class CreateClubTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Sends only an ACTION_DOWN, which is what opens the pickers, and peeks at the launch without
     * removing it. The caller can then still take it off the queue or follow it.
     */
    private static Intent touch(Activity a, int id) {
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    @Test
    public void sportLocationAndNameCreateTheClubAndOpenItsEditor() throws Exception {
        TestScreens.signIn("13110000021", "pw1");
        ActivityController<CreateClubActivity> c = Robolectric.buildActivity(CreateClubActivity.class).setup();
        CreateClubActivity create = c.get();

        Intent pick = touch(create, R.id.club_sport);
        assertEquals(SportPickerAcitvity.class.getName(), pick.getComponent().getClassName());
        TestScreens.follow();
        Activity picker = TestScreens.top();
        ListView sports = picker.findViewById(R.id.listView);
        // Position 2 in the sport list is the sport the server later stores as football. The
        // picker's result intent is passed back to the form as if the picker had returned it.
        sports.performItemClick(null, 2, 2);
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Intent map = touch(create, R.id.club_location);
        assertEquals(MapSearchActivity.class.getName(), map.getComponent().getClassName());
        // Removes the map launch from the queue, so it cannot stand ahead of the editor launch
        // that is read after the submit.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(create).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("lon", 116.3).putExtra("lat", 39.9).putExtra("address", "Haidian"));
        // The field texts are asserted only after a pause and resume of the form, so they must be
        // shown by then.
        c.pause().resume();
        assertEquals("足球", ((EditText) create.findViewById(R.id.club_sport)).getText().toString());
        assertEquals("Haidian", ((EditText) create.findViewById(R.id.club_location)).getText().toString());

        ((EditText) create.findViewById(R.id.club_name)).setText("Red Lions");
        create.findViewById(R.id.btnSubmit).performClick();
        // Submitting sends the create request; the form finishes once the server answers, and the
        // next launch is the editor for the new club.
        TestScreens.waitFor(create::isFinishing);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubInfoEditActivity.class.getName(), edit.getComponent().getClassName());
        JSONObject club = TestScreens.post("/club/" + edit.getStringExtra("club"), null).getJSONObject("club");
        assertEquals("Red Lions", club.getString("name"));
        assertEquals("football", club.getString("sport"));
        assertEquals("Haidian", club.getString("address"));
        // loc holds the longitude first: index 0 is the 116.3 passed as lon.
        assertEquals(116.3, club.getJSONArray("loc").getDouble(0), 1e-9);
    }

    @Test
    public void aPlaceWithNoNamePickedAfterANamedOneShowsTheFixedLabel() throws Exception {
        TestScreens.signIn("13110000023", "pw3");
        ActivityController<CreateClubActivity> c = Robolectric.buildActivity(CreateClubActivity.class).setup();
        // the map picker gives no name for a point whose address it could not look up
        for (Intent picked : new Intent[]{new Intent().putExtra("lon", 116.3).putExtra("lat", 39.9).putExtra("poi", "Park"),
                new Intent().putExtra("lon", 100.0).putExtra("lat", 30.0)}) {
            // Each pick goes through the same touch-and-result round, first for a point named Park
            // and then for one with no poi extra.
            Intent map = touch(c.get(), R.id.club_location);
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            shadowOf(c.get()).receiveResult(map, Activity.RESULT_OK, picked);
        }
        c.pause().resume();
        // The second pick replaces the earlier name with the fixed label instead of keeping Park.
        assertEquals("自定义位置", ((EditText) c.get().findViewById(R.id.club_location)).getText().toString());
    }

    @Test
    public void missingSportOrNameShakesTheRowsAndSendsNothing() throws Exception {
        TestScreens.signIn("13110000022", "pw2");
        CreateClubActivity create = Robolectric.buildActivity(CreateClubActivity.class).setup().get();
        // The form is submitted empty. Sport and name are missing and the location is not checked,
        // so only the sport row and the name field get a shake animation.
        create.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(create.findViewById(R.id.sport_row).getAnimation());
        assertNotNull(create.findViewById(R.id.club_name).getAnimation());
        assertNull(create.findViewById(R.id.club_location_row).getAnimation());
        assertFalse(create.isFinishing());
        // This account has made no club, so an empty club list on the server shows the failed
        // submit sent nothing.
        assertEquals(0, TestScreens.post("/user/clubs", null).getJSONArray("clubs").length());
    }
}
