// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** A file definition: its project and name. */
public class FileDefinitionIdentifier {
    public final long projectId;
    public final String fileDefinitionName;

    public FileDefinitionIdentifier(long projectId, String fileDefinitionName) {
        this.projectId = projectId;
        this.fileDefinitionName = fileDefinitionName;
    }
}
