/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The part of a lock that a firmware image is for, named by the image's name. */
public enum TRDeviceComponent {
    Unknown(0), Broker(1), Lock(2), Reader(3);

    public final int rawValue;

    TRDeviceComponent(int rawValue) {
        this.rawValue = rawValue;
    }

    public int getRawValue() {
        return rawValue;
    }

    public static TRDeviceComponent fromRawValue(int value) {
        for (TRDeviceComponent component : values()) {
            if (component.rawValue == value) {
                return component;
            }
        }
        return Unknown;
    }

    /** The first component whose name the image's name holds (case aside), else Unknown. */
    public static TRDeviceComponent fromName(String name) {
        for (TRDeviceComponent component : values()) {
            if (name != null && component != Unknown && name.toLowerCase().contains(component.name().toLowerCase())) {
                return component;
            }
        }
        return Unknown;
    }
}
