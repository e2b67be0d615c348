package com.dalrerix.yoclubs.game;

import static com.dalrerix.yoclubs.TestScreens.club;
import static com.dalrerix.yoclubs.TestScreens.post;
import static com.dalrerix.yoclubs.TestScreens.signIn;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.yoclubs.TestScreens;
import com.dalrerix.yoclubs.model.AccountManager;

import org.json.JSONObject;

/**
 * Test set-up through the app's own calls: a host club (admin HOST) and a guest club (admin GUEST, HOST a member too),
 * and games between them.
 */
final class Games {
    /**
     * Each phone number is also the account; login() uses "pw" plus the number as the password.
     */
    static final String HOST = "13130000001", GUEST = "13130000002";
    static String host, guest;

    static void login(String phone) throws Exception {
        signIn(phone, "pw" + phone);
    }

    /** Makes the two clubs once per run; HOST applies to the guest club and GUEST approves. */
    static void clubs() throws Exception {
        // A non-null host means both clubs were already made in this run.
        if (host != null) return;
        // GUEST creates the guest club first, so that HOST can apply to it later and GUEST can see
        // the application.
        login(GUEST);
        guest = club("客队");
        login(HOST);
        host = club("主队");
        post("/club/" + guest + "/join", new JSONObject().put("text", "hi"));
        login(GUEST);
        // count=1 takes the newest application, which is the join request HOST has just sent.
        String appl = post("/club/" + guest + "/applications?count=1", null).getJSONArray("applications")
                .getJSONObject(0).getString("_id");
        post("/club/" + guest + "/application/" + appl + "/approve", new JSONObject());
    }

    /** A new game that HOST's club offers GUEST's club, made as HOST; HOST stays signed in. */
    static String game() throws Exception {
        clubs();
        // clubs() may return with GUEST signed in, so HOST signs in again before creating the
        // game.
        login(HOST);
        return post("/game/create", new JSONObject().put("sport", "football").put("host", host).put("guest", guest))
                .getJSONObject("game").getString("_id");
    }

    /** Loads the game into the app's store, as the screens that open a game do first. */
    static void load(String id) {
        boolean[] done = new boolean[1];
        AccountManager am = TestScreens.app().getServiceManager();
        am.loadGame(id, true, new CancellableTask() {
            @Override
            public void onResponse(Object response) {
                // Only a non-null response ends the wait. A null response leaves it waiting.
                done[0] = response != null;
            }
        });
        TestScreens.waitFor(() -> done[0]);
    }
}
