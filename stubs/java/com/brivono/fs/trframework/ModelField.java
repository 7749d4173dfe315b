/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A record carrying one counter value. */
public class ModelField extends TlvField {
    public Object value;

    public ModelField() {
        super(2);
    }

    @Override
    public boolean parse() {
        value = ByteUtils.readInt(2, data, 0);
        return true;
    }
}
