package com.dalrerix.yoclubs.statuses;

import com.dalrerix.yoclubs.TestScreens;

import org.json.JSONObject;

/** Server state for the tests, set up through the app's own AccountManager.postJson. */
final class Calls {

    /** A club of the signed-in user with the given status texts, oldest first; returns the club's id. */
    static String club(String name, String... texts) throws Exception {
        String id = TestScreens.post("/club/create", new JSONObject().put("name", name).put("sport", "football"))
                .getJSONObject("club").getString("_id");
        for (String t : texts) TestScreens.post("/club/" + id + "/statuses", new JSONObject().put("text", t));
        return id;
    }
}
