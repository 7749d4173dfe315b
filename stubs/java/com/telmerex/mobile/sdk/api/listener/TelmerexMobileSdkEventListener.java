/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;

public interface TelmerexMobileSdkEventListener {
    void sdkActivatedEvent(long identifier, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface);
    void sdkDeactivatedEvent(long identifier, TelmerexMobileSdkFileAddressingMode mode, RfInterface rfInterface);
    void sdkRfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState state);
}
