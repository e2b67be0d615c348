/*
 * Creates a training from a club page and then edits it. Both forms refuse a submit until a time
 * and place are picked or something has changed. pickPlanAndSend fills the place from a faked map
 * result and the time from the date dialog, then submits. The stored training is read back from
 * the server. The edit form is opened from the detail screen's admin menu, and afterwards the
 * detail card must show the new place.
 */
package com.dalrerix.yoclubs.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TrainingPlanTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Picks a place in the map search (request 1) and tomorrow 09:30 in the date dialog. */
    static void pickPlanAndSend(Activity screen, String place) {
        // The location row starts the map search. Its result is faked with "lon", "lat" and "poi"
        // extras, and "poi" becomes the displayed place.
        screen.findViewById(R.id.layout_location).performClick();
        Intent map = Shadows.shadowOf(TestScreens.app()).getNextStartedActivity();
        Shadows.shadowOf(screen).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("lon", 116.4).putExtra("lat", 39.9).putExtra("poi", place));
        screen.findViewById(R.id.layout_date).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // One day after now, so the picked date is never today or earlier.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setHour(9);
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle the main looper so the dialog's positive handler has run before the place text is
        // checked and submit is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(place, ((TextView) screen.findViewById(R.id.txt_location)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void createNeedsTimeAndPlaceThenEditPlan() throws Exception {
        TestScreens.signIn("13140000002", "secret2");
        String club = TestScreens.club("Evening Swim");
        TestScreens.open(ClubInfoActivity.class, new Intent().putExtra("club", club));
        // The training button only becomes visible after the club page loads, so wait for it
        // before clicking.
        TestScreens.waitFor(() -> TestScreens.top().findViewById(R.id.trainingButton).getVisibility() == View.VISIBLE);
        TestScreens.top().findViewById(R.id.trainingButton).performClick();
        TestScreens.follow();
        Activity create = TestScreens.top();
        assertTrue(create instanceof TrainingPlanCreateActivity);
        assertEquals("Evening Swim", ((TextView) create.findViewById(R.id.clubname)).getText().toString());

        // Submitting with no time or place picked shows a toast and leaves the screen open.
        create.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择好时间地点，再发起训练", ShadowToast.getTextOfLatestToast());

        pickPlanAndSend(create, "East Pool");
        TestScreens.waitFor(create::isFinishing);
        assertEquals("训练创建成功", ShadowToast.getTextOfLatestToast());
        // The new training's id is read from the first event on the training timeline.
        String id = TestScreens.post("/ground/training_timeline", null).getJSONArray("events").getJSONObject(0).getString("training");
        JSONObject t = TestScreens.post("/training/" + id, null).getJSONObject("training");
        assertEquals("East Pool", t.getString("address"));
        assertEquals(club, t.getJSONObject("club").getString("_id"));
        // Only the minutes of the stored date string are checked against the picked 09:30; the
        // hour is not.
        assertTrue(t.getString("date").matches(".*T\\d\\d:30:.*"));

        TrainingDetailActivity detail = Trainings.openDetail(id);
        Trainings.adminMenu(detail, 0);  // edit
        TestScreens.follow();
        Activity edit = TestScreens.top();
        assertEquals(id, edit.getIntent().getStringExtra("training"));
        assertEquals("East Pool", ((TextView) edit.findViewById(R.id.txt_location)).getText().toString());
        // Submitting the edit form without changes shows a toast and does not finish the screen.
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("您未做任何更改", ShadowToast.getTextOfLatestToast());
        pickPlanAndSend(edit, "West Hall");
        TestScreens.waitFor(edit::isFinishing);
        assertEquals("训练修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("West Hall", TestScreens.post("/training/" + id, null).getJSONObject("training").getString("address"));
        // The detail screen still open below picks up the new place once it reloads.
        TestScreens.waitFor(() -> "West Hall".contentEquals(((TextView) Trainings.row(detail, 0).findViewById(R.id.location)).getText()));
    }
}
