// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.message.FileState;
import com.telmerex.mobile.sdk.message.NeonFile;

import java.util.HashMap;

/** A stored key file as the SDK hands it to the app. */
public final class NeonFileConverter {
    private NeonFileConverter() {
    }

    public static TelmerexNeonFile convert(NeonFile file) {
        NeonFileImpl converted = new NeonFileImpl();
        if (file.fileName != null) {
            converted.projectId = file.fileName.projectId;
            converted.fileId = file.fileName.getFileId();
        }
        if (file.fileDefinitionId != null) {
            converted.projectId = file.fileDefinitionId.projectId;
            converted.fileDefinitionName = file.fileDefinitionId.fileDefinitionName;
        }
        converted.activated = file.active;
        converted.metaData = new HashMap<>();
        converted.state = file.state == FileState.deployed ? TelmerexNeonFileState.DEPLOYED
                : file.state == FileState.removed ? TelmerexNeonFileState.REMOVED : TelmerexNeonFileState.REQUESTED;
        return converted;
    }
}
