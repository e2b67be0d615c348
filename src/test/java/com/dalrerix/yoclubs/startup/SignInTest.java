/*
 * Runs the sign-in flows end to end against the stub server: phone login, field validation and
 * wrong-password handling, SMS sign-up, password reset, the resend countdown on the code screen,
 * and the three social logins. The class keeps the stub's Api in a static field so tests can add
 * users before opening a screen and read the SMS codes it issued from api.codes. Every test uses
 * its own phone number so that users created by earlier tests in the class cannot collide. The
 * helpers type, click and account keep each step to one line, and next() supplies the screen the
 * flow moved to.
 */
package com.dalrerix.yoclubs.startup;

import static com.dalrerix.yoclubs.TestScreens.next;
import static com.dalrerix.yoclubs.TestScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.dalrerix.yoclubs.MainActivity;
import com.dalrerix.yoclubs.R;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.AccountManager;
import com.dalrerix.yoclubs.server.Api;
import com.dalrerix.yoclubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Assigned once in server() and shared by every test; it is the stub server's own state, so
     * users and codes persist across tests in the class.
     */
    static Api api;

    @BeforeClass
    public static void server() throws Exception {
        api = StubServer.start().api;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static AccountManager account() {
        // The app's service manager is typed as AccountManager here, and the tests read the
        // logged-in user and session state from it.
        return TestScreens.app().getServiceManager();
    }

    @Test
    public void loginWithPhoneSavesSessionAndOpensMain() throws Exception {
        api.addUser("13160000010", "signin10", "pw10");
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.account, "13160000010");
        type(login, R.id.password, "pw10");
        click(login, R.id.login);
        assertTrue(next() instanceof MainActivity);
        assertEquals("13160000010", account().getUser().getPhone());
        // The saved session goes to the default SharedPreferences under "accountInfo", so finding
        // the user name there shows the login was stored, not only kept in memory.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(login).getString("accountInfo", "").contains("signin10"));
    }

    @Test
    public void emptyFieldShakesAndWrongPasswordIsShown() throws Exception {
        api.addUser("13160000011", "signin11", "pw11");
        LoginActivity login = open(LoginActivity.class, null);
        // With both fields empty only the account field is animated; once it is filled the
        // password field gets the animation, and still no dialog has appeared.
        click(login, R.id.login);
        assertNotNull(login.findViewById(R.id.account).getAnimation());
        type(login, R.id.account, "signin11");
        click(login, R.id.login);
        assertNotNull(login.findViewById(R.id.password).getAnimation());
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        // The wrong-password reply arrives asynchronously as a toast, so the test waits for it and
        // then checks that no session was kept.
        TestScreens.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account().isLoggedIn());
        type(login, R.id.password, "pw11");
        click(login, R.id.login);
        assertTrue(next() instanceof MainActivity);
        LoginFragment form = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        // Calls buildLoginParams directly to show that an input containing "@" is sent under the
        // "email" key.
        assertEquals("a.b@club.example", form.buildLoginParams("a.b@club.example", "x").getString("email"));
    }

    @Test
    public void signupWithSmsCodeOpensMain() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        TestScreens.clickMenu(login, R.id.menu_left_more);
        Activity step1 = next();
        assertTrue(step1 instanceof SignupActivity);
        // A ten-digit number is rejected with a toast, and the flow stays on step one.
        type(step1, R.id.phone, "1316000002");
        click(step1, R.id.get_sms_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.phone, "13160000020");
        click(step1, R.id.get_sms_code);
        Activity step2 = next();
        assertEquals("13160000020", ((TextView) step2.findViewById(R.id._step2_viewto)).getText().toString());
        click(step2, R.id._step2_submit);
        assertNotNull(step2.findViewById(R.id._step2_code).getAnimation());
        // Picks a code that surely differs from the one issued: "111111" if the stored code is
        // "000000", otherwise "000000".
        type(step2, R.id._step2_code, "000000".equals(api.codes.get("13160000020")) ? "111111" : "000000");
        type(step2, R.id._step2_password, "pw20");
        click(step2, R.id._step2_submit);
        // Compared with startsWith because only the start of the toast text is fixed here.
        TestScreens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请检查验证码"));
        assertFalse(account().isLoggedIn());
        type(step2, R.id._step2_code, api.codes.get("13160000020"));
        type(step2, R.id._step2_password, "pw20");
        click(step2, R.id._step2_submit);
        assertTrue(next() instanceof MainActivity);
        assertEquals("13160000020", account().getUser().getPhone());
    }

    @Test
    public void forgotPasswordResetsItForTheNextLogin() throws Exception {
        api.addUser("13160000030", "signin30", "old30");
        LoginActivity login = open(LoginActivity.class, null);
        // On this screen the R.id.register button leads to ForgotPasswdActivity, as the next
        // assertion checks.
        click(login, R.id.register);
        Activity step1 = next();
        assertTrue(step1 instanceof ForgotPasswdActivity);
        type(step1, R.id.phone, "13160000030");
        click(step1, R.id.get_sms_code);
        Activity step2 = next();
        type(step2, R.id._step2_code, api.codes.get("13160000030"));
        type(step2, R.id._step2_password, "new30");
        click(step2, R.id._step2_submit);
        // A finished reset returns to LoginActivity, where the new password must work.
        Activity again = next();
        assertTrue(again instanceof LoginActivity);
        type(again, R.id.account, "13160000030");
        type(again, R.id.password, "new30");
        click(again, R.id.login);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void codeButtonsWaitOutTheCountdownThenResendBySmsOrVoice() throws Exception {
        api.addUser("13160000040", "signin40", "pw40");
        // Opens step two directly with the phone extra, skipping the phone-entry screen.
        Activity step2 = open(ForgotPasswdActivity.class,
                new Intent(TestScreens.app(), ForgotPasswdActivity.class).putExtra("phone", "13160000040"));
        Button resend = step2.findViewById(R.id._step2_resend);
        Button voice = step2.findViewById(R.id._step2_voice);
        assertFalse(resend.isEnabled() || voice.isEnabled());
        // After 30 of the idled seconds the resend label shows "29", and after 61 seconds in all
        // both buttons are back on and the label reads "重新发送".
        idle(30);
        assertEquals("29", resend.getText().toString());
        idle(31);
        assertTrue(resend.isEnabled() && voice.isEnabled());
        assertEquals("重新发送", resend.getText().toString());

        // The voice request restarts a countdown: both buttons are still off 61 seconds later and
        // back on after 121 seconds.
        voice.performClick();
        TestScreens.waitFor(() -> !voice.isEnabled());
        assertEquals("请求已下发，注意接听电话", ShadowToast.getTextOfLatestToast());
        assertNotNull(api.codes.get("13160000040"));
        idle(61);
        assertFalse(resend.isEnabled() || voice.isEnabled());
        idle(60);
        assertTrue(resend.isEnabled() && voice.isEnabled());

        // The SMS resend countdown ends within 61 seconds, as the final assertion shows.
        resend.performClick();
        TestScreens.waitFor(() -> !resend.isEnabled());
        assertEquals("短信已发送成功，注意查收", ShadowToast.getTextOfLatestToast());
        idle(61);
        assertTrue(resend.isEnabled() && voice.isEnabled());
    }

    static void idle(int seconds) {
        // Advances the Robolectric main-looper clock, running every delayed task that falls due in
        // that span, so countdowns move without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void socialLoginSendsThePlatformProfileOnFirstLogin() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // The buttons and names arrays pair by index; each login must produce a nickname of
        // names[i] plus "_user", and Weibo is last so its id is checked after the loop.
        int[] buttons = {R.id.btn_qq, R.id.btn_wechat, R.id.btn_sina};
        String[] names = {"qq", "weixin", "sina"};
        for (int i = 0; i < 3; i++) {
            click(login, buttons[i]);
            assertTrue(next() instanceof MainActivity);
            assertEquals(names[i] + "_user", account().getUser().getProfile().getNickname());
        }
        assertEquals("sina_uid", account().getUser().getWeiboId());
    }
}
