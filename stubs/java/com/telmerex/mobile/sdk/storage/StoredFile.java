// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

/** A key file's row: its key, its state's name and its JSON's bytes. */
public class StoredFile {
    public final String id;
    public final String state;
    public byte[] data;

    public StoredFile(String id, String state, byte[] data) {
        this.id = id;
        this.state = state;
        this.data = data;
    }
}
