// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.List;

/** A tag of a mobile key: its value, what a lock may do with it, and whether it came with the issued key. */
public class LockTag {
    public enum AccessRight {
        WRITE_WITHOUT_SECURITY(0x01), READ_WITHOUT_SECURITY(0x02), WRITABLE(0x04), READABLE(0x08), REMOVE_IF_ABSENT(0x10),
        OVERWRITE_IF_PRESENT(0x20);

        public final int id;

        AccessRight(int id) {
            this.id = id;
        }
    }

    public final KeyTag id;
    public final byte[] value;
    public final List<AccessRight> rights;
    public final boolean issued;

    public LockTag(KeyTag id, byte[] value, List<AccessRight> rights, boolean issued) {
        this.id = id;
        this.value = value;
        this.rights = rights;
        this.issued = issued;
    }

    /** The value in hex. */
    public String getValue() {
        return HexCodec.encode(value);
    }
}
