package com.dalrerix.yoclubs.home;

import com.dalrerix.yoclubs.TestScreens;

import org.json.JSONObject;

/** Sets up server state through the app's own calls. */
final class Calls {

    static String club(String name) throws Exception {
        return TestScreens.post("/club/create", new JSONObject().put("sport", "football").put("name", name)
                .put("loc", new org.json.JSONArray().put(116.4).put(39.9)).put("address", "Chaoyang"))
                .getJSONObject("club").getString("_id");
    }
}
