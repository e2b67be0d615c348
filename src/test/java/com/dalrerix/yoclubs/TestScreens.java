package com.dalrerix.yoclubs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalrerix.http.RequestCallback;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.model.User;
import com.dalrerix.yoclubs.server.StubServer;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: opens the activities that the app starts, and waits for the server's answers on the main looper. */
public final class TestScreens {

    /**
     * Every activity built here, in build order. Nothing removes entries, so top() goes by order
     * and finishing state.
     */
    static final List<Activity> opened = new ArrayList<>();

    public static ApplicationEx app() {
        return (ApplicationEx) RuntimeEnvironment.getApplication();
    }

    /** Makes a user on the server stand-in and signs in as the app does, which saves the session. */
    public static User signIn(String phone, String password) throws Exception {
        // The name is "user" plus the phone's last four digits, e.g. 13120000002 gives user0002. A
        // phone shorter than four characters throws.
        StubServer.start().api.addUser(phone, "user" + phone.substring(phone.length() - 4), password);
        AccountManager am = app().getServiceManager();
        // The callback is ignored because the wait below watches the saved session, so a failed
        // login ends as a timeout.
        am.login(app(), new JSONObject().put("phone", phone).put("password", password), (error, result) -> { });
        // The phone check matters when switching users: the previous user is still logged in, so
        // isLoggedIn() alone would pass at once.
        waitFor(() -> am.isLoggedIn() && phone.equals(am.getUser().getPhone()));
        return am.getUser();
    }

    /** Posts through the app's own AccountManager as the signed-in user; returns the reply. */
    public static JSONObject post(String path, JSONObject body) {
        JSONObject[] reply = new JSONObject[1];
        app().getServiceManager().postJson(path, body, new RequestCallback() {
            public void onStart() { }
            public void onFinish() { }
            // Fails the test on any error instead of waiting out the 30 s for a reply that never
            // comes.
            public void onError(Exception e) { throw new AssertionError(e); }
            public void onSuccess(JSONObject r) { reply[0] = r; }
        });
        waitFor(() -> reply[0] != null);
        return reply[0];
    }

    /** A club of the signed-in user, at a place, with the given status texts, oldest first; returns the club's id. */
    public static String club(String name, String... texts) throws Exception {
        String id = post("/club/create", new JSONObject().put("sport", "football").put("name", name)
                .put("loc", new org.json.JSONArray().put(116.4).put(39.9)).put("address", "Chaoyang"))
                .getJSONObject("club").getString("_id");
        // Each status is posted only after the previous reply, so the first text is the oldest.
        for (String t : texts) post("/club/" + id + "/statuses", new JSONObject().put("text", t));
        return id;
    }

    /** Runs the home tab's sync of the user's clubs, as the app does, and waits for its end. */
    public static void sync() {
        boolean[] synced = {false};
        // The flag is set on error too, so sync() returns even when the load fails.
        app().getServiceManager().loadFeed((error, items, state) -> synced[0] = true);
        waitFor(() -> synced[0]);
    }

    /** Opens an activity, then every activity that it (and those) started, in order; returns the first. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Cleared before each build, so a FileProvider root cannot point into an earlier test's
        // data folder.
        resetFileProvider();
        T a = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(a);
        follow();
        return a;
    }

    /** Opens the activities started since the last call. */
    public static void follow() {
        Intent i;
        // getNextStartedActivity consumes the intent, so each is opened once. The loop also picks
        // up activities started by the ones it opens.
        while ((i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            try {
                // Needs an explicit component, since getComponent() is null on an intent without
                // one.
                Class<? extends Activity> type = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
                opened.add(Robolectric.buildActivity(type, i).setup().get());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app starts an activity, opens it (and those it starts); returns the top one. */
    public static Activity next() {
        // peek leaves the intent queued, so follow() still opens it.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        follow();
        return top();
    }

    /** Builds the activity's options menu (with its fragments' items) and clicks the item. */
    public static void clickMenu(Activity a, int itemId) {
        // The PopupMenu only supplies an empty Menu to fill. onCreatePanelMenu lets the fragments
        // add their items too.
        android.view.Menu menu = new android.widget.PopupMenu(a, a.getWindow().getDecorView()).getMenu();
        a.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        menu.performIdentifierAction(itemId, 0);
    }

    /** The activity on top: the last opened that is not finishing. */
    public static Activity top() {
        // Newest first. Returns null when nothing was opened or all are finishing.
        for (int k = opened.size() - 1; k >= 0; k--) {
            if (!opened.get(k).isFinishing()) return opened.get(k);
        }
        return null;
    }

    /** Runs the main looper, with its clock, until the condition holds (at most 30 s of real time). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Moves the looper clock 50 ms per round, so delayed posts fire. The real sleep below
            // gives other threads time to answer.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** FileProvider caches its roots in a static map, while each Robolectric test has a data folder of its own. */
    private static void resetFileProvider() {
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
