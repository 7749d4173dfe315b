/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The operation codes of the lock's tracking records, numbered in this order from 0. */
public enum OperationCode {
    OTB_NONE(0), OTB_READ_ALL_VERSIONS(1), OTB_READ_ONE_VERSION(2), OTB_WRITE_RTC(3), OTB_WRITE_BKR_CFG(4), OTB_READ_BKR_CFG(5), OTB_DEVICE_HOST_COMMAND(6), OTB_END_HOST_SESSION(7), OTB_START_HOST_SESSION(8), OTB_REMOTE_RTC_UPDATE(9), OTB_OPEN_DEVICE(10), OTB_VERIFY_AUTH_PERMISSION(11), OTB_REMOTE_PROGRAM(12), OTB_PROGRAM_BROKER(13), OTB_FLASH_FIRMWARE(14);

    public final int code;

    OperationCode(int code) {
        this.code = code;
    }
}
