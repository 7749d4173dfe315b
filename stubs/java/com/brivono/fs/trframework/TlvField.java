/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** One typed record of a lock's advertisement: {@code length} value bytes after its type byte. */
public abstract class TlvField {
    public byte[] data;
    public int length;
    public boolean valid;

    protected TlvField(int length) {
        this.length = length;
    }

    /** Reads the fields from data; false when the value is not valid. */
    public abstract boolean parse();
}
