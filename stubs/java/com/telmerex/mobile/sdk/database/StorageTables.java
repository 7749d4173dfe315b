// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.database;

import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.storage.StoredFile;
import com.telmerex.mobile.sdk.table.TableException;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One layout's tables of rows, kept in memory; a transaction is a copy that a rollback puts back. */
public class StorageTables {
    public Map<String, LinkedHashMap<String, StoredFile>> rows = new LinkedHashMap<>();
    private Map<String, LinkedHashMap<String, StoredFile>> saved;

    public boolean exists(String tableName) {
        return rows.containsKey(tableName);
    }

    public void create(String tableName) {
        rows.putIfAbsent(tableName, new LinkedHashMap<>());
    }

    public void clear(String tableName) throws TableException {
        table(tableName).clear();
    }

    public List<StoredFile> getFiles(String tableName) throws TableException {
        return new ArrayList<>(table(tableName).values());
    }

    public void put(String tableName, StoredFile file) throws TableException {
        table(tableName).put(file.id, file);
    }

    public void delete(String tableName, String id) throws TableException {
        table(tableName).remove(id);
    }

    public void beginTransaction() throws TableException {
        saved = new LinkedHashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, StoredFile>> entry : rows.entrySet()) {
            saved.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
        }
    }

    public void commitTransaction() throws TableException {
        saved = null;
    }

    public void rollbackTransaction() throws TableException {
        if (saved != null) rows = saved;
        saved = null;
    }

    private LinkedHashMap<String, StoredFile> table(String tableName) throws TableException {
        LinkedHashMap<String, StoredFile> table = rows.get(tableName);
        if (table == null) {
            throw new TableException(ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "No table " + tableName, null));
        }
        return table;
    }
}
