/*
 * Presents the bytes of a Buffer's segment chain as a ByteString by keeping references to each
 * segment's data array rather than copying them. The constructor walks the chain twice: once to
 * count the segments needed for byteCount bytes, and once to fill segments and a directory of
 * cumulative end offsets and in-array start positions. Reads such as getByte, rangeEquals and
 * hashCode find a segment by binary search over the cumulative offsets and translate logical
 * positions into array indices. Text conversions and transformations first flatten everything into
 * a contiguous ByteString, while write appends new Segments over the same arrays to another
 * buffer.
 */
package com.telmerex.mobile.sdk.bytes;

import java.nio.charset.Charset;
import java.util.Arrays;

final class SegmentedByteString extends ByteString {
    /**
     * The first {@code segments.length} entries of {@code directory} hold the cumulative byte count
     * at the end of each segment; the remaining entries hold the start position of each segment
     * within its array.
     */
    public final transient byte[][] segments;
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        ByteUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        // The loop stops once offset reaches byteCount, so trailing segments beyond the requested
        // bytes are never counted or referenced.
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            // An empty segment would give two equal cumulative entries in the directory, which the
            // binary search in segment() needs to be strictly increasing.
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        int i = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[i] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more than is needed, so its cumulative end is clamped; for
            // example, segments of 8 and 8 bytes with byteCount 10 give cumulative ends 8 and 10.
            if (offset > byteCount) {
                offset = byteCount;
            }
            directory[i] = offset;
            directory[i + segments.length] = s.pos;
            // The segment is flagged shared because this string now holds a reference to its data
            // array.
            s.shared = true;
            i++;
        }
    }

    public final byte[] toByteArray() {
        byte[] result = new byte[directory[segments.length - 1]];

        int offset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            // limit - offset is this segment's own byte count, copied from its recorded start
            // position pos.
            System.arraycopy(this.segments[s], pos, result, offset, limit - offset);
            offset = limit;
        }

        return result;
    }

    @Override
    public final byte getByte(int pos) {
        ByteUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1L);
        int s = segment(pos);
        // The logical position where segment s begins is the previous segment's cumulative end, or
        // 0 for the first.
        int segmentPos = s == 0 ? 0 : directory[s - 1];
        int segmentOffset = directory[segments.length + s];
        return segments[s][(pos - segmentPos) + segmentOffset];
    }

    @Override
    public final int size() {
        return directory[segments.length - 1];
    }

    /**
     * Returns the index of the segment that contains the byte at {@code pos}.
     */
    public final int segment(int pos) {
        // Searching for pos + 1 finds the first segment whose cumulative end exceeds pos; with
        // ends 8 and 10, pos 7 matches 8 at index 0, while pos 8 misses and the insertion point ~i
        // gives index 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount
            || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        for (int s = segment(offset); byteCount > 0; s++) {
            int segmentOffset = (s == 0) ? 0 : directory[s - 1];
            // This is the smaller of the remaining count and the bytes left in segment s after
            // offset, since the sum reduces to directory[s] - offset.
            int segmentSize = Math.min(byteCount, segmentOffset + (directory[s] - segmentOffset)
                - offset);
            // Converts the logical offset into an index inside segment s's array by adding that
            // segment's start position.
            int segmentPos = offset - segmentOffset + directory[segments.length + s];
            byte[] segment = segments[s];
            Charset charset = ByteUtil.CHARSET;
            for (int i = 0; i < segmentSize; i++) {
                if (segment[i + segmentPos] != other[i + otherOffset]) {
                    return false;
                }
            }
            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override
    public final void write(Buffer buffer) {
        int segmentCount = segments.length;
        int offset = 0;
        for (int i = 0; i < segmentCount; i++) {
            // The start comes from the second half of the directory, and the size is this
            // cumulative end minus the previous one.
            int segmentOffset = directory[segmentCount + i];
            int segmentSize = directory[i] - offset;

            Segment s = new Segment(segments[i], segmentOffset, segmentOffset + segmentSize);

            Segment head = buffer.head;
            // An empty target buffer gets the segment as a one-element circular list; otherwise it
            // is pushed onto head.prev, the tail of the circular list.
            if (head == null) {
                s.prev = s.next = s;
                buffer.head = s;
            } else {
                head.prev.push(s);
            }

            offset += segmentSize;
        }
        // The target's size is increased once, by the total number of bytes appended.
        buffer.size += (long) offset;
    }

    /**
     * These conversions each flatten all bytes into a new contiguous ByteString before delegating,
     * so every call copies the whole content.
     */
    @Override
    public final String a_5() {
        return toByteString().a_5();
    }

    @Override
    public final String b() {
        return toByteString().b();
    }

    @Override
    public final String h() {
        return toByteString().h();
    }

    @Override
    public final ByteString a() {
        return toByteString().a();
    }

    @Override
    public final ByteString f() {
        return toByteString().f();
    }

    public final ByteString toByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public final String toString() {
        return toByteString().toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first, so a(that, size()) only has to check the bytes segment by
            // segment against that.
            return that.size() == size() && a(that, size());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not yet computed, so a string whose hash really is 0
        // recomputes it on every call.
        int result = hashCode;
        if (result != 0) return result;

        // Starting at 1 and folding each byte as 31 * result + byte gives the same value as
        // Arrays.hashCode over the flattened bytes, however they are split across segments.
        result = 1;
        for (int s = 0, segmentCount = segments.length, segmentOffset = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            int segmentLimit = pos + (limit - segmentOffset);
            for (int i = pos; i < segmentLimit; i++) {
                result = 31 * result + segment[i];
            }
            segmentOffset = limit;
        }
        hashCode = result;
        return result;
    }

    /**
     * Compares the first {@code byteCount} bytes of this string with those of {@code prefix}.
     */
    @Override
    public final boolean a(ByteString prefix, int byteCount) {
        if (size() - byteCount < 0) {
            return false;
        }

        // s and o track the same position, used as the offset into prefix and the logical offset
        // into this string; i is the current segment index.
        for (int s = 0, o = 0, i = segment(0); byteCount > 0; i++) {
            int segmentOffset = (i == 0) ? 0 : directory[i - 1];
            int segmentSize = Math.min(byteCount, segmentOffset + (directory[i] - segmentOffset) - o);
            int segmentPos = (o - segmentOffset) + directory[segments.length + i];
            if (!prefix.rangeEquals(s, segments[i], segmentPos, segmentSize)) {
                return false;
            }
            o += segmentSize;
            s += segmentSize;
            byteCount -= segmentSize;
        }
        return true;
    }
}
