/*
 * Covers the list of the account's trainings. The first test pages until the tail text reports
 * that everything is loaded, refreshes to pick up a newly created training, checks the card
 * fields, and checks that opening a row clears its not-read flag. The second test logs out on the
 * server first, so the first page load finds the session gone and must lead to a toast and the
 * login screen. Trainings are created with Trainings.training and read back from the adapter as
 * AccountTraining rows.
 */
package com.dalrerix.yoclubs.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.data.AccountTraining;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.startup.LoginActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTrainingsTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void loadMoreRefreshAndOpenDetail() throws Exception {
        TestScreens.signIn("13140000001", "secret1");
        String club = TestScreens.club("Morning Runners");
        String first = Trainings.training(club);

        MyTrainingsActivity activity = TestScreens.open(MyTrainingsActivity.class, null);
        ListView list = activity.findViewById(R.id.listView);
        TextView tail = activity.findViewById(R.id.tailTextView);
        // the footer in view loads the next (here the first) page, which is the last one
        TestScreens.waitFor(() -> "训练全部加载完成".contentEquals(tail.getText()));
        assertEquals(2, list.getAdapter().getCount());  // one card and the footer
        assertEquals(first, ((AccountTraining) list.getAdapter().getItem(0)).getTrainingId());

        // The second training is created after the first load, so it only shows up once refresh
        // reloads, at position 1 after the first.
        String second = Trainings.training(club);
        ((MyTrainingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).refresh();
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 3);
        AccountTraining row = (AccountTraining) list.getAdapter().getItem(1);
        assertEquals(second, row.getTrainingId());

        // populateItems lays out the ListView children so getChildAt(1) is the card at position 1.
        // The card fills in its club name asynchronously, hence the wait.
        Shadows.shadowOf(list).populateItems();
        View card = list.getChildAt(1);
        TestScreens.waitFor(() -> "Morning Runners".contentEquals(((TextView) card.findViewById(R.id.clubname)).getText()));
        assertEquals("North Field", ((TextView) card.findViewById(R.id.location)).getText().toString());
        assertEquals("报名中", ((TextView) card.findViewById(R.id.title)).getText().toString());

        // The row starts unread; the item click marks it read in the local AccountTrainingDao
        // before the detail screen opens.
        assertTrue(row.getNotRead());
        list.performItemClick(card, 1, 1);
        assertFalse(TestScreens.app().getDataStore().getAccountTrainingDao().load(row.getId()).getNotRead());
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof TrainingDetailActivity);
        assertEquals(second, TestScreens.top().getIntent().getStringExtra("training"));
    }

    @Test
    public void loadMoreWithAnExpiredSessionSendsToLogin() throws Exception {
        TestScreens.signIn("13140000002", "secret2");
        // Logging out on the server leaves the app holding a session the server no longer accepts.
        TestScreens.post("/logout", new JSONObject());
        TestScreens.open(MyTrainingsActivity.class, null);  // the footer in view loads the next page
        TestScreens.waitFor(() -> "会话过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof LoginActivity);
    }
}
