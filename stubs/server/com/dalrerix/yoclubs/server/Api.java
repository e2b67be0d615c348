/*
 * Stand-in for the app's server: the endpoints and their state, in memory (see StubServer). Every reply has "result"
 * (0 = OK); "Authorization: <skey>" names the user; ids grow, so since_id / max_id compare as strings.
 */
package com.dalrerix.yoclubs.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Api {

    static final int WRONG_PASSWORD = 1000, BAD_CODE = 1001, TAKEN = 1002, NOT_LOGGED_IN = 1003, NOT_FOUND = 1004,
            NOT_ALLOWED = 1005;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private long clock = System.currentTimeMillis();
    String imageUrl;

    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    /** The "SMS gateway": the last code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    final Map<String, JSONObject> clubs = new LinkedHashMap<>();
    final Map<String, JSONObject> applications = new LinkedHashMap<>();
    final Map<String, JSONObject> games = new LinkedHashMap<>();
    final Map<String, JSONObject> trainings = new LinkedHashMap<>();
    final Map<String, JSONObject> statuses = new LinkedHashMap<>();
    final Map<String, List<JSONObject>> comments = new HashMap<>();
    final Map<String, List<JSONObject>> likes = new HashMap<>();
    final List<JSONObject> records = new ArrayList<>();
    final List<JSONObject> events = new ArrayList<>();
    final Map<String, String> upTokens = new HashMap<>();
    public final List<JSONObject> splashes = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();

    String newId() {
        return String.format("%024x", nextId++);
    }

    String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return f.format(new Date(clock));
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("result", 0);
    }

    static JSONObject error(int code) throws JSONException {
        return new JSONObject().put("result", code);
    }

    private static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            this.code = code;
        }
    }

    JSONObject handle(String path, Map<String, String> query, JSONObject body, String skey) throws Exception {
        String me = skey == null ? null : sessions.get(skey);
        try {
            return route(path, query, body, me, skey);
        } catch (Failure f) {
            return error(f.code);
        }
    }

    private String[] match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) return null;
        String[] g = new String[m.groupCount()];
        for (int i = 0; i < g.length; i++) g[i] = m.group(i + 1);
        return g;
    }

    private static String requireUser(String me) throws Failure {
        if (me == null) throw new Failure(NOT_LOGGED_IN);
        return me;
    }

    private static JSONObject find(Map<String, JSONObject> map, String id) throws Failure {
        JSONObject o = map.get(id);
        if (o == null) throw new Failure(NOT_FOUND);
        return o;
    }

    private JSONObject route(String path, Map<String, String> query, JSONObject body, String me, String skey) throws Exception {
        String[] m;
        switch (path) {
            case "/captcha": {
                sendCode(body.getString("phone"));
                return ok();
            }
            case "/signup": {
                String phone = body.getString("phone");
                if (!body.optString("code").equals(codes.get(phone))) return error(BAD_CODE);
                if (findUser("phone", phone) != null) return error(TAKEN);
                codes.remove(phone);
                JSONObject u = newUser();
                u.put("phone", phone);
                passwords.put(u.getString("_id"), body.getString("password"));
                return session(u);
            }
            case "/login": {
                JSONObject u = null;
                for (String k : new String[]{"phone", "email", "name"}) {
                    if (body.has(k)) u = findUser(k, body.getString(k));
                }
                if (u == null || !body.optString("password").equals(passwords.get(u.getString("_id")))) {
                    return error(WRONG_PASSWORD);
                }
                return session(u);
            }
            case "/login/social": {
                String type = body.getString("type");
                JSONObject u = null;
                for (JSONObject x : users.values()) {
                    if (x.has(type) && x.getJSONObject(type).getString("uid").equals(body.getString("uid"))) u = x;
                }
                boolean newly = u == null;
                if (newly) {
                    u = newUser();
                    u.put(type, new JSONObject().put("uid", body.getString("uid")));
                }
                return session(u).put("newly", newly);
            }
            case "/logout": {
                if (skey != null) sessions.remove(skey);
                return ok();
            }
            case "/user/forgot": {
                String phone = body.getString("phone");
                if (findUser("phone", phone) == null) return error(NOT_FOUND);
                sendCode(phone);
                return ok();
            }
            case "/user/reset": {
                String phone = body.getString("phone");
                JSONObject u = findUser("phone", phone);
                if (u == null) return error(NOT_FOUND);
                if (!body.optString("code").equals(codes.get(phone))) return error(BAD_CODE);
                codes.remove(phone);
                passwords.put(u.getString("_id"), body.getString("password"));
                return ok();
            }
            case "/user/clubs": {
                JSONArray a = new JSONArray();
                for (JSONObject c : clubs.values()) {
                    if (member(c, requireUser(me)) != null) a.put(c);
                }
                return ok().put("clubs", a);
            }
            case "/image/uptoken": {
                requireUser(me);
                String key = body.optString("type", "pic") + "-" + newId();
                JSONObject policy = new JSONObject().put("scope", "yoclubs:" + key)
                        .put("deadline", System.currentTimeMillis() / 1000 + 3600);
                String token = "stub:" + Long.toHexString(random.nextLong()) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes("UTF-8"));
                upTokens.put(token, key);
                return ok().put("uptoken", new JSONObject().put("key", key).put("token", token));
            }
            case "/image/downurl": {
                String key = query.get("key");
                if (key == null) return error(NOT_FOUND);
                return ok().put("downurl", new JSONObject().put("url", imageUrl + key));
            }
            case "/splash":
                return ok().put("splashes", new JSONArray(splashes));
            case "/feedback": {
                feedback.add(body.put("user", requireUser(me)));
                return ok();
            }
            case "/club/create": {
                JSONObject c = new JSONObject().put("_id", newId()).put("name", body.getString("name"))
                        .put("sport", body.getString("sport")).put("creator", requireUser(me)).put("stars", 0).put("likes", 0)
                        .put("members_max", 100).put("created_at", now()).put("members", new JSONArray());
                copy(body, c, "address", "loc");
                addMember(c, me, 2);
                clubs.put(c.getString("_id"), c);
                clubEvent(0, c, null);
                return ok().put("club", c);
            }
            case "/club/home_timeline": {
                requireUser(me);
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject e : events) {
                    if (e.getString("kind").equals("club") && e.getJSONArray("to").toString().contains("\"" + me + "\"")) {
                        // An overview reaches only the user it is about and the one it asks to act.
                        JSONObject o = e.optJSONObject("overview");
                        boolean concerned = o != null && (me.equals(o.getString("user_id")) || me.equals(o.getString("approver_id")));
                        mine.add(concerned ? strip(e, "club", "overview") : strip(e, "club"));
                    }
                }
                return ok().put("events", page(mine, query));
            }
            case "/ground/home_timeline":
                return ok().put("events", page(feedEvents("game", requireUser(me)), query));
            case "/ground/training_timeline":
                return ok().put("events", page(feedEvents("training", requireUser(me)), query));
            case "/game/create": {
                JSONObject host = find(clubs, body.getString("host")), guest = find(clubs, body.getString("guest"));
                if (!admin(host, requireUser(me))) return error(NOT_ALLOWED);
                JSONObject g = new JSONObject().put("_id", newId()).put("pn", "1").put("sport", body.optString("sport", host.optString("sport")))
                        .put("approver", guest.getString("_id")).put("creator", me).put("stat", body.has("date") && body.has("address") ? 1 : 0)
                        .put("host", new JSONObject().put("club", host.getString("_id")).put("score", 0).put("players", new JSONArray()))
                        .put("guest", new JSONObject().put("club", guest.getString("_id")).put("score", 0).put("players", new JSONArray()));
                copy(body, g, "date", "loc", "address");
                games.put(g.getString("_id"), g);
                gameEvent(0, g);
                return ok().put("game", game(g));
            }
            case "/training/create": {
                JSONObject c = find(clubs, body.getString("club"));
                if (!admin(c, requireUser(me))) return error(NOT_ALLOWED);
                JSONObject t = new JSONObject().put("_id", newId()).put("club", c.getString("_id"))
                        .put("sport", body.optString("sport", c.optString("sport"))).put("creator", me).put("stat", 0)
                        .put("players", new JSONArray());
                copy(body, t, "date", "loc", "address");
                trainings.put(t.getString("_id"), t);
                trainingEvent(0, t);
                return ok().put("training", training(t));
            }
            case "/statuses/home_timeline": {
                requireUser(me);
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject s : statuses.values()) {
                    JSONObject item = new JSONObject().put("_id", s.getString("_id")).put("status", status(s, me));
                    if (s.has("game") && games.containsKey(s.getString("game"))) item.put("game", game(games.get(s.getString("game"))));
                    if (s.has("training") && trainings.containsKey(s.getString("training")))
                        item.put("training", training(trainings.get(s.getString("training"))));
                    if (s.has("club") && clubs.containsKey(s.getString("club"))) item.put("club", clubs.get(s.getString("club")));
                    items.add(item);
                }
                return ok().put("statuses", page(items, query)).put("banners", new JSONArray(banners));
            }
            case "/search/name/clubs": {
                int count = body.optInt("count", 20), p = body.optInt("page", 0);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject c : clubs.values()) {
                    if (c.getString("name").contains(body.optString("name"))) found.add(c);
                }
                return ok().put("clubs", new JSONArray(found.subList(Math.min(found.size(), p * count),
                        Math.min(found.size(), (p + 1) * count))));
            }
            case "/search/near/clubs":
                return nearClubs(body);
        }
        if ((m = match("/user/(\\w+)", path)) != null) {
            return ok().put("user", find(users, m[0]));
        }
        if ((m = match("/user/(\\w+)/update", path)) != null) {
            if (!m[0].equals(requireUser(me))) return error(NOT_ALLOWED);
            JSONObject u = find(users, me);
            JSONObject p = u.getJSONObject("profile");
            JSONObject np = body.optJSONObject("profile");
            if (np != null) {
                for (java.util.Iterator<String> it = np.keys(); it.hasNext(); ) {
                    String k = it.next();
                    p.put(k, np.get(k));
                }
            }
            u.put("updated_at", now());
            return ok().put("profile", p).put("user", u);
        }
        if ((m = match("/club/(\\w+)", path)) != null) {
            return ok().put("club", find(clubs, m[0]));
        }
        if ((m = match("/club/(\\w+)/(update|dismiss|join|quit|applications|records|statuses)", path)) != null) {
            return clubAction(find(clubs, m[0]), m[1], query, body, me);
        }
        if ((m = match("/application/(\\w+)", path)) != null) {
            return ok().put("application", find(applications, m[0]));
        }
        if ((m = match("/club/(\\w+)/application/(\\w+)/(approve|reject)", path)) != null) {
            JSONObject c = find(clubs, m[0]), a = find(applications, m[1]);
            if (!admin(c, requireUser(me))) return error(NOT_ALLOWED);
            if (a.getInt("stat") != 0) return error(NOT_ALLOWED);
            boolean approve = m[2].equals("approve");
            a.put("stat", approve ? 1 : 2);
            if (approve && member(c, a.getString("user")) == null) addMember(c, a.getString("user"), 0);
            JSONObject overview = new JSONObject().put("user_id", a.getString("user")).put("appl_id", a.getString("_id"))
                    .put("approver_id", a.getString("user"));
            clubEvent(approve ? 10 : 11, c, overview, a.getString("user"));
            return ok();
        }
        if ((m = match("/game/(\\w+)(/\\w+)?", path)) != null) {
            return gameAction(find(games, m[0]), m[1] == null ? "" : m[1].substring(1), query, body, me);
        }
        if ((m = match("/training/(\\w+)(/\\w+)?", path)) != null) {
            return trainingAction(find(trainings, m[0]), m[1] == null ? "" : m[1].substring(1), query, body, me);
        }
        if ((m = match("/statuses/topic/(.+)", path)) != null) {
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject s : statuses.values()) {
                if (s.optString("text").contains("#" + m[0] + "#")) found.add(status(s, me));
            }
            return ok().put("statuses", page(found, query));
        }
        if ((m = match("/statuses/(\\w+)/(like|unlike|show_comments|post_comment|show_likes)", path)) != null) {
            return statusAction(find(statuses, m[0]), m[1], query, body, me);
        }
        return error(NOT_FOUND);
    }

    // --- accounts

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stub sms] code for " + phone + ": " + code);
    }

    private JSONObject newUser() throws JSONException {
        String t = now();
        JSONObject u = new JSONObject().put("_id", newId()).put("profile", new JSONObject().put("gender", "N")).put("created_at", t)
                .put("updated_at", t);
        users.put(u.getString("_id"), u);
        return u;
    }

    private JSONObject findUser(String key, String value) {
        for (JSONObject u : users.values()) {
            if (value.equals(u.optString(key, null))) return u;
        }
        return null;
    }

    /** Creates a user with a password, as signup would (for tests that need one). */
    public JSONObject addUser(String phone, String name, String password) throws JSONException {
        JSONObject u = newUser().put("phone", phone).put("name", name);
        u.getJSONObject("profile").put("nick", name);
        passwords.put(u.getString("_id"), password);
        return u;
    }

    private JSONObject session(JSONObject u) throws JSONException {
        String skey = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(skey, u.getString("_id"));
        JSONObject user = new JSONObject(u.toString());
        JSONArray cs = new JSONArray();
        for (JSONObject c : clubs.values()) {
            if (member(c, u.getString("_id")) != null) cs.put(new JSONObject().put("_id", c.getString("_id")));
        }
        user.put("clubs", cs);
        return ok().put("user", user).put("skey", skey);
    }

    // --- clubs

    private JSONObject member(JSONObject club, String user) throws JSONException {
        JSONArray ms = club.getJSONArray("members");
        for (int i = 0; i < ms.length(); i++) {
            if (ms.getJSONObject(i).getString("_id").equals(user)) return ms.getJSONObject(i);
        }
        return null;
    }

    private boolean admin(JSONObject club, String user) throws JSONException {
        JSONObject m = member(club, user);
        return m != null && m.getInt("perm") > 0;
    }

    private void addMember(JSONObject club, String user, int perm) throws JSONException {
        JSONArray ms = club.getJSONArray("members");
        ms.put(new JSONObject(users.get(user).toString()).put("joined_at", now()).put("perm", perm).put("number", ms.length() + 1));
        club.put("members_now", ms.length()).put("updated_at", now());
    }

    private List<String> memberIds(JSONObject club) throws JSONException {
        List<String> ids = new ArrayList<>();
        JSONArray ms = club.getJSONArray("members");
        for (int i = 0; i < ms.length(); i++) ids.add(ms.getJSONObject(i).getString("_id"));
        return ids;
    }

    private void clubEvent(int ev, JSONObject club, JSONObject overview, String... also) throws JSONException {
        Set<String> to = new HashSet<>(memberIds(club));
        for (String u : also) to.add(u);
        JSONObject e = new JSONObject().put("_id", newId()).put("kind", "club").put("ev", ev).put("club", club.getString("_id"))
                .put("to", new JSONArray(to));
        if (overview != null) e.put("overview", overview);
        events.add(e);
    }

    private JSONObject clubAction(JSONObject c, String action, Map<String, String> query, JSONObject body, String me) throws Exception {
        String cid = c.getString("_id");
        switch (action) {
            case "update": {
                if (!admin(c, requireUser(me))) return error(NOT_ALLOWED);
                copy(body, c, "name", "intro", "spirit", "address", "started_at", "loc", "badge");
                c.put("updated_at", now());
                clubEvent(6, c, null);
                return ok().put("club", c);
            }
            case "dismiss": {
                if (!c.getString("creator").equals(requireUser(me))) return error(NOT_ALLOWED);
                clubEvent(14, c, null);
                clubs.remove(cid);
                return ok();
            }
            case "join": {
                if (member(c, requireUser(me)) != null) return error(NOT_ALLOWED);
                JSONObject a = new JSONObject().put("_id", newId()).put("user", me).put("club", cid)
                        .put("text", body.optString("text")).put("stat", 0).put("created_at", now());
                applications.put(a.getString("_id"), a);
                JSONObject overview = new JSONObject().put("user_id", me).put("appl_id", a.getString("_id"))
                        .put("approver_id", c.getString("creator"));
                clubEvent(9, c, overview);
                return ok();
            }
            case "quit": {
                JSONArray ms = c.getJSONArray("members");
                for (int i = 0; i < ms.length(); i++) {
                    if (ms.getJSONObject(i).getString("_id").equals(requireUser(me))) {
                        // A quit is kept as an application in state 3 (left), for the creator to see.
                        JSONObject a = new JSONObject().put("_id", newId()).put("user", me).put("club", cid)
                                .put("text", "").put("stat", 3).put("created_at", now());
                        applications.put(a.getString("_id"), a);
                        clubEvent(2, c, new JSONObject().put("user_id", me).put("appl_id", a.getString("_id"))
                                .put("approver_id", c.getString("creator")));
                        ms.remove(i);
                        c.put("members_now", ms.length()).put("updated_at", now());
                        return ok();
                    }
                }
                return error(NOT_ALLOWED);
            }
            case "applications": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : applications.values()) {
                    if (a.getString("club").equals(cid)) list.add(a);
                }
                return ok().put("applications", page(list, query));
            }
            case "records": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject r : records) {
                    if (r.getJSONArray("clubs").toString().contains("\"" + cid + "\"")) list.add(strip(r, "type", "game"));
                }
                return ok().put("records", page(list, query));
            }
            default:
                return statuses("club", cid, query, body, me).put("club", c);
        }
    }

    private JSONObject nearClubs(JSONObject body) throws JSONException {
        double lat = body.getDouble("lat"), lon = body.getDouble("lon"), min = body.optDouble("minDist", 0);
        int num = body.optInt("num", 20);
        String skip = body.has("ids") ? body.getJSONArray("ids").toString() : "[]";
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : clubs.values()) {
            JSONArray loc = c.optJSONArray("loc");
            if (loc == null || skip.contains("\"" + c.getString("_id") + "\"")) continue;
            double d = distance(lat, lon, loc.getDouble(1), loc.getDouble(0));
            if (d >= min) found.add(new JSONObject().put("dis", d).put("obj", c));
        }
        found.sort((x, y) -> Double.compare(x.optDouble("dis"), y.optDouble("dis")));
        List<JSONObject> out = found.subList(0, Math.min(num, found.size()));
        double max = out.isEmpty() ? min : out.get(out.size() - 1).getDouble("dis");
        return ok().put("maxDist", max).put("clubs", new JSONArray(out));
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // --- games and trainings

    /** A game as the app reads it: host and guest carry their club's fields. */
    private JSONObject game(JSONObject g) throws JSONException {
        JSONObject out = new JSONObject(g.toString());
        for (String side : new String[]{"host", "guest"}) {
            JSONObject s = out.getJSONObject(side);
            JSONObject c = clubs.get(s.getString("club"));
            JSONObject full = c == null ? new JSONObject().put("_id", s.getString("club")) : new JSONObject(c.toString());
            full.put("score", s.getInt("score")).put("players", s.getJSONArray("players"));
            out.put(side, full);
        }
        return out;
    }

    private JSONObject training(JSONObject t) throws JSONException {
        JSONObject out = new JSONObject(t.toString());
        JSONObject c = clubs.get(t.getString("club"));
        out.put("club", c == null ? new JSONObject().put("_id", t.getString("club")) : c);
        return out;
    }

    private void gameEvent(int ev, JSONObject g) throws JSONException {
        Set<String> to = new HashSet<>();
        for (String side : new String[]{"host", "guest"}) {
            JSONObject c = clubs.get(g.getJSONObject(side).getString("club"));
            if (c != null) to.addAll(memberIds(c));
        }
        g.put("updated_at", now());
        events.add(new JSONObject().put("_id", newId()).put("kind", "game").put("ev", ev).put("game", g.getString("_id"))
                .put("to", new JSONArray(to)));
    }

    private void trainingEvent(int ev, JSONObject t) throws JSONException {
        JSONObject c = clubs.get(t.getString("club"));
        t.put("updated_at", now());
        events.add(new JSONObject().put("_id", newId()).put("kind", "training").put("ev", ev)
                .put("training", t.getString("_id")).put("to", new JSONArray(c == null ? new ArrayList<>() : memberIds(c))));
    }

    private List<JSONObject> feedEvents(String kind, String me) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject e : events) {
            if (e.getString("kind").equals(kind) && e.getJSONArray("to").toString().contains("\"" + me + "\"")) {
                mine.add(strip(e, kind));
            }
        }
        return mine;
    }

    private static JSONArray remove(JSONArray players, String user) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < players.length(); i++) {
            if (!players.getJSONObject(i).getString("_id").equals(user)) out.put(players.getJSONObject(i));
        }
        return out;
    }

    private JSONObject gameAction(JSONObject g, String action, Map<String, String> query, JSONObject body, String me) throws Exception {
        String gid = g.getString("_id");
        JSONObject host = clubs.get(g.getJSONObject("host").getString("club"));
        JSONObject guest = clubs.get(g.getJSONObject("guest").getString("club"));
        boolean isAdmin = me != null && ((host != null && admin(host, me)) || (guest != null && admin(guest, me)));
        switch (action) {
            case "":
                return ok().put("game", game(g));
            case "join": {
                String side = body.optString("club").equals(g.getJSONObject("guest").getString("club")) ? "guest" : "host";
                JSONObject c = side.equals("host") ? host : guest;
                if (c == null || member(c, requireUser(me)) == null || g.getInt("stat") >= 3) return error(NOT_ALLOWED);
                JSONObject s = g.getJSONObject(side);
                s.put("players", remove(s.getJSONArray("players"), me));
                s.getJSONArray("players").put(new JSONObject().put("_id", me).put("position", s.getJSONArray("players").length())
                        .put("joined_at", now()));
                gameEvent(1, g);
                return ok().put("game", game(g));
            }
            case "quit": {
                for (String side : new String[]{"host", "guest"}) {
                    JSONObject s = g.getJSONObject(side);
                    s.put("players", remove(s.getJSONArray("players"), requireUser(me)));
                }
                gameEvent(1, g);
                return ok().put("game", game(g));
            }
            case "approve":
            case "reject": {
                // 0: time or place missing, 1: waiting for the guest's consent; both may be rejected, 1 approved
                int stat = g.getInt("stat");
                if (guest == null || !admin(guest, requireUser(me)) || stat > 1 || (action.equals("approve") && stat != 1)) {
                    return error(NOT_ALLOWED);
                }
                g.put("stat", action.equals("approve") ? 2 : 5);
                gameEvent(action.equals("approve") ? 1 : 10, g);
                return ok().put("game", game(g));
            }
            case "update": {
                if (!isAdmin) return error(me == null ? NOT_LOGGED_IN : NOT_ALLOWED);
                copy(body, g, "date", "loc", "address");
                if (g.getInt("stat") == 0 && g.has("date") && g.has("address")) g.put("stat", 1);
                gameEvent(2, g);
                return ok().put("game", game(g));
            }
            case "update_score": {
                if (!isAdmin) return error(me == null ? NOT_LOGGED_IN : NOT_ALLOWED);
                JSONArray score = body.getJSONArray("score");
                g.getJSONObject("host").put("score", score.getInt(0));
                g.getJSONObject("guest").put("score", score.getInt(1));
                g.put("stat", 3).put("scorer", me);
                gameEvent(2, g);
                return ok().put("game", game(g));
            }
            case "approve_score": {
                if (!isAdmin || g.getInt("stat") != 3 || me.equals(g.optString("scorer"))) return error(NOT_ALLOWED);
                g.put("stat", 4);
                gameEvent(2, g);
                records.add(new JSONObject().put("_id", newId()).put("type", "game").put("game", game(g))
                        .put("clubs", new JSONArray().put(g.getJSONObject("host").getString("club"))
                                .put(g.getJSONObject("guest").getString("club"))));
                return ok().put("game", game(g));
            }
            case "comments":
            case "post_comment":
                return comments("game-" + gid, action.equals("post_comment"), query, body, me);
            case "statuses":
                return statuses("game", gid, query, body, me);
        }
        return error(NOT_FOUND);
    }

    private JSONObject trainingAction(JSONObject t, String action, Map<String, String> query, JSONObject body, String me) throws Exception {
        String tid = t.getString("_id");
        JSONObject c = clubs.get(t.getString("club"));
        switch (action) {
            case "":
                return ok().put("training", training(t));
            case "update":
            case "cancel": {
                if (c == null || !admin(c, requireUser(me))) return error(NOT_ALLOWED);
                if (action.equals("cancel")) t.put("stat", 1);
                else copy(body, t, "date", "loc", "address");
                trainingEvent(action.equals("cancel") ? 2 : 1, t);
                return ok().put("training", training(t));
            }
            case "join": {
                if (c == null || member(c, requireUser(me)) == null || t.getInt("stat") != 0) return error(NOT_ALLOWED);
                JSONArray ps = remove(t.getJSONArray("players"), me);
                ps.put(new JSONObject().put("_id", me).put("position", ps.length()).put("joined_at", now()));
                t.put("players", ps);
                trainingEvent(1, t);
                return ok().put("training", training(t));
            }
            case "quit": {
                t.put("players", remove(t.getJSONArray("players"), requireUser(me)));
                trainingEvent(1, t);
                return ok().put("training", training(t));
            }
            case "comments_timeline":
            case "post_comment":
                return comments("training-" + tid, action.equals("post_comment"), query, body, me);
            case "statuses":
                return statuses("training", tid, query, body, me);
        }
        return error(NOT_FOUND);
    }

    // --- statuses, comments, likes

    /** GET lists the statuses of a club, game or training; a body with text or pics posts one. */
    private JSONObject statuses(String kind, String id, Map<String, String> query, JSONObject body, String me) throws Exception {
        if (body.has("text") || body.has("pics")) {
            String t = now();
            JSONObject s = new JSONObject().put("_id", newId()).put("text", body.optString("text")).put("user", requireUser(me))
                    .put("pics", body.optJSONArray("pics") == null ? new JSONArray() : body.getJSONArray("pics"))
                    .put(kind, id).put("created_at", t).put("updated_at", t);
            statuses.put(s.getString("_id"), s);
            return ok().put("status", status(s, me));
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : statuses.values()) {
            if (id.equals(s.optString(kind, null))) list.add(status(s, me));
        }
        return ok().put("statuses", page(list, query));
    }

    private JSONObject status(JSONObject s, String me) throws JSONException {
        JSONObject out = new JSONObject(s.toString());
        List<JSONObject> l = likes.getOrDefault(s.getString("_id"), new ArrayList<>());
        boolean liked = false;
        for (JSONObject x : l) liked |= x.getString("_id").equals(me);
        out.put("likes", l.size()).put("liked", liked ? 1 : 0)
                .put("comments", comments.getOrDefault("status-" + s.getString("_id"), new ArrayList<>()).size())
                .put("user", users.get(s.getString("user")));
        return out;
    }

    private JSONObject comments(String key, boolean post, Map<String, String> query, JSONObject body, String me) throws Exception {
        List<JSONObject> list = comments.computeIfAbsent(key, k -> new ArrayList<>());
        if (post) {
            JSONObject c = new JSONObject().put("_id", newId()).put("user", users.get(requireUser(me))).put("text", body.getString("text"))
                    .put("created_at", now());
            if (body.has("reply_to")) {
                c.put("reply_to", body.getString("reply_to"));
                for (JSONObject o : list) {
                    if (o.getString("_id").equals(body.getString("reply_to"))) c.put("reply_user", o.get("user"));
                }
            }
            list.add(c);
            return ok().put("comment", c);
        }
        return ok().put("comments", page(list, query));
    }

    private JSONObject statusAction(JSONObject s, String action, Map<String, String> query, JSONObject body, String me) throws Exception {
        String sid = s.getString("_id");
        List<JSONObject> l = likes.computeIfAbsent(sid, k -> new ArrayList<>());
        switch (action) {
            case "like":
            case "unlike": {
                requireUser(me);
                l.removeIf(x -> x.optString("_id").equals(me));
                if (action.equals("like")) l.add(new JSONObject(users.get(me).toString()).put("liked_at", now()));
                s.put("updated_at", now());
                return ok().put("status", status(s, me)).put("likes", reversed(l));
            }
            case "post_comment":
                return comments("status-" + sid, true, query, body, me);
            case "show_likes": {
                int count = Integer.parseInt(query.getOrDefault("count", "20")), p = Integer.parseInt(query.getOrDefault("page", "0"));
                List<JSONObject> all = new ArrayList<>();
                JSONArray r = reversed(l);
                for (int i = 0; i < r.length(); i++) all.add(r.getJSONObject(i));
                return ok().put("likes", new JSONArray(all.subList(Math.min(all.size(), p * count),
                        Math.min(all.size(), (p + 1) * count))));
            }
            default:
                return comments("status-" + sid, false, query, body, me).put("status", status(s, me)).put("likes", reversed(l));
        }
    }

    // --- helpers

    private static JSONArray reversed(List<JSONObject> l) {
        JSONArray a = new JSONArray();
        for (int i = l.size() - 1; i >= 0; i--) a.put(l.get(i));
        return a;
    }

    /** Newest first; since_id gives newer items, max_id older ones; at most count. */
    static JSONArray page(List<JSONObject> items, Map<String, String> query) throws JSONException {
        int count = Integer.parseInt(query.getOrDefault("count", "20"));
        String since = query.get("since_id"), max = query.get("max_id");
        JSONArray out = new JSONArray();
        for (int i = items.size() - 1; i >= 0 && out.length() < count; i--) {
            String id = items.get(i).getString("_id");
            if (since != null && id.compareTo(since) <= 0) continue;
            if (max != null && id.compareTo(max) >= 0) continue;
            out.put(items.get(i));
        }
        return out;
    }

    private static void copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String k : keys) {
            if (from.has(k)) to.put(k, from.get(k));
        }
    }

    private static JSONObject strip(JSONObject e, String... keys) throws JSONException {
        JSONObject out = new JSONObject().put("_id", e.getString("_id")).putOpt("ev", e.opt("ev"));
        copy(e, out, keys);
        return out;
    }
}
