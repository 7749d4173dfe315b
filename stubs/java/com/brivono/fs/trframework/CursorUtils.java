/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.database.Cursor;

/** Reads a column by name, null for a missing column or a NULL value. */
public final class CursorUtils {
    private static int column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 && !cursor.isNull(index) ? index : -1;
    }

    public static byte[] getBlob(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getBlob(i);
    }

    public static Boolean getBoolean(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getInt(i) != 0;
    }

    public static Double getDouble(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getDouble(i);
    }

    public static Byte getIbeaconPower(Cursor cursor) {
        int i = column(cursor, "ibeacon_power");
        return i < 0 ? null : (byte) cursor.getInt(i);
    }

    public static Integer getInteger(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getInt(i);
    }

    public static Long getLong(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getLong(i);
    }

    public static Long getLongOrNull(Cursor cursor, String name) {
        return getLong(cursor, name);
    }

    public static String getString(Cursor cursor, String name) {
        int i = column(cursor, name);
        return i < 0 ? null : cursor.getString(i);
    }
}
