/*
 * Robolectric tests drive the main screen's profile tab against a stub server started once for the
 * class. Each test signs in with its own phone number and switches to the tab through profileTab.
 * It then taps a button and checks the activity started next, the stored session, or what the
 * server recorded. ProfileTest reuses profileTab to reach the same tab.
 */
package com.dalrerix.yoclubs.user;

import static com.dalrerix.yoclubs.TestScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TabHost;

import com.dalrerix.yoclubs.FeedbackActivity;
import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.SettingActivity;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.server.Api;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.startup.LoginActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * The stub server's API, kept so tests can read what the app sent to it, such as the list of
     * feedback entries.
     */
    static Api api;

    @BeforeClass
    public static void server() throws Exception {
        api = StubServer.start().api;
    }

    /** Opens the main screen on its profile tab. */
    static MainActivity profileTab() {
        MainActivity main = TestScreens.open(MainActivity.class, null);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        // The buttons are looked up by id right after this, so the wait holds until the switched
        // tab has put its logout button into the view tree.
        TestScreens.waitFor(() -> main.findViewById(R.id.logout_button) != null);
        return main;
    }

    @Test
    public void logoutClearsSessionAndShowsLogin() throws Exception {
        TestScreens.signIn("13160000070", "pw70");
        MainActivity main = profileTab();
        main.findViewById(R.id.logout_button).performClick();
        // Logging out starts the login screen and leaves the account manager with no signed-in
        // user.
        assertTrue(next() instanceof LoginActivity);
        AccountManager account = TestScreens.app().getServiceManager();
        assertFalse(account.isLoggedIn());
        // Logging out must also drop the stored "accountInfo" preference, so restoring the session
        // from preferences afterwards still finds no signed-in user.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(main).contains("accountInfo"));
        account.restoreSession(main);
        assertFalse(account.isLoggedIn());
    }

    @Test
    public void agreementFeedbackAndSettingsOpenFromProfileTab() throws Exception {
        TestScreens.signIn("13160000071", "pw71");
        MainActivity main = profileTab();
        main.findViewById(R.id.user_agreement_button).performClick();
        Activity agreement = next();
        assertTrue(agreement instanceof UserAgreementActivity);
        // The agreement screen's content view holds the WebView as its first child, and its last
        // loaded URL is the agreement page.
        WebView page = (WebView) ((ViewGroup) agreement.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.clubsite.example/agreement.html", shadowOf(page).getLastLoadedUrl());

        main.findViewById(R.id.setting_button).performClick();
        assertTrue(next() instanceof SettingActivity);

        main.findViewById(R.id.send_feedback_button).performClick();
        Activity feedback = next();
        assertTrue(feedback instanceof FeedbackActivity);
        EditText text = feedback.findViewById(R.id.feedback_input);
        // Every test of the class shares one server, so the count is taken first to check that
        // exactly one feedback entry is added.
        int before = api.feedback.size();
        feedback.findViewById(R.id.feedback_submit).performClick();
        // Submitting with an empty input sends nothing and starts an animation on the input
        // instead.
        assertNotNull(text.getAnimation());
        text.setText("more clubs nearby");
        feedback.findViewById(R.id.feedback_submit).performClick();
        // The screen finishes once the submission has gone through; the last recorded entry
        // carries the typed text and the app's version string.
        TestScreens.waitFor(feedback::isFinishing);
        JSONObject sent = api.feedback.get(api.feedback.size() - 1);
        assertEquals(before + 1, api.feedback.size());
        assertEquals("more clubs nearby", sent.getString("content"));
        assertEquals("android-1.0-1", sent.getString("version"));
    }
}
