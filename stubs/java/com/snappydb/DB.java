/*
 * Stand-in for SnappyDB (com.snappydb): the key-value store the app keeps its offline data in. Only the
 * members the app calls.
 */
package com.snappydb;

public interface DB {
    void put(String key, Object value) throws SnappydbException;

    <T> T getObject(String key, Class<T> className) throws SnappydbException;

    void del(String key) throws SnappydbException;
}
