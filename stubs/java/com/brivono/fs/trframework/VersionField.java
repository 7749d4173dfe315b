/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The version record: serial (major) as four bytes, minor version, flags. */
public final class VersionField extends TlvField {
    public long majorVersion;
    public int minorVersion;
    public int flags;

    public VersionField() {
        super(6);
    }

    @Override
    public boolean parse() {
        majorVersion = ByteUtils.readUInt32(data, 0);
        minorVersion = data[4] & 0xFF;
        flags = data[5] & 0xFF;
        return true;
    }
}
