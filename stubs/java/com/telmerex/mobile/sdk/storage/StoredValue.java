// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

import com.telmerex.mobile.sdk.database.StorageKey;

/** A value as the database keeps it, under its key. */
public class StoredValue {
    public final StorageKey key;
    private final byte[] bytes;

    public StoredValue(StorageKey key, byte[] bytes) {
        this.key = key;
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
