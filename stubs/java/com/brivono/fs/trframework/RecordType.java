/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The type byte of an advertisement record. */
public enum RecordType {
    Version(1), Secondary(2), Tertiary(3);

    public final int value;

    RecordType(int value) {
        this.value = value;
    }

    public static RecordType fromValue(int value) {
        for (RecordType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
