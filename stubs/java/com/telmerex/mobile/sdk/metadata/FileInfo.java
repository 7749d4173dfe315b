// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

import com.telmerex.mobile.sdk.model2.ChannelId;

/** What a file request says of its file: its name, definition, state, metadata version and missing secure data. */
public class FileInfo {
    public ChannelId fileName;
    public FileDefinitionIdentifier fileDefinitionIdentifier;
    public FileStateSdk fileState;
    public int metadataVersion;
    public boolean missingSeData;
}
