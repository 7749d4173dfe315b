// Stand-in for a part of the bundled DormaKaba SDK in com.telmerex.mobile.sdk that the tree lacks: its byte buffer, as the tree's SegmentedByteString reads and extends it; see the README.
package com.telmerex.mobile.sdk.bytes;

/** Bytes held in a circular list of segments. */
public class Buffer {
    /** The first segment, or null when the buffer is empty. */
    public Segment head;
    /** The number of bytes held. */
    public long size;
}
