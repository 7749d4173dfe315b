// Stand-in for a part of the bundled DormaKaba SDK in com.telmerex.mobile.sdk that the tree lacks: the byte helpers the tree's SegmentedByteString calls; see the README.
package com.telmerex.mobile.sdk.bytes;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ByteUtil {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ByteUtil() {
    }

    /** Refuses a range of byteCount bytes from offset that does not lie within size bytes. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
        }
    }
}
