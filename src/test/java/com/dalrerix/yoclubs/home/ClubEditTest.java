/*
 * Drives ClubInfoEditActivity, opened from the club page's menu, against the stub server. The
 * first test changes name, intro, start date, location and logo through the editor's dialogs and
 * started activities, saves, and reads the club back from the server. It also looks for the logo's
 * key among the files the stub server kept. The second test saves with nothing changed, then
 * disbands the club and expects a move to MainActivity with the club gone.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.club.ClubInfoEditActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClubEditTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** Opens the club page, then the editor from its menu (shown to the creator). */
    private static ClubInfoEditActivity editor(String club) {
        ClubInfoActivity info = TestScreens.open(ClubInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class).putExtra("club", club));
        // The wait needs both the menu and the edit item, because the menu can exist before the
        // edit item is in it.
        TestScreens.waitFor(() -> shadowOf(info).getOptionsMenu() != null
                && shadowOf(info).getOptionsMenu().findItem(R.id.mliEdit) != null);
        shadowOf(info).getOptionsMenu().performIdentifierAction(R.id.mliEdit, 0);
        TestScreens.follow();
        return (ClubInfoEditActivity) TestScreens.top();
    }

    /**
     * Resetting first means the dialog returned was opened by this click, so a click that opens no
     * dialog cannot hand back an earlier one.
     */
    private static AlertDialog tap(Activity a, int id) {
        ShadowAlertDialog.reset();
        a.findViewById(id).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void type(Activity a, int id, String text) {
        AlertDialog d = tap(a, id);
        ((EditText) d.findViewById(R.id.input_1)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestScreens.waitFor(() -> true);
    }

    /**
     * Takes the next activity started from the application, answers it with RESULT_OK and the
     * given data, and returns the request so the caller can check what was asked for.
     */
    private static Intent result(Activity a, Intent data) {
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        return asked;
    }

    @Test
    public void changedFieldsAndLogoAreUploadedAndSaved() throws Exception {
        TestScreens.signIn("13110000051", "pw1");
        String club = TestScreens.club("Orange");
        ClubInfoEditActivity e = editor(club);
        // The name dialog is opened from descriptionContainer. This first opening only checks its
        // title and is dismissed, and the next call types the new name.
        AlertDialog name = tap(e, R.id.descriptionContainer);
        assertEquals("俱乐部名称", shadowOf(name).getTitle().toString());
        name.dismiss();
        type(e, R.id.descriptionContainer, "Orange United");
        type(e, R.id.introContainer, "Sundays at nine");
        AlertDialog date = tap(e, R.id.startTimeContainer);
        ((DatePicker) date.findViewById(R.id.date_picker)).updateDate(2020, 4, 1);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestScreens.waitFor(() -> true);
        e.findViewById(R.id.locationContainer).performClick();
        // The location row starts MapSearchActivity. Its answer gives longitude 121.5, which is
        // read back later as loc[0].
        assertEquals("com.dalrerix.yoclubs.MapSearchActivity", result(e, new Intent().putExtra("lon", 121.5)
                .putExtra("lat", 31.2).putExtra("address", "Pudong")).getComponent().getClassName());

        // Item 1 of the logo dialog starts ACTION_PICK. The picked 40x40 JPEG then goes to the
        // crop activity, whose answer returns the same file.
        shadowOf(tap(e, R.id.avatarContainer)).clickOnItem(1);
        File jpeg = new File(e.getCacheDir(), "logo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertEquals(Intent.ACTION_PICK, result(e, new Intent().setData(Uri.fromFile(jpeg))).getAction());
        assertEquals("com.android.camera.action.CROP", result(e, new Intent().setData(Uri.fromFile(jpeg))).getAction());

        shadowOf(e).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        TestScreens.waitFor(e::isFinishing);
        JSONObject c = TestScreens.post("/club/" + club, null).getJSONObject("club");
        assertEquals("Orange United", c.getString("name"));
        assertEquals("Sundays at nine", c.getString("intro"));
        assertEquals("Pudong", c.getString("address"));
        assertEquals(121.5, c.getJSONArray("loc").getDouble(0), 1e-9);
        assertTrue(c.getString("started_at").startsWith("2020-0"));
        // The private files map of the object StubServer.start() returns is read by reflection.
        // The club's badge key must be in it, which shows the logo was uploaded.
        Map<String, byte[]> files = ReflectionHelpers.getField(StubServer.start(), "files");
        assertTrue(files.containsKey(c.getString("badge")));
    }

    @Test
    public void nothingChangedSendsNothingAndDisbandReturnsHome() throws Exception {
        TestScreens.signIn("13110000052", "pw2");
        String club = TestScreens.club("Grey");
        String stamp = TestScreens.post("/club/" + club, null).getJSONObject("club").getString("updated_at");
        ClubInfoEditActivity e = editor(club);
        // With nothing changed, save finishes the editor at once. Since updated_at is unchanged on
        // the server, no update was sent.
        shadowOf(e).getOptionsMenu().performIdentifierAction(R.id.save, 0);
        assertTrue(e.isFinishing());
        TestScreens.waitFor(() -> true);
        assertEquals(stamp, TestScreens.post("/club/" + club, null).getJSONObject("club").getString("updated_at"));

        ClubInfoEditActivity d = editor(club);
        // Confirming the disband dialog leads to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set,
        // and the server then answers for the club with result 1004.
        tap(d, R.id.disbandButton).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(1004, TestScreens.post("/club/" + club, null).getInt("result"));
    }
}
