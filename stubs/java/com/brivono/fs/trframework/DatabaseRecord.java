/*
 * Stand-in for a part of the bundled Onity lock SDK (renamed com.brivono.fs.trframework) that the tree
 * lacks: only the members that the SDK files in the tree use. No lock, BLE link or lock server is
 * reached here; see the README.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/** A row of one of the SDK's tables, with its columns in a fixed order. */
public interface DatabaseRecord {
    String[] getColumnNames();

    ContentValues toContentValues();

    default String getTableName() {
        return getClass().getSimpleName();
    }

    default String[] getColumnTypes() {
        return null;
    }

    default String getTableConstraints() {
        return null;
    }

    default String getPrimaryKeyColumn() {
        return null;
    }

    default void fromCursor(Cursor cursor) {
    }
}
