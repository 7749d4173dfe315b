/*
 * Splits outgoing byte arrays into frames that fit a link length and rebuilds frames from received
 * bytes. setMaxLength derives two limits from a length between 23 and 517, and the constructor
 * applies 23. fragment cuts data into chunks of chunkSize bytes and tags them SINGLE, or FIRST,
 * MIDDLE and LAST with a countdown. prependFragment wraps one small payload and its header byte
 * into a PREFIXED frame. parseFrame checks received bytes against maxPayloadLength and reads the
 * type and counter from the first byte.
 */
package app.timesync;

import androidx.cardview.widget.CardViewApi21Impl;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FrameSplitter {
    public static final int TYPE_SINGLE = 1;
    public static final int MAX_LENGTH = 517;
    public static final int TYPE_END = 3;
    public static final int MIN_LENGTH = 23;
    private static final Logger log = LoggerFactory.getLogger(FrameSplitter.class);
    /**
     * Always one less than maxPayloadLength: length 23 gives 20 and 19, and length 517 gives 514
     * and 513.
     */
    private int chunkSize;
    private int maxPayloadLength;

    public FrameSplitter() {
        setMaxLength(MIN_LENGTH);
    }

    /**
     * The last slice may be shorter, so 45 bytes cut at 19 give 19, 19 and 7 bytes, and an empty
     * array gives an empty list.
     */
    private List<byte[]> splitBytes(byte[] bArr, int i) {
        ArrayList arrayList = new ArrayList();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        while (byteArrayInputStream.available() > 0) {
            int min = Math.min(i, byteArrayInputStream.available());
            byte[] bArr2 = new byte[min];
            if (byteArrayInputStream.read(bArr2, 0, min) != min) {
                throw new IllegalStateException(StringDecoder.decodeExtended("", (char) (KeySetD.seed() ^ 0x1006ede9), (char) (KeySetB.seed() ^ 0x286f93d8), (char) (KeySetD.seed() ^ 0x1006ed21)));
            }
            arrayList.add(bArr2);
        }
        return arrayList;
    }

    private static byte[] prependByte(byte[] bArr, byte b) {
        if (bArr == null) {
            // A null payload becomes a frame that holds only the header byte.
            return new byte[]{b};
        }
        byte[] bArr2 = new byte[bArr.length + 1];
        int i = 1;
        for (byte b2 : bArr) {
            bArr2[i] = b2;
            i++;
        }
        bArr2[0] = b;
        return bArr2;
    }

    public int getMaxPayloadLength() {
        return maxPayloadLength;
    }

    /**
     * For an empty array the split list is empty, the loop does not run, and an empty list is
     * returned.
     */
    public List<Frame> fragment(byte[] bArr) {
        ArrayList arrayList = new ArrayList();
        List<byte[]> splitBytes = splitBytes(bArr, chunkSize);
        int size = splitBytes.size();
        if (size == 1) {
            // A single chunk is sent as the original array instead of the copied slice.
            arrayList.add(new Frame(Frame.Type.SINGLE, 0, bArr));
        } else {
            // Each frame carries the number of frames still to follow
            for (int i = 0; i < size; i++) {
                Frame frame;
                if (i == 0) {
                    // For 45 bytes with chunkSize 19 this gives FIRST with counter 2, then MIDDLE
                    // with 1, then LAST with 0.
                    frame = new Frame(Frame.Type.FIRST, size - 1, splitBytes.get(i));
                } else if (i != size - 1) {
                    arrayList.add(new Frame(Frame.Type.MIDDLE, (size - 1) - i, splitBytes.get(i)));
                    continue;
                } else {
                    frame = new Frame(Frame.Type.LAST, 0, splitBytes.get(i));
                }
                arrayList.add(frame);
            }
        }
        return arrayList;
    }

    public void setMaxLength(int i) {
        // Both ends are accepted, so 23 and 517 are valid.
        if (i < MIN_LENGTH || i > MAX_LENGTH) {
            throw new IllegalArgumentException(StringDecoder.decode("", (char) (KeySetA.seed() ^ 0x10713c8e), (char) (KeySetD.seed() ^ 0x1006ed26)) + i);
        }
        // Payload leaves 3 bytes of overhead; each chunk keeps one more byte free
        this.maxPayloadLength = i - 3;
        this.chunkSize = this.maxPayloadLength - 1;
    }

    public List<Frame> prependFragment(Payload payload) {
        // The payload may be null or hold at most chunkSize bytes, so with the header byte added
        // the frame stays within maxPayloadLength. With chunkSize 19, that frame is at most 20
        // bytes.
        if (payload.getData() == null || payload.getData().length <= this.chunkSize) {
            return Collections.singletonList(new Frame(Frame.Type.PREFIXED, 1, prependByte(payload.getData(), payload.getHeaderByte())));
        }
        throw new IllegalArgumentException(CardViewApi21Impl.outline1(StringDecoder.decode("", (char) (KeySetD.seed() ^ 0x1006edc9), (char) (KeySetA.seed() ^ 0x10713c49))).append(this.chunkSize).append(StringDecoder.decode("", (char) (KeySetA.seed() ^ 0x10713c01), (char) (KeySetA.seed() ^ 0x10713c48))).append(payload.getData().length).toString());
    }

    public Frame parseFrame(byte[] bArr) {
        // The input must hold at least the header byte, and its whole length, header included, is
        // limited to maxPayloadLength.
        if (bArr.length > this.maxPayloadLength) {
            throw new IllegalArgumentException(CardViewApi21Impl.outline1(StringDecoder.decodeExtended("", (char) (KeySetA.seed() ^ 0x10713c08), (char) (KeySetC.seed() ^ 0x9482530b), (char) (KeySetC.seed() ^ 0x94825348))).append(this.maxPayloadLength).append(StringDecoder.decodeExtended("", (char) (KeySetA.seed() ^ 0x10713ce6), (char) (KeySetD.seed() ^ 0x1006edcb), (char) (KeySetB.seed() ^ 0x286f93b2))).append(bArr.length).toString());
        }
        // The first byte is the header; its low five bits hold the counter
        return new Frame(Frame.Type.fromHeader(bArr[0]), (byte) (bArr[0] & 31), bArr.length > 1 ? Arrays.copyOfRange(bArr, 1, bArr.length) : new byte[0]);
    }
}
