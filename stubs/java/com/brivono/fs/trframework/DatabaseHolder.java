/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.database.Cursor;
import java.util.ArrayList;

public class DatabaseHolder {
    public static Object appContext;
    public SQLiteDatabase database;
    public static DatabaseHolder instance;
    public void closeCursor(Cursor p0) { }
    public int count(String p0, Object p1, Object p2) { return 0; }
    public boolean count(String p0, String p1, String[] p2) { return false; }
    public Object delete(String p0, String p1, String[] p2) { return null; }
    public ArrayList<CookieRecord> query(Class<CookieRecord> p0, String p1, String[] p2, String p3, Object p4) { return null; }
    public Object queryFirst(Class<CookieRecord> p0, String p1, String[] p2, String p3) { return null; }
}
