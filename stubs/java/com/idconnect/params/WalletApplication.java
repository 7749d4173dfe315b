// Stand-in for the wallet library whose storage the DormaKaba door-lock SDK migrates from (not rebuilt): only what the SDK's files use.
package com.idconnect.params;

/** A key application of the earlier wallet storage: its id, its parent's, whether it only describes media, and its file. */
public class WalletApplication {
    private final String id;
    private final String parentId;
    private final boolean mediaDefinition;
    private final long projectId;
    private final byte[] fileId;

    public WalletApplication(String id, String parentId, boolean mediaDefinition, long projectId, byte[] fileId) {
        this.id = id;
        this.parentId = parentId;
        this.mediaDefinition = mediaDefinition;
        this.projectId = projectId;
        this.fileId = fileId;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isMediaDefinition() {
        return mediaDefinition;
    }

    public long getProjectId() {
        return projectId;
    }

    public byte[] getFileId() {
        return fileId;
    }
}
