// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

/** An LC message's row: its JSON's bytes. */
public class StoredLcMessage {
    public byte[] data;

    public StoredLcMessage(byte[] data) {
        this.data = data;
    }
}
