/*
 * Drives the status composer end to end under Robolectric, against the stub server started once
 * per class. The first test posts from the main menu through the source picker with text and
 * photos. The second checks that an empty post is refused and a text-only post is sent. The third
 * checks that a full grid of nine photos stays selected when tapped. Activity results are fed back
 * by hand with shadowOf(...).receiveResult, and what the server stored is read back through the
 * statuses helper. Photos are real PNG files written to the app cache, so the composer and upload
 * code have bitmaps to read.
 */
package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.data.AccountClub;
import com.dalrerix.yoclubs.server.StubServer;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostStatusTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Writes a w-by-5 ARGB bitmap as a PNG in the app cache dir and returns its absolute path. The
     * width differs per file so an uploaded picture can be told apart later: photo("b.png", 9)
     * gives an image 9 pixels wide.
     */
    static String photo(String name, int w) throws Exception {
        File f = new File(TestScreens.app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /**
     * Posts an empty JSON body to the club's statuses path and returns the "statuses" array from
     * the reply. Callers read index 0 as the status they just created, so they rely on the newest
     * status coming first.
     */
    private static JSONArray statuses(String club) throws Exception {
        return TestScreens.post("/club/" + club + "/statuses", new JSONObject()).getJSONArray("statuses");
    }

    @Test
    public void fromFeedWithSourceTextAndPhotos() throws Exception {
        TestScreens.signIn("13150000021", "pw");
        String club = TestScreens.club("Post FC");
        // The source list opened below needs the club to be loaded, so sync and then wait until
        // the service manager holds at least one club.
        TestScreens.sync();
        TestScreens.waitFor(() -> !TestScreens.app().getServiceManager().getClubs().isEmpty());

        MainActivity main = TestScreens.open(MainActivity.class, null);
        // The menu item opens a dialog; pressing its positive button starts SelectObjectActivity.
        shadowOf(main).clickMenuItem(R.id.menu_status_send);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity select = TestScreens.next();
        assertTrue(select instanceof SelectObjectActivity);
        ListView sources = select.findViewById(R.id.listView);
        // Position 1 of the source list is expected to be the club as an AccountClub, and that is
        // the position clicked next.
        assertTrue(sources.getAdapter().getItem(1) instanceof AccountClub);
        sources.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between activities by itself, so the selector's result
        // code and intent are handed to the main activity, which then starts the composer.
        shadowOf(main).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestScreens.follow();
        Activity post = TestScreens.top();
        assertTrue(post instanceof PostStatusActivity);
        assertEquals("/club/" + club + "/statuses", post.getIntent().getStringExtra("post_path"));

        GridView grid = post.findViewById(R.id.post_status_picture_grid);
        // With no photo chosen yet, position 0 is the add tile. Tapping it starts the picker,
        // whose reply is faked with two file paths in "all_path".
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(TestScreens.app()).getNextStartedActivity();
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{photo("a.png", 7), photo("b.png", 9)}));
        assertEquals(3, grid.getAdapter().getCount()); // two photos and the add tile
        ((EditText) post.findViewById(R.id.post_content_input)).setText("with photos");
        TestScreens.clickMenu(post, R.id.action_submit);
        // Submitting completes asynchronously, so wait for the activity to finish before checking
        // the toast and the stored status.
        TestScreens.waitFor(post::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        JSONObject s = statuses(club).getJSONObject(0);
        assertEquals("with photos", s.getString("text"));
        assertEquals(2, s.getJSONArray("pics").length());
        assertEquals(9, ImageTest.widthShown(s.getJSONArray("pics").getString(1), null)); // b.png, uploaded
    }

    @Test
    public void emptyIsRefusedTextOnlyIsPosted() throws Exception {
        TestScreens.signIn("13150000022", "pw");
        String club = TestScreens.club("Text FC");
        Intent i = new Intent(TestScreens.app(), PostStatusActivity.class).putExtra("post_path", "/club/" + club + "/statuses");
        PostStatusActivity post = TestScreens.open(PostStatusActivity.class, i);
        // With no text and no photo, submit shows a toast and the screen must stay open.
        TestScreens.clickMenu(post, R.id.action_submit);
        assertEquals("无可发送内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());
        ((EditText) post.findViewById(R.id.post_content_input)).setText("just text");
        TestScreens.clickMenu(post, R.id.action_submit);
        TestScreens.waitFor(post::isFinishing);
        JSONObject s = statuses(club).getJSONObject(0);
        assertEquals("just text", s.getString("text"));
        // A text-only status is still stored with a "pics" array, just an empty one.
        assertEquals(0, s.getJSONArray("pics").length());
    }

    @Test
    public void tappingAFullGridKeepsAllNinePhotosSelected() throws Exception {
        String[] nine = new String[9];
        // Nine photos, each 5 pixels wide, are passed in through the "pics" extra, so the grid
        // starts full.
        for (int k = 0; k < 9; k++) nine[k] = photo("n" + k + ".png", 5);
        Intent i = new Intent(TestScreens.app(), PostStatusActivity.class).putExtra("post_path", "/statuses")
                .putExtra("pics", nine);
        PostStatusActivity post = TestScreens.open(PostStatusActivity.class, i);
        GridView grid = post.findViewById(R.id.post_status_picture_grid);
        assertEquals(9, grid.getAdapter().getCount()); // no add tile
        // With nine photos every tile is a photo, yet tapping position 0 still opens the picker.
        // Its "selected" extra must carry all nine paths so none is dropped.
        grid.performItemClick(null, 0, 0);
        Intent picker = shadowOf(TestScreens.app()).getNextStartedActivity();
        assertEquals(9, picker.getStringArrayExtra("selected").length);
    }
}
