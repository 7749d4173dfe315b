// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.sdk.model;

import com.oblevex.justinmobile.obscured.HexCodec;
import com.oblevex.justinmobile.obscured.KeyTagStore;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/** A mobile key as the backend issues it: hex of its TLV tags, which the tree's KeyTagStore reads. */
public class MobileKey extends KeyTagStore {
    /** The key's bytes, which a lock is handed to open. */
    public final byte[] data;

    public MobileKey(String binaryKey) throws JustinException {
        super(binaryKey);
        data = HexCodec.decode(binaryKey);
    }
}
