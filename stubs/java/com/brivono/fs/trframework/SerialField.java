/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A record carrying raw bytes. */
public class SerialField extends TlvField {
    public byte[] bytes;

    public SerialField() {
        super(4);
    }

    @Override
    public boolean parse() {
        bytes = data.clone();
        return true;
    }
}
