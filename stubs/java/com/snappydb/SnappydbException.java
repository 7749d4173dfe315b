/*
 * Stand-in for SnappyDB (com.snappydb), whose served AAR holds only native LevelDB code that does not load
 * on the JVM. Only the members the app calls. The error a store call throws.
 */
package com.snappydb;

public class SnappydbException extends Exception {
    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
