package com.dalrerix.yoclubs.training;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.common.DateFormats;
import com.dalrerix.yoclubs.common.DetailNavigator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

/** Server state made through the app's own calls (as the signed-in user), and the detail screen's menu and rows. */
final class Trainings {

    /** A training in an hour at a named place. */
    static String training(String club) throws Exception {
        // Starts an hour ahead (3600000 ms), so the training lies in the future.
        JSONObject t = new JSONObject().put("club", club).put("address", "North Field")
                .put("loc", new JSONArray().put(116.3).put(39.9))
                .put("date", DateFormats.formatIso(new Date(System.currentTimeMillis() + 3600000)));
        // Runs as the signed-in account, which the admin menu tests rely on to manage the
        // training.
        return TestScreens.post("/training/create", t).getJSONObject("training").getString("_id");
    }

    /** Opens the admin popup from the detail's "more" menu and picks item k (0 edit, 1 cancel). */
    static void adminMenu(TrainingDetailActivity detail, int k) {
        // Rebuilds the menu so the "more" item reflects the current user's rights.
        detail.invalidateOptionsMenu();
        Shadows.shadowOf(detail).getOptionsMenu().findItem(R.id.more_button).getActionView().performClick();
        // MenuItem has no public call to fire an item, so invoke is reached by reflection, as a
        // tap on the item would.
        ReflectionHelpers.callInstanceMethod(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(k), "invoke");
    }

    /** Opens the detail as the app does from a feed: DetailNavigator loads the training, then starts the screen. */
    static TrainingDetailActivity openDetail(String id) {
        // A bare activity serves as the launching context. The navigator starts the detail only
        // after its load returns, hence the wait.
        DetailNavigator.openTraining(Robolectric.setupActivity(Activity.class), id);
        TestScreens.waitFor(() -> Shadows.shadowOf(TestScreens.app()).peekNextStartedActivity() != null);
        TestScreens.follow();
        return (TrainingDetailActivity) TestScreens.top();
    }

    /** A fresh view of the detail list's row (0 training, 1 players, 2 tabs, then entries). */
    static View row(Activity detail, int position) {
        ListView list = detail.findViewById(R.id.listView);
        // A null convertView makes the adapter build a new view, so each call shows the current
        // data.
        return list.getAdapter().getView(position, null, list);
    }
}
