// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads a list of tag-length-value entries: one-byte tags, BER lengths (short, 0x81 or 0x82 forms). */
public class TlvParser {
    /** The entries from offset to the end; throws IllegalArgumentException for an entry that overruns the data. */
    public List<TlvEntry> parse(byte[] data, int offset) {
        List<TlvEntry> entries = new ArrayList<>();
        int i = offset;
        while (i < data.length) {
            byte[] tag = {data[i++]};
            if (i >= data.length) throw new IllegalArgumentException("TLV entry without length");
            int length = data[i++] & 0xFF;
            if (length > 0x82 || length == 0x80) throw new IllegalArgumentException("TLV length form");
            if (length > 0x80) {
                int size = length - 0x80;
                if (i + size > data.length) throw new IllegalArgumentException("TLV length overruns");
                length = 0;
                for (int k = 0; k < size; k++) length = (length << 8) | (data[i++] & 0xFF);
            }
            if (i + length > data.length) throw new IllegalArgumentException("TLV value overruns");
            entries.add(new TlvEntry(tag, Arrays.copyOfRange(data, i, i + length)));
            i += length;
        }
        return entries;
    }
}
