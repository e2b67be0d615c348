/*
 * Tests the statuses feed in MainActivity's "statuses" fragment against the stub server. It covers
 * paging and refresh, the banner row and row taps, and a session the server has ended. It also
 * covers the like button, including a like reply that arrives after its row was rebound to another
 * status. The feed helper opens MainActivity and returns the fragment, and texts reduces the
 * loaded items to their status texts in list order.
 */
package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.ActivityItem;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.startup.LoginActivity;
import com.dalrerix.yoclubs.ui.PFViewFlow;
import com.dalrerix.yoclubs.ui.WebViewActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    private static StatusFragment feed() {
        MainActivity main = TestScreens.open(MainActivity.class, null);
        return (StatusFragment) main.getSupportFragmentManager().findFragmentByTag("statuses");
    }

    private static List<String> texts(StatusFragment f) {
        List<String> out = new ArrayList<>();
        // Every element of feedItems is cast to ActivityItem; anything else would throw here.
        for (Object o : f.feedItems) out.add(((ActivityItem) o).getStatus().getText());
        return out;
    }

    @Test
    public void refreshLoadMoreBannersAndRowTap() throws Exception {
        TestScreens.signIn("13150000001", "pw1");
        String[] mine = new String[12];
        // Twelve statuses, feed0 to feed11, are more than the first page of ten, so loadMore has
        // something to fetch.
        for (int i = 0; i < 12; i++) mine[i] = "feed" + i;
        String club = TestScreens.club("Feed FC", mine);
        // Reaches the running stub's banner list; the image and page URLs point at port 9 on the
        // loopback address.
        StubServer.start().api.banners.add(new JSONObject().put("_id", "b1").put("image", "http://127.0.0.1:9/b.png")
                .put("url", "http://127.0.0.1:9/promo"));

        StatusFragment f = feed();
        TestScreens.waitFor(() -> f.feedItems.size() == 10);
        // The newest status comes first, so the first page starts with feed11 and feed0 only shows
        // up after loadMore.
        assertEquals("feed11", texts(f).get(0));
        f.loadMore();
        TestScreens.waitFor(() -> f.feedItems.size() > 10);
        assertTrue(texts(f).contains("feed0"));
        int loaded = f.feedItems.size();
        TestScreens.post("/club/" + club + "/statuses", new JSONObject().put("text", "newest"));
        f.refresh();
        // Refresh adds only the new status, at the top, so the count grows by exactly one.
        TestScreens.waitFor(() -> f.feedItems.size() == loaded + 1);
        assertEquals("newest", texts(f).get(0));

        ListView list = f.getView().findViewById(R.id.listView);
        assertEquals(1 + f.feedItems.size() + 1, list.getCount()); // banner row, items, footer
        View bannerRow = list.getAdapter().getView(0, null, list);
        PFViewFlow pager = bannerRow.findViewById(R.id.banner_pager);
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof WebViewActivity);
        assertEquals("http://127.0.0.1:9/promo", TestScreens.top().getIntent().getStringExtra("url"));

        // Position 1 is the first status row, just after the banner row.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof StatusDetailActivity);
        assertEquals(((ActivityItem) f.feedItems.get(0)).getStatus().getKey(),
                TestScreens.top().getIntent().getStringExtra("status"));
        // A status posted to a club is opened with type "club".
        assertEquals("club", TestScreens.top().getIntent().getStringExtra("type"));
    }

    @Test
    public void expiredSessionSendsToLogin() throws Exception {
        TestScreens.signIn("13150000003", "pw3");
        // Logging out on the server invalidates the token while the app still holds it, so the
        // feed's first request is refused.
        TestScreens.post("/logout", new JSONObject());
        feed();
        TestScreens.waitFor(() -> "会话过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof LoginActivity);
        assertFalse(TestScreens.app().getServiceManager().isLoggedIn());
    }

    @Test
    public void likeAndUnlikeInTheFeed() throws Exception {
        TestScreens.signIn("13150000002", "pw2");
        TestScreens.club("Like FC", "like me");
        StatusFragment f = feed();
        TestScreens.waitFor(() -> !f.feedItems.isEmpty());
        ListView list = f.getView().findViewById(R.id.listView);
        int pos = list.getCount() - 1 - f.feedItems.size(); // first item row, after the banner row if any
        View row = list.getAdapter().getView(pos, null, list);
        Button like = row.findViewById(R.id.statusLikeButton);
        assertEquals("赞", like.getText().toString());
        like.performClick();
        // The label swaps "赞" for the like count, "1", after the reply, and goes back to "赞" after
        // unliking.
        TestScreens.waitFor(() -> like.getText().toString().equals("1"));
        like.performClick();
        TestScreens.waitFor(() -> like.getText().toString().equals("赞"));
    }

    @Test
    public void likeReplyIsNotDrawnOnARowReboundToAnotherStatus() throws Exception {
        TestScreens.signIn("13150000004", "pw4");
        TestScreens.club("Rebound FC", "older", "newer");
        StatusFragment f = feed();
        TestScreens.waitFor(() -> f.feedItems.size() >= 2);
        ListView list = f.getView().findViewById(R.id.listView);
        int pos = list.getCount() - 1 - f.feedItems.size();
        View row = list.getAdapter().getView(pos, null, list);
        Button like = row.findViewById(R.id.statusLikeButton);
        like.performClick();
        list.getAdapter().getView(pos + 1, row, list); // the row is recycled for the other status
        TestScreens.waitFor(() -> ((ActivityItem) f.feedItems.get(0)).getStatus().getLikeCount() == 1);
        // The model's count reaches 1, but the recycled button now shows the other status and must
        // still read "赞".
        assertEquals("赞", like.getText().toString());
    }
}
