/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The SDK's store: one table a record class (made when first used, from the class's columns), queried with SQL
 * where clauses and arguments. instance is the open store, or null.
 */
public class DatabaseHolder {
    public static Context appContext;
    public static DatabaseHolder instance;
    public SQLiteDatabase database;

    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /** The number of rows of a table that match; 0 when the table is not there yet. */
    public int count(String table, String where, String[] args) {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) FROM " + table + (where != null ? " WHERE " + where : ""), args);
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            closeCursor(cursor);
        }
    }

    public int delete(String table, String where, String[] args) {
        try {
            return database.delete(table, where, args);
        } catch (Exception e) {
            return 0;
        }
    }

    public synchronized <T extends DatabaseRecord> ArrayList<T> queryList(Class<T> type, String where, String[] args, String orderBy, Integer limit) {
        ArrayList<T> rows = new ArrayList<>();
        Cursor cursor = null;
        try {
            T probe = type.newInstance();
            ensureTable(probe);
            cursor = database.rawQuery("SELECT * FROM " + probe.getTableName() + (where != null ? " WHERE " + where : "")
                    + (orderBy != null ? " ORDER BY " + orderBy : "") + (limit != null ? " LIMIT " + limit : ""), args);
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                row.fillFromCursor(cursor);
                row.fromCursor(cursor);
                row.loadFromCursor(cursor);
                row.readCursor(cursor);
                row.readFromCursor(cursor);
                rows.add(row);
            }
        } catch (Exception e) {
            // a failed query gives no rows
        } finally {
            closeCursor(cursor);
        }
        return rows;
    }

    public <T extends DatabaseRecord> ArrayList<T> query(Class<T> type, String where, String[] args, String orderBy, Integer limit) {
        return queryList(type, where, args, orderBy, limit);
    }

    public <T extends DatabaseRecord> T queryFirst(Class<T> type, String where, String[] args, String orderBy) {
        ArrayList<T> rows = queryList(type, where, args, orderBy, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row; with a primary key, a row with the same key is replaced. Returns its row id, or -1. */
    public synchronized long insert(Class<?> type, Object record) {
        DatabaseRecord row = (DatabaseRecord) record;
        ensureTable(row);
        try {
            return database.replace(row.getTableName(), null, row.toContentValues());
        } catch (Exception e) {
            return -1;
        }
    }

    public void save(Class<?> type, Object record) {
        insert(type, record);
    }

    /** The rows that records refer to are kept in their own rows, so a loaded record needs nothing added. */
    public void attachDependencies(ArrayList<? extends DatabaseRecord> records) {
    }

    /** Drops every table of the store. */
    public synchronized void clearData() {
        if (database == null) {
            return;
        }
        Cursor cursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'tr_%'", null);
        ArrayList<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        closeCursor(cursor);
        for (String table : tables) {
            database.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    private void ensureTable(DatabaseRecord record) {
        String[] names = record.getColumnNames(), types = record.getColumnTypes();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(record.getTableName()).append(" (");
        for (int i = 0; i < names.length; i++) {
            sql.append(i > 0 ? ", " : "").append(names[i]).append(' ').append(types != null && i < types.length ? types[i] : "");
            if (names[i].equals(record.getPrimaryKeyColumn())) {
                sql.append(" PRIMARY KEY");
            }
        }
        if (record.getTableConstraints() != null) {
            sql.append(", ").append(record.getTableConstraints());
        }
        database.execSQL(sql.append(')').toString());
    }
}
