// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import com.telmerex.mobile.sdk.storage.StoredLcMessage;
import com.telmerex.mobile.sdk.table.TableException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One layout's LC message tables, kept in memory in the order the messages came; total counts every message stored. */
public class LcMessageTables {
    public final Map<String, List<StoredLcMessage>> messages = new LinkedHashMap<>();
    public final Map<String, Integer> totals = new LinkedHashMap<>();
    private List<StoredLcMessage> saved;
    private String savedTable;

    public int count(String tableName) throws TableException {
        return table(tableName).size();
    }

    public int total(String tableName) throws TableException {
        return totals.getOrDefault(tableName, 0);
    }

    public List<StoredLcMessage> getAll(String tableName) throws TableException {
        return new ArrayList<>(table(tableName));
    }

    public void clear(String tableName) throws TableException {
        table(tableName).clear();
    }

    public void insert(String tableName, StoredLcMessage message) throws TableException {
        savedTable = tableName;
        saved = new ArrayList<>(table(tableName));
        table(tableName).add(message);
        totals.put(tableName, total(tableName) + 1);
    }

    public List<Integer> getSizes(String tableName) throws TableException {
        List<Integer> sizes = new ArrayList<>();
        for (StoredLcMessage message : table(tableName)) sizes.add(message.data.length);
        return sizes;
    }

    /** Deletes the oldest messages, as many as given, and answers how many went. */
    public int deleteBatch(String tableName, int count) throws TableException {
        List<StoredLcMessage> table = table(tableName);
        int deleted = Math.min(count, table.size());
        table.subList(0, deleted).clear();
        return deleted;
    }

    public void beginTransaction() throws TableException {
        saved = null;
    }

    public void commitTransaction() throws TableException {
        saved = null;
    }

    public void rollbackTransaction() throws TableException {
        if (saved != null) messages.put(savedTable, saved);
        saved = null;
    }

    private List<StoredLcMessage> table(String tableName) {
        return messages.computeIfAbsent(tableName, name -> new ArrayList<>());
    }
}
