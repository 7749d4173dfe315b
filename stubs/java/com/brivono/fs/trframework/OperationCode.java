/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public enum OperationCode {
    EndHostSession, OTB_NONE, OTB_READ_ALL_VERSIONS, OTB_READ_ONE_VERSION, OTB_WRITE_RTC, OTB_WRITE_BKR_CFG, OTB_READ_BKR_CFG, OTB_DEVICE_HOST_COMMAND, OTB_END_HOST_SESSION, OTB_START_HOST_SESSION, OTB_REMOTE_RTC_UPDATE, OTB_OPEN_DEVICE, OTB_VERIFY_AUTH_PERMISSION, OTB_REMOTE_PROGRAM, OTB_PROGRAM_BROKER, OTB_FLASH_FIRMWARE;
    public boolean code;
    public static OperationCode[] values() { return null; }
}
