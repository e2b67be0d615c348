package com.dalrerix.yoclubs.home;

import com.dalrerix.http.RequestCallback;
import com.dalrerix.yoclubs.TestScreens;

import org.json.JSONObject;

/** Sets up server state through the app's own POST, waiting for the reply. */
final class Calls {

    static JSONObject post(String path, JSONObject body) {
        return call(path, body, false);
    }

    static JSONObject get(String path) {
        return call(path, null, true);
    }

    private static JSONObject call(String path, JSONObject body, boolean get) {
        JSONObject[] out = new JSONObject[1];
        RequestCallback cb = new RequestCallback() {
            public void onStart() { }
            public void onFinish() { }
            public void onError(Exception e) { throw new AssertionError(e); }
            public void onSuccess(JSONObject r) { out[0] = r; }
        };
        if (get) TestScreens.app().getServiceManager().postRequest(path, null, cb);
        else TestScreens.app().getServiceManager().postJson(path, body, cb);
        TestScreens.waitFor(() -> out[0] != null);
        return out[0];
    }

    static String club(String name) throws Exception {
        return post("/club/create", new JSONObject().put("sport", "football").put("name", name)
                .put("loc", new org.json.JSONArray().put(116.4).put(39.9)).put("address", "Chaoyang"))
                .getJSONObject("club").getString("_id");
    }
}
