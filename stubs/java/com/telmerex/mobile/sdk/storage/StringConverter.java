// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.storage;

import java.nio.charset.StandardCharsets;

/** Text as the SDK stores it: UTF-8 bytes. */
public final class StringConverter {
    private StringConverter() {
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
