/*
 * Checks that each kind of status source in a feed row opens its own screen: a game, a training, a
 * club, or the user who posted. The test creates one status per source, opens the feed, and calls
 * click for each header view, asserting the class and extra of the intent that was started. click
 * also checks that a loading dialog shows only for sources that still need loading, and that it is
 * gone once the screen opens.
 */
package com.dalrerix.yoclubs.statuses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.game.GameDetailActivity;
import com.dalrerix.yoclubs.model.ActivityItem;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.training.TrainingDetailActivity;
import com.dalrerix.yoclubs.user.UserInfoActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HeadersTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Clicks the view in the feed row of the status with this text; a source still to load shows a dialog until it
     * opens. Returns the intent it started.
     */
    private static Intent click(StatusFragment f, String text, int header, int view, boolean loads) {
        ListView list = f.getView().findViewById(R.id.listView);
        // Walks every adapter position; rows that are not ActivityItem, such as a banner or a
        // footer, are skipped.
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            Object o = list.getAdapter().getItem(k);
            if (o instanceof ActivityItem && text.equals(((ActivityItem) o).getStatus().getText())) {
                // A fresh row is bound for the match; the header container is found first and the
                // view inside it second, since the same inner id occurs under different headers.
                list.getAdapter().getView(k, null, list).findViewById(header).findViewById(view).performClick();
                // The dialog must be showing right after the click only when the source still has
                // to load.
                assertEquals(loads, ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                // Waits until an activity has been started, then checks that no dialog is left
                // showing.
                TestScreens.waitFor(() -> shadowOf(TestScreens.app()).peekNextStartedActivity() != null);
                Dialog d = ShadowDialog.getLatestDialog();
                assertEquals(false, d != null && d.isShowing());
                return shadowOf(TestScreens.app()).getNextStartedActivity();
            }
        }
        // Fails with the text if no row carries that status.
        throw new AssertionError(text);
    }

    @Test
    public void sourceHeadersOpenGameTrainingClubAndUser() throws Exception {
        User me = TestScreens.signIn("13150000041", "pw");
        // Only the host club gets a status of its own; the guest only fills the game's other side.
        String host = TestScreens.club("Host FC", "club says"), guest = TestScreens.club("Guest FC");
        String game = TestScreens.post("/game/create", new JSONObject().put("host", host).put("guest", guest))
                .getJSONObject("game").getString("_id");
        String training = TestScreens.post("/training/create", new JSONObject().put("club", host))
                .getJSONObject("training").getString("_id");
        TestScreens.post("/game/" + game + "/statuses", new JSONObject().put("text", "game says"));
        TestScreens.post("/training/" + training + "/statuses", new JSONObject().put("text", "training says"));

        MainActivity main = TestScreens.open(MainActivity.class, null);
        StatusFragment f = (StatusFragment) main.getSupportFragmentManager().findFragmentByTag("statuses");
        TestScreens.waitFor(() -> f.feedItems.size() >= 3);

        // Game statuses use the match_result header, while training and club statuses use
        // image_teams; the club picture and the user name lead to different screens.
        Intent i = click(f, "game says", R.id.match_result, R.id.status_item, true);
        assertEquals(GameDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(game, i.getStringExtra("game_id"));
        i = click(f, "training says", R.id.image_teams, R.id.status_item, true);
        assertEquals(TrainingDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(training, i.getStringExtra("training"));
        i = click(f, "club says", R.id.image_teams, R.id.single_image, false);
        assertEquals(ClubInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(host, i.getStringExtra("club"));
        i = click(f, "club says", R.id.image_teams, R.id.status_user_name, false);
        assertEquals(UserInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(me.getId(), i.getStringExtra("user"));
    }
}
