/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/** Opens (or makes) the SDK's database file, trframework_db, for its store, with its settings and debug log tables. */
public class DatabaseOpenHelper {
    private final Context context;

    public DatabaseOpenHelper(Context context, DatabaseHolder holder) {
        this.context = context;
    }

    public SQLiteDatabase getWritableDatabase(String password) {
        SQLiteDatabase database = new SQLiteDatabase(context.openOrCreateDatabase("trframework_db", Context.MODE_PRIVATE, null));
        database.execSQL("CREATE TABLE IF NOT EXISTS tr_settings (key TEXT PRIMARY KEY, value TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS tr_debug_log (id INTEGER PRIMARY KEY AUTOINCREMENT, label TEXT, context TEXT, "
                + "serial_number INTEGER, system_code INTEGER, message TEXT, flag TEXT, timestamp INTEGER, upload_state INTEGER)");
        return database;
    }
}
