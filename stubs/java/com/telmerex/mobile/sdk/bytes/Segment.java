// Stand-in for a part of the bundled DormaKaba SDK in com.telmerex.mobile.sdk that the tree lacks: a buffer's segment, as the tree's SegmentedByteString reads and links it; see the README.
package com.telmerex.mobile.sdk.bytes;

/** A part of an array in a buffer's circular list: the bytes from pos to limit. */
public class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    /** Whether another byte string or segment reads the same array. */
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }

    /** Links the segment in after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
