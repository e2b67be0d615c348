/*
 * Checks where StartUp leads and how MainActivity's tabs behave. Without a session it shows the
 * login form. With a saved user, and no session in memory, it opens MainActivity with four tabs,
 * with the Authorization header rebuilt from the stored account row. The last test checks that
 * recreating MainActivity keeps the tab that was selected.
 */
package com.dalrerix.yoclubs.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TabHost;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.statuses.StatusFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void withoutSessionShowsLoginForm() {
        TestScreens.open(StartUp.class, null);
        // StartUp hands off to LoginActivity asynchronously, so the test waits for it before
        // checking the form's fields.
        TestScreens.waitFor(() -> TestScreens.top() instanceof LoginActivity);
        Activity top = TestScreens.top();
        assertNotNull(top.findViewById(R.id.login));
        assertNotNull(top.findViewById(R.id.password));
    }

    @Test
    public void savedSessionShowsFourTabs() throws Exception {
        TestScreens.signIn("13900000001", "secret1");
        // As on the next start: no session in memory, only the saved user and the ACCOUNT row.
        ReflectionHelpers.setField(TestScreens.app().getServiceManager(), "session", null);
        TestScreens.open(StartUp.class, null);
        TestScreens.waitFor(() -> TestScreens.top() instanceof MainActivity);
        MainActivity main = (MainActivity) TestScreens.top();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Each tag must have a tab spec; the tag is passed as the assertion message so a failure
        // names the missing tab.
        for (String tag : new String[]{"statuses", "home", "search", "me"}) {
            assertNotNull(tag, Shadows.shadowOf(tabs).getSpecByTag(tag));
        }
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("statuses") instanceof StatusFragment);
        // The token in the first stored account row must equal the Authorization header, which
        // shows the session was rebuilt from storage.
        assertEquals(TestScreens.app().getDataStore().getAccountDao().loadAll().get(0).getToken(),
                TestScreens.app().getServiceManager().getHeaders().get("Authorization"));
    }

    @Test
    public void mainKeepsTheSelectedTabWhenRecreated() throws Exception {
        TestScreens.signIn("13900000002", "secret2");
        // setup() takes the activity through create, start and resume; recreate() then builds a
        // new instance, so the tab host has to be found again.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("me");
        main.recreate();
        tabs = main.get().findViewById(android.R.id.tabhost);
        assertEquals("me", tabs.getCurrentTabTag());
    }
}
