/*
 * Checks the user's game list. A refresh fetches games into AccountGame rows, loadMore reaches the
 * end marker, and tapping the unread new game clears its flag in the app's database and opens
 * GameDetailActivity with that game's id.
 */
package com.dalrerix.yoclubs.game;

import static com.dalrerix.yoclubs.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.data.AccountGame;
import com.dalrerix.yoclubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGamesTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void refreshListsGamesMoreEndsAndTapOpensUnreadGame() throws Exception {
        String id = Games.game();
        MyGamesActivity a = TestScreens.open(MyGamesActivity.class, null);
        MyGamesFragment f = (MyGamesFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ListView list = a.findViewById(R.id.listView);
        f.refresh();
        waitFor(() -> list.getAdapter().getCount() > 1);
        int p = 0;
        while (!((AccountGame) list.getAdapter().getItem(p)).getGameId().equals(id)) p++;
        AccountGame row = (AccountGame) list.getAdapter().getItem(p);
        assertTrue(row.getNotRead());
        // The row view is built straight from the adapter. Club names fill in after it is built,
        // hence the wait.
        View card = list.getAdapter().getView(p, null, list);
        TextView home = card.findViewById(R.id.txt_homeName);
        waitFor(() -> home.getText().toString().equals("主队"));
        assertEquals("客队", ((TextView) card.findViewById(R.id.txt_awayName)).getText().toString());

        f.loadMore();
        TextView tail = a.findViewById(R.id.tailTextView);
        waitFor(() -> tail.getText().toString().equals("比赛全部加载完成"));

        list.performItemClick(card, p, p);
        // The read flag is already cleared in the database when the click returns, before the
        // detail screen is followed.
        assertFalse(TestScreens.app().getDataStore().getAccountGameDao().load(row.getId()).getNotRead());
        TestScreens.follow();
        assertTrue(TestScreens.top() instanceof GameDetailActivity);
        assertEquals(id, TestScreens.top().getIntent().getStringExtra("game_id"));
    }
}
