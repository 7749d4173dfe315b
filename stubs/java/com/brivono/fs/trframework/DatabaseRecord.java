/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A row of the SDK's store. The SDK's record classes name the same parts differently (a table's name, its columns
 * and their types, how a row is read), so each name falls back to the others, and a row is read by whichever of the
 * read methods a class gives.
 */
public interface DatabaseRecord {
    default String getTableName() { return tableName(); }
    default String tableName() { return null; }
    default String[] getColumnNames() { return null; }
    default String[] getColumnTypes() { return getColumnSqlTypes(); }
    default String[] getColumnSqlTypes() { return columnTypes(); }
    default String[] columnTypes() { return null; }
    default String getPrimaryKeyColumn() { return primaryKeyColumn(); }
    default String primaryKeyColumn() { return null; }
    default String getTableConstraints() { return null; }
    default String getWhereClause() { return null; }
    default String getGroupBy() { return null; }
    default ContentValues toContentValues() { return null; }
    default void fillFromCursor(Cursor cursor) { }
    default void fromCursor(Cursor cursor) { }
    default void loadFromCursor(Cursor cursor) { }
    default void readCursor(Cursor cursor) { }
    default void readFromCursor(Cursor cursor) { }
}
