/*
 * Replaces upgrades with a full rebuild: every table is dropped and created again empty, so all
 * stored rows are lost on each schema version change.
 */
package com.dalrerix.yoclubs.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * WARNING: Drops all table on Upgrade!
 */
public class UpgradeOpenHelper extends DatabaseOpenHelper {
    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // IF EXISTS keeps the drop from failing on a table that is missing.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
