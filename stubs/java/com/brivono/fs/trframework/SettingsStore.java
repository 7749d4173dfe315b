/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.database.Cursor;
import java.util.ArrayList;

public class SettingsStore {
    public SQLiteDatabase database;
    public Object addLogEntry(String p0, String p1, long p2, long p3, String p4, Object p5) { return null; }
    public void attachDependencies(ArrayList<Object> p0) { }
    public void closeCursor(Cursor p0) { }
    public int count(String p0, Object p1, Object p2) { return 0; }
    public int count(String p0, String p1, String[] p2) { return 0; }
    public Object countAuthorizations() { return null; }
    public Object getAccountId() { return null; }
    public boolean getBoolean(String p0, boolean p1) { return false; }
    public TRConfig getConfig(String p0) { return null; }
    public float getFloat(String p0, float p1) { return 0f; }
    public int getInt(String p0, int p1) { return p1; }
    public Object getKPin() { return null; }
    public Object getKeyData(int p0) { return null; }
    public Object getLong(String p0, long p1) { return null; }
    public Object insert(Class<?> p0, Object p1) { return null; }
    public Object isInitialized() { return null; }
    public Object isSyncConfigured() { return null; }
    public Object putLong(String p0, long p1) { return null; }
    public Object queryFirst(Class<?> p0, String p1, String[] p2, String p3) { return null; }
    public ArrayList<Object> queryList(Class<?> p0, String p1, String[] p2, String p3, Object p4) { return null; }
    public void save(Class<?> p0, Object p1) { }
}
