/*
 * Keeps the current AccountSession and routes account work through it. Login, signup, social login
 * and logout post JSON with request objects that carry the context, a progress message and the
 * caller's callback. The session is persisted to the default SharedPreferences under "accountInfo"
 * as the user's JSON only; restoreSession rebuilds it by pairing that user with the token from the
 * locally stored Account row. Club, training, game, application and user loaders answer from
 * ModelStore when the cached entry is complete and otherwise issue a GET carrying the session
 * headers. The local list queries filter the data store's DAO tables by the current user id and
 * return empty results when no one is logged in.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.dalrerix.http.CancellableTask;
import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.http.RequestCallback;
import com.dalrerix.http.RequestHandle;
import com.dalrerix.http.RequestManager;
import com.dalrerix.http.ResponseCallback;
import com.dalrerix.yoclubs.ApplicationEx;
import com.dalrerix.yoclubs.data.Account;
import com.dalrerix.yoclubs.data.AccountClubDao;
import com.dalrerix.yoclubs.data.AccountClubNotificationDao;
import com.dalrerix.yoclubs.data.AccountDao;
import com.dalrerix.yoclubs.data.AccountGameDao;
import com.dalrerix.yoclubs.data.AccountTrainingDao;
import com.dalrerix.yoclubs.startup.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the logged-in session and queries the server and local data store for account data; all
 * request paths are appended to BASE_URL, which the system property "yoclubs.server" can set.
 */
public class AccountManager {
	/**
	 * Read once per instance, so changing the system property later does not affect an existing
	 * manager.
	 */
	private final String BASE_URL = System.getProperty("yoclubs.server", "https://app.clubhub.example");

    ApplicationEx application;

	private RequestManager httpClient;
	ModelStore store;

	/**
	 * Null while logged out; the feed methods dereference it directly, so they need a session.
	 */
	AccountSession session;

    private List games = new ArrayList();
    private List clubs = new ArrayList();
    private List trainings = new ArrayList();

	public AccountManager(ApplicationEx application, ModelStore store, RequestManager httpClient) {
        this.application = application;
		this.store = store;
		this.httpClient = httpClient;
	}

    /**
     * Login and socialLogin build the same LoginRequest and differ only in the path they post to.
     */
    public void login(Context context, JSONObject authData, ResponseCallback callback) {
        RequestCallback request = new LoginRequest(this, context, "登录中...", callback, callback);
        postJson("/login", authData, request);
    }

    public void signup(Context context, JSONObject authData, ResponseCallback callback) {
        RequestCallback request = new SignupRequest(this, context, "注册中...", callback, callback);
        postJson("/signup", authData, request);
    }

	public void socialLogin(Context context, JSONObject authData, ResponseCallback callback) {
        RequestCallback request = new LoginRequest(this, context, "登录中...", callback, callback);
        postJson("/login/social", authData, request);
    }

	public void logout(Context context, ResponseCallback callback) {
		RequestCallback request = new LogoutRequest(this, context, "注销...", callback, callback);
		// Posts a null body; whatever headers the current session holds go with the request.
		postJson("/logout", null, request);
	}

	/**
	 * A session is rebuilt only when the saved JSON has a "user" and a local Account row exists
	 * for that user id, because the token lives in the Account row, not in the preferences. A
	 * saved user with no Account row stays logged out.
	 */
	public void restoreSession(Context context) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences.contains("accountInfo")) {

            String saved = preferences.getString("accountInfo", "");
            try {
                JSONObject object = new JSONObject(saved);

                if (object.has("user")) {
                    User user = User.fromJson(store, object.getJSONObject("user"));
                    // findAccount uses unique(), so it expects at most one Account row per user id
                    // and returns null when there is none.
                    Account account = findAccount(user.getId());
                    if (account != null) {
                        session = new AccountSession(this, account.getToken(), user);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable saved data is removed so the next restore does not hit the same
                // error; commit() writes synchronously.
                preferences.edit().remove("accountInfo").commit();
            }
        }
	}

	/**
	 * Saves only the user's JSON; the token must already be stored through saveAccount for
	 * restoreSession to recover it. A session is required, since getUser returns null without one
	 * and toJson would then be called on null.
	 */
	public void saveSession() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        try {
            JSONObject object = new JSONObject();

            User user = getUser();
            JSONObject userObject = user.toJson();
            object.put("user", userObject);

            String account = object.toString();
			preferences.edit().putString("accountInfo", account).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Pages are zero-based over notifications in ascending TimeId order; for example, page 2 with
	 * pageSize 20 gives offset 40 and rows 40 to 59.
	 */
	public List getNotifications(int page, int pageSize) {
        String userId = getUserId();
        if (userId == null) {
            return new ArrayList();
        }
        
        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountClubNotificationDao().queryBuilder();
        b.where(AccountClubNotificationDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[0]);
        b.orderAsc(new de.greenrobot.dao.Property[]{AccountClubNotificationDao.Properties.TimeId});
        b.offset(page * pageSize).limit(pageSize);
        
        return b.list();
	}
	
	public void loadNewerGames(int pageSize, ListResponseCallback callback){
        session.gameFeed.loadNewer(pageSize, callback);
    }
	
	public void loadOlderGames(int pageSize, ListResponseCallback callback) {
		session.gameFeed.loadOlder(pageSize, callback);
    }
	
	public void loadNewerTrainings(int pageSize, ListResponseCallback callback){
        session.trainingFeed.loadNewer(pageSize, callback);
    }

	public void loadOlderTrainings(int pageSize, ListResponseCallback callback) {
		session.trainingFeed.loadOlder(pageSize, callback);
    }

    public void loadFeed(ListResponseCallback responseCallback) {
        session.clubFeed.load(responseCallback);
    }

    /**
     * Both a session and a non-null token are needed, so a session object without a token does not
     * count as logged in.
     */
    public final boolean isLoggedIn() { return session != null && session.getToken() != null; }
	
	/**
	 * Drops the in-memory session and the saved "accountInfo" entry; local Account rows are left
	 * in place.
	 */
	final void clearSession(){
        session = null;
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        if (preferences.contains("accountInfo")) {
        	preferences.edit().remove("accountInfo").commit();
        }
	}

	Account findAccount(String userId) {

		de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountDao().queryBuilder();
        b.where(AccountDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[0]);

        return (Account) b.unique();
    }
	
	void saveAccount(Account account) {
        // insertOrReplace overwrites any row with the same primary key instead of adding a second
        // one.
        application.getDataStore().getAccountDao().insertOrReplace(account);
    }

	private void deleteAccount(Account account) {
        application.getDataStore().getAccountDao().delete(account);
    }

	public void loadClub(String clubId, CancellableTask callback) {
        loadClub(clubId, false, callback);
    }

    /**
     * A cached club counts as usable only when it is not marked uncached. If overwrite is set or
     * the club needs a refresh, the cached copy is delivered at once and a network reload follows;
     * otherwise onResponse gets the cached club and no request is made. For example, with
     * overwrite false and a fresh cached club, only onResponse runs. A missing or uncached club
     * goes straight to the network.
     */
    public final void loadClub(final String clubId, boolean overwrite, final CancellableTask callback) {

        Club club = store.getClub(clubId);
        if (club != null && !club.isUncached()) {
            if(overwrite || club.needsRefresh()) {
                callback.deliver(club);
            } else {
                callback.onResponse(club);
                return;
            }
        }

        String url = BASE_URL + "/club/" + clubId;
        ClubLoadCallback cb = new ClubLoadCallback(this, callback);
        RequestHandle handle = httpClient.buildGetRequest(url, null, getHeaders(), cb);
        // The handle is given to the task before start so the task can cancel the request at any
        // point after it begins.
        callback.setHandle(handle);
        handle.start();
    }

	/**
	 * Returns null when logged out, so requests then go out without session headers.
	 */
	public final Map getHeaders() {
        return session == null ? null : session.headers;
    }

    /**
     * Follows the same cache, deliver and refresh rules as loadClub, but for trainings.
     */
    public void loadTraining(final String trainingId, boolean overwrite, final CancellableTask callback) {
        Training act = store.getTraining(trainingId);
        if (act != null && !act.isUncached()) {
            if(overwrite || act.needsRefresh()) {
                callback.deliver(act);
            } else {
                callback.onResponse(act);
                return;
            }
        }

        String url = BASE_URL + "/training/" + trainingId;

        TrainingLoadCallback trainingCallback = new TrainingLoadCallback(this, callback);
        RequestHandle handle = httpClient.buildGetRequest(url, null, getHeaders(), trainingCallback);
        callback.setHandle(handle);
        handle.start();
    }

	public List getGames() {
        String userId = getUserId();
        if (userId == null) {
            return new ArrayList();
        }
        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountGameDao().queryBuilder();
        b.where(AccountGameDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[0]);
        b.orderAsc(new de.greenrobot.dao.Property[]{AccountGameDao.Properties.TimeId});
        
        return b.list();
	}

	/**
	 * Returns only club rows of type "join" for the current user, in ascending TimeId order.
	 */
	public List getClubs() {
        String userId = getUserId();
        if (userId == null) {
            return new ArrayList();
        }

        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountClubDao().queryBuilder();
        de.greenrobot.dao.query.WhereCondition eq = AccountClubDao.Properties.Type.eq("join");
        
        // Both conditions are combined with and(), and the empty arrays fill the varargs slots of
        // and() and where().
        b.where(b.and(AccountClubDao.Properties.UserId.eq(userId), eq, new de.greenrobot.dao.query.WhereCondition[0]), new de.greenrobot.dao.query.WhereCondition[0]);
        b.orderAsc(new de.greenrobot.dao.Property[]{AccountClubDao.Properties.TimeId});
        
        return b.list();
	}

	public List getTrainings() {
        String userId = getUserId();
        if (userId == null) {
            return new ArrayList();
        }

        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountTrainingDao().queryBuilder();
        
        b.where(AccountTrainingDao.Properties.UserId.eq(userId), new de.greenrobot.dao.query.WhereCondition[0]);
        b.orderAsc(new de.greenrobot.dao.Property[]{AccountTrainingDao.Properties.TimeId});
        
        return b.list();
	}

	/**
	 * Counts only unread notifications of the current user; getUnreadNotifications below applies
	 * the same filter and returns the rows in TimeId order.
	 */
	public long countNotifications() {
        String userId = getUserId();
        if (userId == null) {
            return 0;
        }

        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountClubNotificationDao().queryBuilder();
        de.greenrobot.dao.query.WhereCondition eq = AccountClubNotificationDao.Properties.NotRead.eq(true);
        
        b.where(b.and(AccountClubNotificationDao.Properties.UserId.eq(userId), eq, new de.greenrobot.dao.query.WhereCondition[0]), new de.greenrobot.dao.query.WhereCondition[0]);
        
        return b.count();
	}

	public List getUnreadNotifications() {
        String userId = getUserId();
        if (userId == null) {
            return new ArrayList();
        }

        de.greenrobot.dao.query.QueryBuilder b = application.getDataStore().getAccountClubNotificationDao().queryBuilder();
        de.greenrobot.dao.query.WhereCondition eq = AccountClubNotificationDao.Properties.NotRead.eq(true);
        
        b.where(b.and(AccountClubNotificationDao.Properties.UserId.eq(userId), eq, new de.greenrobot.dao.query.WhereCondition[0]), new de.greenrobot.dao.query.WhereCondition[0]);
        b.orderAsc(new de.greenrobot.dao.Property[]{AccountClubNotificationDao.Properties.TimeId});
        
        return b.list();
	}

    /**
     * The path is appended directly to BASE_URL, so it must begin with "/".
     */
    public void postJson(String path, JSONObject o, RequestCallback cb) {
        String url = BASE_URL + path;
        httpClient.post(url, o, getHeaders(), cb);
    }
    
    /**
     * Issues a GET, with the query string passed as the second argument.
     */
    public void getJson(String path, String query, RequestCallback cb) {
        String url = BASE_URL + path;
        httpClient.get(url, query, getHeaders(), cb);
    
    }

    /**
     * Follows the same cache, deliver and refresh rules as loadClub, but for games.
     */
    public void loadGame(final String gameId, boolean overwrite, final CancellableTask callback) {
        Game activity = store.getGame(gameId);
        if (activity != null && !activity.isUncached()) {
            if(overwrite || activity.needsRefresh()) {
                callback.deliver(activity);
            } else {
                callback.onResponse(activity);
                return;
            }
        }

        String url = BASE_URL + "/game/" + gameId;

        GameLoadCallback clubCallback = new GameLoadCallback(this, callback);
        RequestHandle handle = httpClient.buildGetRequest(url, null, getHeaders(), clubCallback);
        callback.setHandle(handle);
        handle.start();
    }

	/**
	 * Uses the store passed in, not this manager's own store. A cached application counts as
	 * complete only when it has a club. There is no overwrite or deliver-then-refresh path: a
	 * complete entry ends the call, and anything else is fetched.
	 */
	public void loadApplication(final String applicationId, ModelStore store, final CancellableTask callback) {
        // This local variable hides the application field for the rest of the method.
        ClubApplication application = store.getApplication(applicationId);
        if (application != null && application.getClub() != null) {
            callback.onResponse(application);
            return;
        }

        String url = BASE_URL + "/application/" + applicationId;

		ClubApplicationLoadCallback clubCallback = new ClubApplicationLoadCallback(this, callback, store);
        RequestHandle handle = httpClient.buildGetRequest(url, null, getHeaders(), clubCallback);
        callback.setHandle(handle);
        handle.start();
    }

	/**
	 * A cached user counts only when it has a profile. Without overwrite, the cached user is
	 * returned at once. With overwrite, it is delivered first, then returned and the call stops if
	 * the profile does not need a refresh; otherwise a reload follows. The profile's needsRefresh
	 * is consulted only when overwrite is set.
	 */
	public void loadUser(String userId, boolean overwrite, final CancellableTask callback) {
        User player = store.getUser(userId);
        if (player != null && player.getProfile() != null) {
            if (!overwrite) {
                Log.v("AccountMgr", "Do not need full");
                callback.onResponse(player);
                return;
            } else {
                callback.deliver(player);
                if(!player.getProfile().needsRefresh()) {
                    Log.v("AccountMgr", "I am full");
                    callback.onResponse(player);
                    return;
                }
            }
        }

        String url = BASE_URL + "/user/" + userId;

        UserLoadCallback userCallback = new UserLoadCallback(this, callback);
        RequestHandle handle = httpClient.buildGetRequest(url, null, getHeaders(), userCallback);
        callback.setHandle(handle);
        handle.start();
    }

	public User getUser() {
        return session != null ? session.user : null;
    }

	public String getUserId() {
        // Assumes every session has a non-null user.
        return session != null ? session.user.getId() : null;
    }

	/**
	 * Returns true after handling code 1003 so the caller can stop its own error handling; any
	 * other code returns false and nothing is done.
	 */
	public static boolean handleSessionExpired(Context context, HttpError error) {
		// error code 1003 means the server session has expired
		if(error.getCode() == 1003) {
			Toast.makeText(context, "会话过期，请重新登录", Toast.LENGTH_LONG).show();

			((ApplicationEx)context.getApplicationContext()).getServiceManager().logout();

			Intent intent = new Intent();
	        intent.setClass(context, LoginActivity.class);
	        // CLEAR_TASK, which Android only honours together with NEW_TASK, empties the back
	        // stack so Back cannot return to screens that need a login.
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
	        context.startActivity(intent);
	        return true;
		}
		return false;
	}

	/**
	 * Only clears the local session and saved info; unlike logout(Context, ResponseCallback), it
	 * sends no request to the server.
	 */
	public void logout() {
		clearSession();
	}

}
