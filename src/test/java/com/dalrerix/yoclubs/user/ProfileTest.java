/*
 * Robolectric tests of UserInfoActivity in its viewing and editing modes, against a stub server
 * started once for the class. Helpers tap a row, fill the dialog it opens and confirm it, then
 * read back the profile the server holds through a "/user/<id>" post. Each test signs in with its
 * own number, edits through the form, saves from the menu, waits for the screen to finish, and
 * compares server fields and the view screen's texts. Row and text ids do not match the fields
 * they carry, so the tests pair each row id with the profile key and view it changes.
 */
package com.dalrerix.yoclubs.user;

import static com.dalrerix.yoclubs.TestScreens.next;
import static com.dalrerix.yoclubs.TestScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrerix.http.HttpImageView;
import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.Gender;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * The text of the TextView with the given id, as a string for comparison.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps the most recently shown AlertDialog, and every row tap here opens a new
     * one, so this is the dialog the last tap opened.
     */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Taps an edit row, types into its input dialog and confirms. */
    static void enter(Activity a, int row, String value) {
        a.findViewById(row).performClick();
        ((EditText) dialog().findViewById(R.id.input_field)).setText(value);
        ok();
    }

    /** Confirms the latest dialog; its button handler runs on the main looper. */
    static void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject serverProfile(String id) throws Exception {
        // Posting with no body returns the user record; only its "profile" object is compared, and
        // keys that were never saved are absent from it.
        return TestScreens.post("/user/" + id, null).getJSONObject("user").getJSONObject("profile");
    }

    static Intent editing() {
        // The "editing" extra opens the screen with the edit form; without it, as at the end of
        // the edit test, the screen shows the profile to view.
        return new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class).putExtra("editing", true);
    }

    @Test
    public void showsOwnProfileWithEditAndOthersWithout() throws Exception {
        TestScreens.signIn("13160000050", "pw50");
        MainActivity main = ProfileTabTest.profileTab();
        main.findViewById(R.id.user_info_button).performClick();
        Activity own = next();
        // The own profile loads from the server, so the wait holds until the name text shows the
        // generated name. userInfoSchool shows the same name and editableNameText shows the phone
        // number.
        TestScreens.waitFor(() -> text(own, R.id.userInfoNameText).equals("user0050"));
        assertEquals("user0050", text(own, R.id.userInfoSchool));
        assertEquals("13160000050", text(own, R.id.editableNameText));
        TestScreens.clickMenu(own, R.id.userInfo_edit);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("editing", false));

        // A second user is made straight on the stub server, and the second argument of addUser is
        // what their profile screen shows in userInfoSchool.
        String other = StubServer.start().api.addUser("13160000051", "signin51", "pw51").getString("_id");
        Activity theirs = open(UserInfoActivity.class,
                new Intent(main, UserInfoActivity.class).putExtra("user", other));
        TestScreens.waitFor(() -> text(theirs, R.id.userInfoSchool).equals("signin51"));
        // On another user's profile the edit row is hidden and the edit menu item starts no
        // activity.
        assertEquals(View.GONE, theirs.findViewById(R.id.userInfoEditRow).getVisibility());
        TestScreens.clickMenu(theirs, R.id.userInfo_edit);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void editsEveryFieldAndAvatarThenViewShowsThem() throws Exception {
        User me = TestScreens.signIn("13160000060", "pw60");
        Activity edit = open(UserInfoActivity.class, editing());
        UserInfoEditFragment form = (UserInfoEditFragment) ((UserInfoActivity) edit).getSupportFragmentManager().getFragments().get(0);
        // The wait keeps the rows from being edited before the form has loaded the server profile.
        TestScreens.waitFor(() -> text(edit, R.id.userInfoSchool).equals("user0060"));
        // Each row id feeds a different view on the view screen. The contact row feeds
        // userInfoSchool, the location row userInfoJob and the gender row userInfoCity. The job
        // row sets height (followerCountText) and the birthday row sets weight (fanCountText), as
        // the assertions below check.
        enter(edit, R.id.userInfoContactRow, "Ace");
        enter(edit, R.id.userInfoLocationRow, "Play hard");
        enter(edit, R.id.userInfoGenderRow, "Left back");
        enter(edit, R.id.userInfoJobRow, "181");
        enter(edit, R.id.userInfoBirthdayRow, "75");
        edit.findViewById(R.id.userInfoSchoolRow).performClick();
        // The school row opens a list of genders in Gender.sortedValues() order; item 1 is the
        // second value, and its key is kept to compare its label later.
        shadowOf(dialog()).clickOnItem(1);
        String gender = ((Gender) Gender.sortedValues().get(1)).getKey();
        edit.findViewById(R.id.userInfoPhoneRow).performClick();
        ((DatePicker) dialog().findViewById(R.id.datePicker)).updateDate(1990, 4, 17);
        ok();
        edit.findViewById(R.id.userInfoEmailRow).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("Harbour Road 1");
        ok();
        assertEquals("Ace", text(edit, R.id.userInfoSchool));

        // Avatar: gallery, then crop.
        edit.findViewById(R.id.userInfoUserRow).performClick();
        shadowOf(dialog()).clickOnItem(1);
        // A 16 by 16 PNG is written into the cache directory so that the URI returned as the
        // picked image points at a real image file.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        File picked = new File(edit.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            out.write(png.toByteArray());
        }
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // Answering the gallery pick with the file's URI makes the form start a crop activity on
        // that same URI, with an output target in EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals(Uri.fromFile(picked), crop.getData());
        assertNotNull(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The crop's result sets the form's avatar, which the save uploads; the server then stores
        // a photo name starting "photo-".
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertNotNull(form.avatar);

        TestScreens.clickMenu(edit, R.id.action_save);
        TestScreens.waitFor(edit::isFinishing);
        JSONObject p = serverProfile(me.getId());
        assertEquals(181, p.getInt("height"));
        assertEquals(75, p.getInt("weight"));
        assertTrue(p.getString("birthday").startsWith("1990-05-1"));
        assertTrue(p.getString("photo").startsWith("photo-"));

        Activity view = open(UserInfoActivity.class, new Intent(edit, UserInfoActivity.class));
        TestScreens.waitFor(() -> text(view, R.id.userInfoSchool).equals("Ace") && text(view, R.id.userInfoJob).equals("Play hard"));
        assertEquals("Left back", text(view, R.id.userInfoCity));
        assertEquals(Gender.getLabel(gender, view), text(view, R.id.userInfoGender));
        assertEquals("181", text(view, R.id.followerCountText));
        assertEquals("75", text(view, R.id.fanCountText));
        // The view screen shows an age rather than the date: the current year minus 1990.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(view, R.id.birthdayText));
        assertEquals("Harbour Road 1", text(view, R.id.signatureText));
        HttpImageView avatar = view.findViewById(R.id.userInfoAvatarImage);
        // The avatar image requests the stored photo name followed by " thumbnail".
        assertEquals(p.getString("photo") + " thumbnail", avatar.getImageURL());
    }

    @Test
    public void editFormShowsServerValuesAndSavesOnlyEditedKeys() throws Exception {
        User me = TestScreens.signIn("13160000061", "pw61");
        String update = "/user/" + me.getId() + "/update";
        // The word is changed on the server before the form opens and must show up in it, so the
        // form shows current server values.
        TestScreens.post(update, new JSONObject().put("profile", new JSONObject().put("word", "set elsewhere")));
        Activity edit = open(UserInfoActivity.class, editing());
        TestScreens.waitFor(() -> text(edit, R.id.userInfoJob).equals("set elsewhere"));

        // The nick changed on the server after the form loaded survives the save, which shows that
        // the save sends only the keys edited in the form.
        TestScreens.post(update, new JSONObject().put("profile", new JSONObject().put("nick", "renamed elsewhere")));
        enter(edit, R.id.userInfoGenderRow, "Keeper");
        enter(edit, R.id.userInfoJobRow, "tall");
        // A non-numeric height is rejected with a toast and not kept, so height stays absent from
        // the server profile.
        assertEquals("身高不合法", ShadowToast.getTextOfLatestToast());
        TestScreens.clickMenu(edit, R.id.action_save);
        TestScreens.waitFor(edit::isFinishing);
        JSONObject p = serverProfile(me.getId());
        assertEquals("renamed elsewhere", p.getString("nick"));
        assertEquals("Keeper", p.getString("descr"));
        assertFalse(p.has("height"));

        Activity unchanged = open(UserInfoActivity.class, editing());
        TestScreens.clickMenu(unchanged, R.id.action_save);
        // With nothing edited, save finishes the screen at once, so no wait is needed.
        assertTrue(unchanged.isFinishing());
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void failedAvatarUploadShowsAnErrorAndSavesTheRest() throws Exception {
        // The upload host is read from this system property when the application is built. Lazy
        // loading delays that build until TestScreens.app(), so the property is set just before
        // that call and put back right after.
        String upload = System.getProperty("yoclubs.upload");
        System.setProperty("yoclubs.upload", "http://127.0.0.1:9"); // the app is built with an upload host that refuses
        TestScreens.app();
        System.setProperty("yoclubs.upload", upload);
        User me = TestScreens.signIn("13160000062", "pw62");
        Activity edit = open(UserInfoActivity.class, editing());
        TestScreens.waitFor(() -> text(edit, R.id.userInfoSchool).equals("user0062"));
        enter(edit, R.id.userInfoGenderRow, "Keeper");
        edit.findViewById(R.id.userInfoUserRow).performClick();
        shadowOf(dialog()).clickOnItem(1);
        File picked = new File(edit.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first result answers the gallery pick, and the second answers the crop that the pick
        // starts.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        TestScreens.clickMenu(edit, R.id.action_save);
        // After the failed upload the toast appears and the screen still finishes, with the edited
        // text field saved and no photo key written.
        TestScreens.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        TestScreens.waitFor(edit::isFinishing);
        JSONObject p = serverProfile(me.getId());
        assertEquals("Keeper", p.getString("descr"));
        assertFalse(p.has("photo"));
    }
}
