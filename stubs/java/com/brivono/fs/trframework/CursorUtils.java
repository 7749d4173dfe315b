/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.database.Cursor;

public class CursorUtils {
    public static byte getBlob(Cursor p0, String p1) { return 0; }
    public static Boolean getBoolean(Cursor p0, String p1) { return null; }
    public static Double getDouble(Cursor p0, String p1) { return null; }
    public static Byte getIbeaconPower(Cursor p0) { return null; }
    public static Integer getInteger(Cursor p0, String p1) { return null; }
    public static Long getLong(Cursor p0, String p1) { return null; }
    public static Long getLongOrNull(Cursor p0, String p1) { return null; }
    public static String getString(Cursor p0, String p1) { return null; }
}
