/*
 * Checks the clickable parts of statuses and comments. A topic tag opens TopicsActivity, a link
 * opens WebViewActivity, a mention in a reply opens the user's profile, and a picture tap opens
 * PhotoViewActivity at that picture. Content is seeded through TestScreens.post and the detail
 * screen is opened with the detail helper. Spans are fired directly by click instead of through
 * touch events. Started activities are checked either from the shadow application's next started
 * intent or, after TestScreens.follow, from the top activity.
 */
package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.ui.PhotoViewActivity;
import com.dalrerix.yoclubs.ui.WebViewActivity;
import com.dalrerix.yoclubs.user.UserInfoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAndTopicsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Posts body to the club's statuses path and returns the new status id from the reply.
     */
    private static String status(String club, JSONObject body) throws Exception {
        return TestScreens.post("/club/" + club + "/statuses", body).getJSONObject("status").getString("_id");
    }

    /**
     * Opens the detail screen for sid and waits until the status and exactly two comments have
     * loaded, then returns its list. Both tests seed two comments, so any other count would make
     * this wait fail.
     */
    private static ListView detail(String sid) {
        Intent i = new Intent(TestScreens.app(), StatusDetailActivity.class).putExtra("status", sid);
        StatusDetailFragment f = (StatusDetailFragment) TestScreens.open(StatusDetailActivity.class, i)
                .getSupportFragmentManager().getFragments().get(0);
        TestScreens.waitFor(() -> f.status.getText() != null && f.comments.size() == 2);
        return f.getView().findViewById(R.id.listView);
    }

    /**
     * Calls onClick on the span-th ClickableSpan of the view's text, in the order getSpans returns
     * them. The text must be a Spanned holding more than span clickable spans.
     */
    private static void click(TextView text, int span) {
        Spanned s = (Spanned) text.getText();
        s.getSpans(0, s.length(), ClickableSpan.class)[span].onClick(text);
    }

    @Test
    public void topicOpensItsStatusesWhichCanBeLikedAndCommented() throws Exception {
        TestScreens.signIn("13150000031", "pw");
        String club = TestScreens.club("Topic FC");
        // Two statuses share the topic tag so the topic screen lists both; only the second gets
        // the two comments the detail helper waits for.
        status(club, new JSONObject().put("text", "#晨跑# first"));
        String sid = status(club, new JSONObject().put("text", "#晨跑# second"));
        for (String c : new String[]{"a", "b"}) TestScreens.post("/statuses/" + sid + "/post_comment", new JSONObject().put("text", c));
        ListView list = detail(sid);
        // Span 0 of the status text is the topic tag. Clicking it starts TopicsActivity with the
        // tag, both # marks included, as the "topic" extra.
        click(list.getAdapter().getView(0, null, list).findViewById(R.id.status_content), 0);
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof TopicsActivity);
        assertEquals("#晨跑#", TestScreens.top().getIntent().getStringExtra("topic"));
        ListView topic = TestScreens.top().findViewById(R.id.listView);
        TestScreens.waitFor(() -> topic.getAdapter().getCount() == 2 + 1); // two statuses and the footer

        // Row 0 of the topic list is the newest status, the second one posted.
        View row = topic.getAdapter().getView(0, null, topic);
        assertEquals("#晨跑# second", ((TextView) row.findViewById(R.id.status_content)).getText().toString());
        Button like = row.findViewById(R.id.statusLikeButton);
        assertEquals("0", like.getText().toString());
        // The like button toggles: the first click raises the count to 1, the second brings it
        // back to 0.
        like.performClick();
        TestScreens.waitFor(() -> like.getText().toString().equals("1"));
        like.performClick();
        TestScreens.waitFor(() -> like.getText().toString().equals("0"));
        // The comment button starts StatusDetailActivity for this status id. This is checked from
        // the started intent, without following it.
        row.findViewById(R.id.statusCommentButton).performClick();
        Intent open = shadowOf(TestScreens.app()).getNextStartedActivity();
        assertEquals(StatusDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(sid, open.getStringExtra("status"));
    }

    @Test
    public void mentionLinkAndPhotoViewer() throws Exception {
        User me = TestScreens.signIn("13150000032", "pw");
        String club = TestScreens.club("Span FC");
        // The link and both picture URLs point at a local address; they only need to reach the
        // started intents.
        String sid = status(club, new JSONObject().put("text", "see http://127.0.0.1:9/page")
                .put("pics", new JSONArray().put("http://127.0.0.1:9/p0").put("http://127.0.0.1:9/p1")));
        String first = TestScreens.post("/statuses/" + sid + "/post_comment", new JSONObject().put("text", "a"))
                .getJSONObject("comment").getString("_id");
        // The second comment replies to the first with a "@nickname:" prefix. The test expects
        // that nickname to belong to the signed-in user, as the profile check below asserts.
        TestScreens.post("/statuses/" + sid + "/post_comment", new JSONObject().put("text", "@user0032:hi").put("reply_to", first));
        ListView list = detail(sid);

        View status = list.getAdapter().getView(0, null, list);
        click(status.findViewById(R.id.status_content), 0);
        Intent web = shadowOf(TestScreens.app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/page", web.getStringExtra("url"));

        // Position 2 is the first comment row. Comments are newest first, so this is the reply,
        // and its span 0 is the mention.
        TextView reply = list.getAdapter().getView(2, null, list).findViewById(R.id.content);
        click(reply, 0);
        Intent user = shadowOf(TestScreens.app()).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(me.getId(), user.getStringExtra("user"));
        assertTrue(user.getBooleanExtra("editing", false)); // the own profile

        // Tapping the second picture opens the viewer with the full picture list and its pager at
        // index 1.
        GridLayout pics = status.findViewById(R.id.status_pictures);
        pics.getChildAt(1).performClick();
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof PhotoViewActivity);
        assertArrayEquals(new String[]{"http://127.0.0.1:9/p0", "http://127.0.0.1:9/p1"},
                TestScreens.top().getIntent().getStringArrayExtra("pics"));
        // The viewer's pager is taken as the first child of the content root.
        ViewGroup content = TestScreens.top().findViewById(android.R.id.content);
        assertEquals(1, ((ViewPager) content.getChildAt(0)).getCurrentItem());
    }
}
