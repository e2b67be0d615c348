/*
 * Robolectric test of the club page. Through the stub server it builds a club with a badge, eleven
 * statuses and a finished game against a second club. It then opens the page as the owner and
 * checks the header, paging, the tab switch, the map and photo launches and a long press on the
 * post button. Setup has to switch accounts, because the guest club's owner must approve both the
 * game and its score. Each launch is read off the shadow application's started-activity queue in
 * order.
 */
package com.dalrerix.yoclubs.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.MapViewActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.club.ClubInfoFragment;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;
import com.dalrerix.yoclubs.ui.PhotoViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClubInfoTest {

    /**
     * Starts the stub server once, before any test in the class runs.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Pops the oldest started-activity intent, so each call moves on to the next launch; when none
     * is left it returns null, which the last assertion relies on.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void headerTabsWithPagingMapAndBadge() throws Exception {
        // Beta is made by the second account so that account can later approve the game and its
        // score as the guest. Alpha's owner signs in last, so the page is opened as that owner.
        TestScreens.signIn("13110000032", "pw2");
        String beta = TestScreens.club("Beta");
        TestScreens.signIn("13110000031", "pw1");
        String alpha = TestScreens.club("Alpha");
        TestScreens.post("/club/" + alpha + "/update", new JSONObject().put("badge", "badge-alpha"));
        // Eleven statuses are one more than the first page holds, as the counts 2 + 10 + 1 and
        // later 2 + 11 + 1 show.
        for (int i = 0; i < 11; i++) TestScreens.post("/club/" + alpha + "/statuses", new JSONObject().put("text", "news " + i));
        String game = TestScreens.post("/game/create", new JSONObject().put("host", alpha).put("guest", beta))
                .getJSONObject("game").getString("_id");
        TestScreens.signIn("13110000032", "pw2");
        TestScreens.post("/game/" + game + "/approve", new JSONObject());
        TestScreens.signIn("13110000031", "pw1");
        // The host owner posts the 2 to 1 score, and the guest owner then approves it.
        TestScreens.post("/game/" + game + "/update_score", new JSONObject().put("score", new JSONArray().put(2).put(1)));
        TestScreens.signIn("13110000032", "pw2");
        TestScreens.post("/game/" + game + "/approve_score", new JSONObject());
        TestScreens.signIn("13110000031", "pw1");

        ClubInfoActivity a = TestScreens.open(ClubInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class).putExtra("club", alpha));
        ClubInfoFragment f = (ClubInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ListView list = a.findViewById(R.id.listView);
        // The page loads after it opens, so the test waits for both the first page in the adapter
        // and a header row already bound with its owner text; checking only the count could read
        // an unbound header.
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2 + 10 + 1 && list.getChildCount() > 0
                && text(list.getChildAt(0), R.id.text_owner).equals("user0031"));
        View header = list.getChildAt(0);
        assertEquals("Alpha", text(header, R.id.text_name));
        assertEquals("1", text(header, R.id.text_members));
        // Only the colour of the address text is checked here: it must not be white.
        assertNotEquals(android.graphics.Color.WHITE, ((TextView) header.findViewById(R.id.text_address)).getCurrentTextColor());
        // loadMore fetches the next page, and the count grows by exactly the one status left over.
        f.loadMore();
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2 + 11 + 1);

        // A fresh view is built for adapter position 1 and its comments control is clicked; the
        // list then holds 2 + 1 + 1 rows instead of eleven content rows.
        list.getAdapter().getView(1, null, list).findViewById(R.id.comments).performClick();
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2 + 1 + 1);

        // This test never sets a longitude or an address, so the expected values come from the
        // club data the stub server returns.
        header.findViewById(R.id.layout_address).performClick();
        Intent map = next();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(116.4, map.getDoubleExtra("lon", 0), 1e-9);
        assertEquals("Chaoyang", map.getStringExtra("addr"));
        // The photo viewer receives a one-element array that holds the badge posted during setup.
        header.findViewById(R.id.image_photo).performClick();
        Intent photo = next();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertArrayEquals(new String[]{"badge-alpha"}, photo.getStringArrayExtra("pics"));

        // a long press on the post button opens the text composer, and no photo picker after it
        View post = a.findViewById(R.id.postButton);
        long t = SystemClock.uptimeMillis();
        post.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the main looper on by two seconds while the finger is down, so the view's
        // long-press handling runs before the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        post.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PostStatusActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
    }
}
