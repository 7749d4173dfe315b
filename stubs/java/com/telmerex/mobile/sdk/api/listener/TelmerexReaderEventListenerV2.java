/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

public interface TelmerexReaderEventListenerV2 {
    void readerConnectEvent(long identifier, TelmerexMobileSdkFileAddressingMode mode, int reader, RfInterface rfInterface);
    void readerLcMessageEvent(byte[] message);
    void readerAddedLcMessageEvent(int count, RfInterface rfInterface);
    void readerLcMessagePollingEvent(LcMessageMode mode, RfInterface rfInterface);
    void readerReadFileEvent(TelmerexNeonFile file, RfInterface rfInterface);
    void readerWriteFileEvent(TelmerexNeonFile file, RfInterface rfInterface);
    void readerReadSubFileEvent(TelmerexNeonFile file);
    void readerWriteSubFileEvent(TelmerexNeonFile file);
}
