/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

public interface DatabaseRecord {
    default String[] columnTypes() { return null; }
    default void fillFromCursor(Cursor p0) { }
    default void fromCursor(Cursor p0) { }
    default String[] getColumnNames() { return null; }
    default String[] getColumnSqlTypes() { return null; }
    default String[] getColumnTypes() { return null; }
    default String getGroupBy() { return null; }
    default String getPrimaryKeyColumn() { return null; }
    default String getTableConstraints() { return null; }
    default String getTableName() { return null; }
    default String getWhereClause() { return null; }
    default void loadFromCursor(Cursor p0) { }
    default String primaryKeyColumn() { return null; }
    default void readCursor(Cursor p0) { }
    default void readFromCursor(Cursor p0) { }
    default String tableName() { return null; }
    default ContentValues toContentValues() { return null; }
}
