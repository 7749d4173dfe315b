/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.types;

import java.util.Map;

/** A key file on the device: its identity, state and whether it is the active one. */
public interface TelmerexNeonFile {
    boolean hasFileId();
    byte[] getFileId();
    boolean hasFileDefinitionName();
    String getFileDefinitionName();
    boolean isActivated();
    String getDescription();
    Map<String, TelmerexNeonFileMetaValue> getMetaData();
    TelmerexNeonFileState getFileState();
    long getLcProjectId();
}
