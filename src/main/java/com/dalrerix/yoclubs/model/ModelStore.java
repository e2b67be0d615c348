/*
 * ModelStore is an identity map that holds one model instance per id for each kind, backed by a
 * disk LRU cache of JSON text. Each getter creates a missing instance, points it back at this
 * store, registers it, and only then applies any cached JSON, so lookups of the same id during
 * that parse return the same object. saveJson and readJson store one string value per key. Stores
 * form a tree: the root opens the disk cache, and each child shares it and stays in its parent's
 * children map until detach.
 */
package com.dalrerix.yoclubs.model;

import com.dalrerix.yoclubs.ApplicationEx;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelStore {
    /**
     * Raw maps from id to model instance; only the getters below and putApplication fill them.
     */
    private Map clubs = new HashMap();
    private Map games = new HashMap();

    private Map users = new HashMap();
    private Map profiles = new HashMap();
    private Map trainings = new HashMap();
    private Map applications = new HashMap();
    private Map statuses= new HashMap();

    /**
     * Child stores by path; each child constructor adds itself here and detach removes it.
     */
    private Map children = new HashMap();

    private ApplicationEx app;
    private ModelStore parent;
    private String path;
    private com.jakewharton.disklrucache.DiskLruCache diskCache;

    public ModelStore(ApplicationEx _app) {
        // The root counts as its own parent, so detach on the root removes "root" from its own
        // children map.
        parent = this;
        path = "root";
        this.app = _app;
        try {
            // The cache directory is created when missing; if opening fails, the exception is
            // printed and diskCache stays null.
            File outFile = app.getCacheFile("objects");
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
            // Passing the app version code as the cache version makes DiskLruCache discard old
            // entries when the version changes; each entry has one value, and the size cap is 10 *
            // 1024 * 1024 bytes, which is 10 MiB.
            diskCache = com.jakewharton.disklrucache.DiskLruCache.open(outFile, app.getVersionCode(), 1, 10 * 1024 * 1024);
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * A child store registers itself under its path in the parent; it opens no disk cache of its
     * own and reads and writes the parent's.
     */
    public ModelStore(ModelStore _parent, String path) {
        this.parent = _parent;
        this.path = path;
        this.diskCache = _parent.diskCache;
        _parent.children.put(path, this);
    }

    /**
     * Writes to value index 0, the only slot because the cache was opened with one value per
     * entry; it returns false on IOException so that saveJson aborts the edit.
     */
    private boolean writeJson(com.jakewharton.disklrucache.DiskLruCache.Editor target, JSONObject jsonObject) {
        boolean successful = false;
        try {
            target.set(0, jsonObject.toString());
            successful = true;
        }
        catch(IOException w) {
        }
        return successful;
    }

    /**
     * Returns null when no child is registered under path.
     */
    public ModelStore getChild(String path) {
        return (ModelStore)children.get(path);
    }
    /**
     * Only unregisters from the parent; the models held here and the shared disk cache are left
     * untouched.
     */
    public void detach() {
        if (null != parent) {
            parent.children.remove(path);
        }
    }

    /**
     * Replaces any instance already held for id, so later getApplication calls return this object.
     */
    public void putApplication(String id, ClubApplication application) {
        applications.put(id, application);
    }

    /**
     * Commits the edit on a good write and aborts it otherwise, then flushes the cache. A
     * null editor skips the write silently.
     */
    public void saveJson(String key, JSONObject jsonObject) {
        try {
            com.jakewharton.disklrucache.DiskLruCache.Editor editor = diskCache.edit(key);
            if (editor != null) {
                if (writeJson(editor, jsonObject)) {
                    editor.commit();
                }
                else {
                    editor.abort();
                }
                diskCache.flush();
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }
    }

    public ModelStore getParent() { return parent; }

    /**
     * Returns null when the key is absent or when reading or JSON parsing fails; both kinds of
     * error are swallowed.
     */
    public JSONObject readJson(String key) {
        JSONObject result = null;
        try {
            com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = diskCache.get(key);
            if (snapshot != null) {
                String source = snapshot.getString(0);
                return new JSONObject(source);
            }
        }
        catch(JSONException w) {
        }
        catch(IOException w) {
        }
        return result;
    }

    public Profile getProfile(String userId) {
        // A null or empty id yields null and creates nothing.
        if (userId == null || userId.length() == 0) return null;
        Profile profile = (Profile)profiles.get(userId);
        if (profile == null) {
            profile = new Profile(userId);
            profile.setRepository(this);
            // Registered before reading the disk, so the instance exists in the map even when the
            // cached JSON is missing or fails to apply.
            profiles.put(userId, profile);

            JSONObject jobj = readJson(profile.getCacheKey());
            if (jobj != null) {
                try {
                    profile.applyJson(jobj);
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return profile;
    }

    public User getUser(String userId) {
        if (userId == null || userId.length() == 0) return null;
        User user = (User)users.get(userId);
        if (user == null) {
            user = new User(userId);
            user.setRepository(this);
            users.put(userId, user);

            JSONObject jobj = readJson(user.getCacheKey());
            if (jobj != null) {
                try {
                    user.applyJson(jobj);
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return user;
    }

    public Club getClub(String clubId) {
        // Unlike the other getters, this one uses club.parse and drops parse errors without
        // printing them.
        if (clubId == null || clubId.length() == 0) return null;
        Club club = (Club)clubs.get(clubId);
        if (null == club) {
            club = new Club(clubId);
            club.setRepository(this);
            clubs.put(clubId,  club);

            JSONObject jobj = readJson(club.getCacheKey());
            if (jobj != null) {
                try {
                    club.parse(jobj);
                }
                catch(JSONException e) {
                }
            }
        }
        return club;
    }

    public Game getGame(String gameId) {
        if (gameId == null || gameId.length() == 0) return null;
        Game game = (Game)games.get(gameId);
        if (game == null) {
            game = new Game(gameId);
            game.setRepository(this);
            games.put(gameId, game);

            // Cached JSON goes through the same parseJson as server data, so it passes the same
            // updateFrom check.
            JSONObject jobj = readJson(game.getCacheKey());
            if (jobj != null) {
                try {
                    game.parseJson(jobj);
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return game;
    }

    public Training getTraining(String trainingId) {
        if (trainingId == null || trainingId.length() == 0) return null;
        Training training = (Training)trainings.get(trainingId);
        if (training == null) {
            training = new Training(trainingId);
            training.setRepository(this);
            trainings.put(trainingId, training);

            JSONObject jobj = readJson(training.getCacheKey());
            if (jobj != null) {
                try {
                    training.applyJson(jobj);
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return training;
    }

    public Status getStatus(String statusId) {
        if (statusId == null || statusId.length() == 0) return null;
        Status status = (Status)statuses.get(statusId);
        if (status == null) {
            status = new Status(statusId);
            status.setRepository(this);
            statuses.put(statusId, status);
            JSONObject jobj = readJson(status.getCacheKey());
            if (jobj != null) {
                try {
                    status.applyJson(jobj);
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return status;

    }

    /**
     * Applications are never read from or written to the disk cache, and no repository is set on
     * them.
     */
    public ClubApplication getApplication(String applicationId) {
        if (applicationId == null || applicationId.length() == 0) return null;
        ClubApplication application = (ClubApplication)applications.get(applicationId);
        if (application == null) {
            application = new ClubApplication(applicationId);
            applications.put(applicationId, application);
        }
        return application;
    }
}
