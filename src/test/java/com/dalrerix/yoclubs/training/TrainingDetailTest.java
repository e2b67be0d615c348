/*
 * Tests the training detail screen. It covers the status and comment tabs with posting into each,
 * joining and quitting along with the players list, cancelling through the admin menu, and what a
 * non-member can do. Trainings.openDetail opens the screen and Trainings.row builds a row from its
 * list. Rows 0 to 2 are fixed (training card, players and action row, tab row), and tab content
 * starts at position 3. A status is posted through the photo picker and a PostStatusActivity aimed
 * at the training's statuses path, and the tests wait on adapter counts as each load lands.
 */
package com.dalrerix.yoclubs.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.ClubComment;
import com.dalrerix.yoclubs.model.Status;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.statuses.PostStatusActivity;
import com.dalrerix.yoclubs.ui.PhotoPicker;
import com.dalrerix.yoclubs.user.UserInfoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class TrainingDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void statusAndCommentTabsWithPosting() throws Exception {
        TestScreens.signIn("13140000003", "secret3");
        String id = Trainings.training(TestScreens.club("Hill Climbers"));
        TrainingDetailActivity detail = Trainings.openDetail(id);
        ListAdapter adapter = ((ListView) detail.findViewById(R.id.listView)).getAdapter();
        TestScreens.waitFor(() -> "Hill Climbers".contentEquals(((TextView) Trainings.row(detail, 0).findViewById(R.id.clubname)).getText()));
        assertEquals("North Field", ((TextView) Trainings.row(detail, 0).findViewById(R.id.location)).getText().toString());

        // a status with a photo: picker (102), then the composer aimed at this training
        detail.findViewById(R.id.inputButton2).performClick();
        // inputButton2 starts the photo picker. Replying with one path in "all_path" makes the
        // detail screen open the composer.
        Intent picker = Shadows.shadowOf(TestScreens.app()).getNextStartedActivity();
        assertEquals(PhotoPicker.class.getName(), picker.getComponent().getClassName());
        // A temp file with a .jpg name is written and given back as the picked photo; the stored
        // status later carries exactly one picture.
        File photo = File.createTempFile("pic", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        Shadows.shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{photo.getPath()}));
        TestScreens.follow();
        PostStatusActivity post = (PostStatusActivity) TestScreens.top();
        assertEquals("/training/" + id + "/statuses", post.getIntent().getStringExtra("post_path"));
        ((EditText) post.findViewById(R.id.post_content_input)).setText("warm-up done");
        // invalidateOptionsMenu builds the menu so the shadow can find the submit item; the click
        // goes to its action view, not to the menu item.
        post.invalidateOptionsMenu();
        Shadows.shadowOf(post).getOptionsMenu().findItem(R.id.action_submit).getActionView().performClick();
        TestScreens.waitFor(post::isFinishing);

        ((TrainingDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).refresh();  // pull on tab 0
        TestScreens.waitFor(() -> adapter.getCount() == 5);  // three fixed rows, the status, the footer
        // Position 3 is the first row after the fixed ones, here the only status.
        Status status = (Status) adapter.getItem(3);
        assertEquals("warm-up done", status.getText());
        assertEquals(1, status.getPictures().size());

        // comments tab, then a comment from the input bar
        Trainings.row(detail, 2).findViewById(R.id.comments).performClick();
        // Switching to the comments tab gives 4 rows: the three fixed rows and the footer, with no
        // comment yet.
        TestScreens.waitFor(() -> adapter.getCount() == 4);
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("see you there");
        detail.findViewById(R.id.comment_send_button).performClick();
        // The sent comment becomes the row at position 3, which is read both as an item and as a
        // built view.
        TestScreens.waitFor(() -> adapter.getCount() == 5);
        assertEquals("see you there", ((ClubComment) adapter.getItem(3)).getText());
        assertEquals("see you there", ((TextView) Trainings.row(detail, 3).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void joinShowPlayersQuitAndCancel() throws Exception {
        String me = TestScreens.signIn("13140000004", "secret4").getId();
        String id = Trainings.training(TestScreens.club("River Rowers"));
        TrainingDetailActivity detail = Trainings.openDetail(id);
        TestScreens.waitFor(() -> "River Rowers".contentEquals(((TextView) Trainings.row(detail, 0).findViewById(R.id.clubname)).getText()));
        // The primary action button shows the player count: "0" before joining and "1" after.
        assertEquals("0", action(detail).getText().toString());
        action(detail).performClick();
        TestScreens.waitFor(() -> "1".contentEquals(action(detail).getText()));

        View strip = Trainings.row(detail, 1).findViewById(R.id.player_list);  // a tap on the players strip
        // A tap on the players strip is simulated with a down and an up event at (5,5); it opens
        // the players list.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        TestScreens.follow();
        ListView players = TestScreens.top().findViewById(R.id.listView);
        TestScreens.waitFor(() -> players.getAdapter() != null && players.getAdapter().getCount() == 1);
        // populateItems creates the child views so the first player's name can be read. The only
        // player is the signed-in user, whose profile the item click then opens.
        Shadows.shadowOf(players).populateItems();
        TextView name = players.getChildAt(0).findViewById(R.id.username_textview);
        TestScreens.waitFor(() -> "user0004".contentEquals(name.getText()));
        players.performItemClick(players.getChildAt(0), 0, 0);
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof UserInfoActivity);
        assertEquals(me, TestScreens.top().getIntent().getStringExtra("user"));

        // Clicking the action again quits the training, dropping the count back to "0".
        action(detail).performClick();
        TestScreens.waitFor(() -> "0".contentEquals(action(detail).getText()));

        // Admin menu entry 1 is cancel. Confirming the dialog changes the card title and replaces
        // the action button's text.
        Trainings.adminMenu(detail, 1);  // cancel, then confirm
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestScreens.waitFor(() -> "已取消".contentEquals(((TextView) Trainings.row(detail, 0).findViewById(R.id.title)).getText()));
        assertEquals("发生了什么？训练被取消了", action(detail).getText().toString());
    }

    /**
     * Returns the primary action button from row 1 of the detail list, looked up again on every
     * call.
     */
    private static Button action(Activity detail) {
        return Trainings.row(detail, 1).findViewById(R.id.primary_action_button);
    }

    @Test
    public void nonMemberCannotJoinOrManage() throws Exception {
        TestScreens.signIn("13140000005", "secret5");
        String id = Trainings.training(TestScreens.club("Closed Circle"));
        // Signing in as a second account, which is not in the club, makes the viewer a non-member.
        TestScreens.signIn("13140000006", "secret6");
        TrainingDetailActivity detail = Trainings.openDetail(id);
        TestScreens.waitFor(() -> "Closed Circle".contentEquals(((TextView) Trainings.row(detail, 0).findViewById(R.id.clubname)).getText()));
        action(detail).performClick();
        // The server's players array stays empty after the join click.
        assertEquals(0, TestScreens.post("/training/" + id, null).getJSONObject("training").getJSONArray("players").length());
        detail.invalidateOptionsMenu();
        // The admin menu item is absent for a non-member.
        assertNull(Shadows.shadowOf(detail).getOptionsMenu().findItem(R.id.more_button));
    }
}
