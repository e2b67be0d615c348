package com.dalrerix.yoclubs.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/** 
 * Database open helper. Creates the latest schema version (without migrating) when creating a database from scratch. 
*/
public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {
    public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // Ties the database version to DaoMaster.SCHEMA_VERSION, so onUpgrade runs when that
        // constant changes.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Passes false, so creating an existing table fails instead of being skipped; onCreate
        // only runs on a new database.
        DaoMaster.createAllTables(db, false);
    }
}
