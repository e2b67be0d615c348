/*
 * Exercises the status detail screen through its StatusDetailFragment: comment paging, sending a
 * comment and a reply, liking and unliking, and opening the likes list. Statuses and comments are
 * seeded directly with TestScreens.post. The tests then wait on the fragment's comments, likers
 * and status fields, since those load asynchronously. In the list adapter, row 0 is the status
 * body, row 1 is the like strip, and comments start at position 2, newest first.
 */
package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.common.LikesActivity;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.ui.HorizontalListView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Opens StatusDetailActivity for the id with type "club" and returns the first fragment it
     * holds, cast to the detail fragment.
     */
    private static StatusDetailFragment open(String statusId) {
        Intent i = new Intent(TestScreens.app(), StatusDetailActivity.class).putExtra("status", statusId).putExtra("type", "club");
        StatusDetailActivity a = TestScreens.open(StatusDetailActivity.class, i);
        return (StatusDetailFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    private static String status(String club) throws Exception {
        return TestScreens.post("/club/" + club + "/statuses", new JSONObject()).getJSONObject("status").getString("_id");
    }

    @Test
    public void commentsPageAndSendAndReply() throws Exception {
        TestScreens.signIn("13150000011", "pw");
        String sid = TestScreens.post("/club/" + TestScreens.club("Detail FC") + "/statuses", new JSONObject().put("text", "detail"))
                .getJSONObject("status").getString("_id");
        // 22 comments, c0 to c21, make two pages. The first load yields 20, newest first, so c21
        // is at index 0; loadMore adds the remaining two, ending with c0 at index 21.
        for (int i = 0; i < 22; i++) TestScreens.post("/statuses/" + sid + "/post_comment", new JSONObject().put("text", "c" + i));

        StatusDetailFragment f = open(sid);
        TestScreens.waitFor(() -> f.comments.size() == 20);
        assertEquals("c21", ((ClubComment) f.comments.get(0)).getText());
        ListView list = f.getView().findViewById(R.id.listView);
        // Row 0 is built straight from the adapter, without a layout pass, and holds the status
        // text.
        TextView text = list.getAdapter().getView(0, null, list).findViewById(R.id.status_content);
        assertEquals("detail", text.getText().toString());
        f.loadMore();
        TestScreens.waitFor(() -> f.comments.size() == 22);
        assertEquals("c0", ((ClubComment) f.comments.get(21)).getText());

        EditText input = f.getView().findViewById(R.id.comment_edit);
        input.setText("hello");
        // A sent comment is inserted at index 0 and the input is cleared.
        f.getView().findViewById(R.id.comment_send_button).performClick();
        TestScreens.waitFor(() -> f.comments.size() == 23);
        assertEquals("hello", ((ClubComment) f.comments.get(0)).getText());
        assertEquals("", input.getText().toString());

        // Once "hello" is at index 0, c21 sits at comment index 1, which is list position 3 after
        // the two header rows. Clicking it fills the input with its author's "@nickname:" prefix.
        list.performItemClick(null, 2 + 1, 0); // reply to "c21"
        assertEquals("@user0011:", input.getText().toString());
        input.setText(input.getText() + "hi");
        f.getView().findViewById(R.id.comment_send_button).performClick();
        TestScreens.waitFor(() -> f.comments.size() == 24);
        ClubComment reply = (ClubComment) f.comments.get(0);
        assertEquals("@user0011:hi", reply.getText());
        // The reply is stored with a reply user whose profile nickname matches the prefix.
        assertEquals("user0011", reply.getReplyUser().getProfile().getNickname());
    }

    @Test
    public void likeUnlikeAndLikesList() throws Exception {
        TestScreens.signIn("13150000012", "pw");
        String sid = TestScreens.post("/club/" + TestScreens.club("Likers FC") + "/statuses", new JSONObject().put("text", "x"))
                .getJSONObject("status").getString("_id");
        StatusDetailFragment f = open(sid);
        // Wait for the status to load, shown by its text being non-null, before building the like
        // strip from row 1.
        TestScreens.waitFor(() -> f.status.getText() != null);
        ListView list = f.getView().findViewById(R.id.listView);
        android.view.View strip = list.getAdapter().getView(1, null, list);
        Button like = strip.findViewById(R.id.likeCountButton);
        assertEquals("0", like.getText().toString());
        like.performClick();
        TestScreens.waitFor(() -> like.getText().toString().equals("1") && f.likers.size() == 1);
        HorizontalListView likers = strip.findViewById(R.id.likesList);
        assertEquals(1, likers.getAdapter().getCount());

        // A tap on the likers strip is simulated with a down event and an up event at (1,1), 10 ms
        // apart; the strip opens LikesActivity on it.
        long t = android.os.SystemClock.uptimeMillis();
        likers.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        likers.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof LikesActivity);
        ListView likesList = TestScreens.top().findViewById(R.id.listView);
        TestScreens.waitFor(() -> likesList.getAdapter() != null && likesList.getAdapter().getCount() > 1);
        assertEquals(2, likesList.getAdapter().getCount()); // one liker and the footer

        // Opening the same status again checks that a freshly built strip shows the liker as a
        // child view, not only as an adapter count.
        StatusDetailFragment again = open(sid);
        HorizontalListView shown = again.getView().findViewById(R.id.likesList);
        TestScreens.waitFor(() -> shown.getChildCount() == 1);  // the strip shows the liker once the reply is in

        // A second click on the same button unlikes, so the count returns to "0" and likers is
        // emptied.
        like.performClick();
        TestScreens.waitFor(() -> like.getText().toString().equals("0") && f.likers.isEmpty());
    }
}
