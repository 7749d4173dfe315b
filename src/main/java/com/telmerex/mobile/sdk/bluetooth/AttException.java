/*
 * Carries a BLE attribute-protocol failure; the constructor that takes an AttErrorCode builds the
 * message "ATT Error:" followed by the code and keeps that code for getError.
 */
package com.telmerex.mobile.sdk.bluetooth;

public class AttException extends BleException {
    private AttErrorCode attError;

    public AttException(Throwable cause) {
        super(cause);
    }

    public AttException(String message) {
        super(message);
    }

    public AttException(AttErrorCode attErrorCode) {
        super(new StringBuilder("ATT Error:").append(attErrorCode.toString()).toString());
        this.attError = attErrorCode;
    }

    /**
     * Returns null when the exception was built from a cause or a plain message.
     */
    public final AttErrorCode getError() {
        return this.attError;
    }
}
