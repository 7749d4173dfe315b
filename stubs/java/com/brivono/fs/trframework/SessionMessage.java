/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.Arrays;

/** A command message being built: its step's id (and the id its error answer carries), and the bytes so far. */
public class SessionMessage {
    public final int id;
    public final int errorId;
    public byte[] buffer = new byte[16];
    public int length;

    public SessionMessage(SessionStep step) {
        this.id = step.value;
        this.errorId = step.value | 0x80;
        buffer[length++] = (byte) id;
    }

    public void ensureCapacity(int extra) {
        if (length + extra > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + extra));
        }
    }

    public void append(byte[] data) {
        if (data != null) {
            ensureCapacity(data.length);
            System.arraycopy(data, 0, buffer, length, data.length);
            length += data.length;
        }
    }
}
