/*
 * Tests the splash screen, which shows an image from the stub server's splash list, closes itself
 * after a delay, and opens the splash's page when tapped. The static splashes list is the server's
 * own, so a test can add entries before opening the screen. noSplashes empties it after each test,
 * so every test starts with none. upload puts a real PNG on the server the way the app does, so
 * the splash's image key exists.
 */
package com.dalrerix.yoclubs.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.ui.WebViewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static List<JSONObject> splashes;

    @BeforeClass
    public static void server() throws Exception {
        splashes = StubServer.start().api.splashes;
    }

    @After
    public void noSplashes() {
        // The list belongs to the shared stub server, so without this entries from one test would
        // show up in the next.
        splashes.clear();
    }

    /** Uploads an image as the app does (upload token, then the uploader); returns its key. */
    static String upload() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compresses a blank 8x8 bitmap into PNG bytes, just enough for the uploader to accept as
        // an image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JSONObject up = TestScreens.post("/image/uptoken", new JSONObject().put("type", "pic")).getJSONObject("uptoken");
        // A one-element array lets the completion lambda record its result, since a lambda cannot
        // assign a local variable.
        boolean[] done = {false};
        TestScreens.app().getUploadManager().put(png.toByteArray(), up.getString("key"), up.getString("token"),
                (key, info, resp) -> done[0] = info.isOK(), null);
        TestScreens.waitFor(() -> done[0]);
        return up.getString("key");
    }

    @Test
    public void showsFirstSplashClosesAfterDelayAndTapOpensItsPage() throws Exception {
        TestScreens.signIn("13160000001", "pw");
        String key = upload();
        splashes.add(new JSONObject().put("_id", "s1").put("image", key).put("url", "https://ads.example/1"));
        // A second splash with another image and URL shows that only the first entry is used.
        splashes.add(new JSONObject().put("_id", "s2").put("image", "other").put("url", "https://ads.example/2"));

        SplashScreen splash = TestScreens.open(SplashScreen.class, null);
        // A non-null handler marks that the splash reply has been handled and the close is
        // scheduled.
        TestScreens.waitFor(() -> splash.handler != null);
        assertEquals(key, splash.adImage.getImageURL());
        // Not finishing at 1900 ms but finishing by 2100 ms puts the close delay between those two
        // values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        // The image still gets drawn after the screen has started finishing.
        TestScreens.waitFor(() -> splash.adImage.getDrawable() != null);

        SplashScreen tapped = TestScreens.open(SplashScreen.class, null);
        TestScreens.waitFor(() -> tapped.handler != null);
        // A tap opens WebViewActivity with the first splash's URL and finishes the splash at once.
        tapped.adImage.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ads.example/1", page.getStringExtra("url"));
        assertTrue(tapped.isFinishing());
    }

    @Test
    public void closesWithoutSplashesAndOnUnreadableReply() throws Exception {
        SplashScreen empty = TestScreens.open(SplashScreen.class, null);
        TestScreens.waitFor(empty::isFinishing);

        // An entry with no "_id" or "url" still lets the screen close, just as an empty list does.
        splashes.add(new JSONObject().put("image", "no-id"));
        SplashScreen bad = TestScreens.open(SplashScreen.class, null);
        TestScreens.waitFor(bad::isFinishing);
    }
}
