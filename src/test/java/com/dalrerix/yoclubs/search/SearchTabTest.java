/*
 * Exercises the search tab against the stub server: each test signs in with its own phone number,
 * creates 21 clubs through the API, and then drives the real screens under Robolectric. The first
 * test reads the nearby list in MainActivity's search tab, checking names and distances, paging
 * with the footer row and the intent a row tap starts. The second goes through SearchActivity's
 * name search, pages once, and checks that a new query rebuilds the list. Three static helpers are
 * shared: clubs seeds the data, searchTab opens the tab, and text reads one bound row.
 */
package com.dalrerix.yoclubs.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.club.ClubInfoActivity;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
        // Set once for the class, before any screen opens, so the nearby list measures from this
        // point; the clubs' loc arrays give the same two numbers in the other order, 20.0 first.
        System.setProperty("baidu.location", "10.0,20.0");
    }

    /** 21 clubs named prefix + 00..20, the i-th about (i+1) * 111 m north of the device. */
    static String[] clubs(String prefix, boolean located) throws Exception {
        // Twenty-one is one more than the 20 rows the first page shows in these tests, so the
        // second page holds exactly one club, index 20.
        String[] ids = new String[21];
        for (int i = 0; i < ids.length; i++) {
            // The two-digit suffix keeps names like "Kayak 07" distinct from "Kayak 0"-style
            // prefixes, so a query for one name matches only that club.
            JSONObject c = new JSONObject().put("name", String.format("%s %02d", prefix, i)).put("sport", "football");
            // Only located clubs get a loc array; the second number is 10.001 for i = 0 and 10.021
            // for i = 20, so the clubs sort by index with club 00 nearest.
            if (located) c.put("loc", new JSONArray().put(20.0).put(10.0 + 0.001 * (i + 1)));
            // ids is indexed like the name suffix, so ids[7] is the server id of "... 07".
            ids[i] = TestScreens.post("/club/create", c).getJSONObject("club").getString("_id");
        }
        return ids;
    }

    static MainActivity searchTab() {
        MainActivity main = TestScreens.open(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("search");
        // The tab's fragment is attached after the tab switch, so the method waits for it before
        // anyone looks up its views.
        TestScreens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("search") != null);
        return main;
    }

    static String text(ListView list, int row, int id) {
        // A null convertView makes the adapter inflate and bind a fresh row, so the row's text can
        // be read without the ListView having laid out any children.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void nearbyClubsShowDistanceAndLoadTheNextPage() throws Exception {
        TestScreens.signIn("13120000051", "secret1");
        String[] ids = clubs("Near", true);
        MainActivity main = searchTab();
        ListView list = main.findViewById(R.id.listView);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 21);  // 20 clubs and the footer
        assertEquals("Near 00", text(list, 0, R.id.club_name));
        // "%.2f" turns 0.111 into "0.11", so the first row must read "0.11km".
        assertEquals(String.format("%.2fkm", 0.111), text(list, 0, R.id.club_distance));
        TextView tail = main.findViewById(R.id.tailTextView);
        assertEquals(main.getString(R.string.more), tail.getText().toString());

        ((View) tail.getParent()).performClick();
        TestScreens.waitFor(() -> list.getAdapter().getCount() > 21);
        assertEquals("Near 20", text(list, 20, R.id.club_name));
        assertEquals(String.format("%.2fkm", 2.34), text(list, 20, R.id.club_distance));
        // Position 20 is the 21st club, the only one on the second page, so the started intent
        // must carry ids[20].
        list.performItemClick(null, 20, 20);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClubInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(ids[20], open.getStringExtra("club"));
    }

    @Test
    public void searchByNamePagesAndANewQueryStartsAgain() throws Exception {
        TestScreens.signIn("13120000052", "secret1");
        String[] ids = clubs("Kayak", false);
        MainActivity main = searchTab();
        // The search-by-name entry is an action view in the options menu; clicking it starts
        // SearchActivity, which follow() then brings to the top.
        View action = MenuItemCompat.getActionView(Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.action_search_by_name));
        action.performClick();
        TestScreens.follow();
        SearchActivity search = (SearchActivity) TestScreens.top();
        SearchView box = search.findViewById(R.id.searchView);
        ListView list = search.findViewById(R.id.listView);
        box.setQuery("Kayak", true);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 21);
        ((ClubSearchByNameFragment) search.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).loadMore();
        // Twenty-two rows means all 21 clubs plus the footer.
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 22);
        assertEquals("Kayak 20", text(list, 20, R.id.club_name));
        assertEquals("没有更多匹配的俱乐部", ((TextView) search.findViewById(R.id.tailTextView)).getText().toString());

        // A new submitted query replaces the list rather than appending: one match plus the footer
        // gives 2 rows.
        box.setQuery("Kayak 07", true);
        TestScreens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Kayak 07", text(list, 0, R.id.club_name));
        list.performItemClick(null, 0, 0);
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ids[7], open.getStringExtra("club"));
    }
}
