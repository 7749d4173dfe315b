/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.quadarix.mapssdk.errors;

public enum MIErrorEnum {
    UNKNOWN_ERROR(0), DATALOADER_LOCATIONS_NETWORK_ERROR(1040);

    public final int code;

    MIErrorEnum(int code) { this.code = code; }
}
