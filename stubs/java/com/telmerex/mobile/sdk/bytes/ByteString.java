// Stand-in for a part of the bundled DormaKaba SDK in com.telmerex.mobile.sdk that the tree lacks: its immutable byte string, as the tree's SegmentedByteString (its segmented form) calls it. Text, hex and base64 forms hand on to the served okio; see the README.
package com.telmerex.mobile.sdk.bytes;

import java.util.Arrays;

/** An immutable run of bytes. */
public class ByteString {
    final byte[] data;
    /** The content's hash once worked out; zero until then. */
    transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    /** Whether the bytes from offset equal byteCount bytes of other from otherOffset; out of bounds is false. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Arrays.equals(data, offset, offset + byteCount, other, otherOffset, otherOffset + byteCount);
    }

    /** Appends the bytes to the buffer as one segment that shares this string's array. */
    public void write(Buffer buffer) {
        Segment segment = new Segment(data, 0, data.length);
        segment.shared = true;
        if (buffer.head == null) {
            segment.prev = segment.next = segment;
            buffer.head = segment;
        } else {
            buffer.head.prev.push(segment);
        }
        buffer.size += data.length;
    }

    /** The bytes read as UTF-8 text. */
    public String a_5() {
        return okio.ByteString.of(data).utf8();
    }

    /** The bytes in base64. */
    public String b() {
        return okio.ByteString.of(data).base64();
    }

    /** The bytes in hex. */
    public String h() {
        return okio.ByteString.of(data).hex();
    }

    /** The bytes with ASCII capitals made small. */
    public ByteString a() {
        return new ByteString(okio.ByteString.of(data).toAsciiLowercase().toByteArray());
    }

    /** The bytes with small ASCII letters made capitals. */
    public ByteString f() {
        return new ByteString(okio.ByteString.of(data).toAsciiUppercase().toByteArray());
    }

    /** Whether the first byteCount bytes equal those of prefix. */
    public boolean a(ByteString prefix, int byteCount) {
        return prefix.rangeEquals(0, data, 0, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ByteString && ((ByteString) o).size() == size() && ((ByteString) o).rangeEquals(0, data, 0, size());
    }

    @Override
    public int hashCode() {
        return hashCode != 0 ? hashCode : (hashCode = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        return "[hex=" + h() + "]";
    }
}
