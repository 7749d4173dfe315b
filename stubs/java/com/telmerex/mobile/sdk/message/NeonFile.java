// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

import android.util.Base64;

import com.idconnect.params.WalletApplication;
import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.metadata.FileDefinitionIdentifier;
import com.telmerex.mobile.sdk.metadata.FileInfo;
import com.telmerex.mobile.sdk.metadata.FileRequest;
import com.telmerex.mobile.sdk.metadata.FileStateSdk;
import com.telmerex.mobile.sdk.model2.ChannelId;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import org.json.JSONObject;

/**
 * A key file as this device keeps it: its name (once deployed) or definition, its state, and the flags the file
 * manager sets. Two files are the same file when their names, or else their definitions, are equal.
 */
public final class NeonFile {
    public FileName fileName;
    public FileDefinitionId fileDefinitionId;
    public FileState state = FileState.requested;
    public PluginType pluginType = PluginType.PL1;
    public boolean enabled;
    public boolean active;
    public boolean inGroup;
    public int group;
    public boolean updatePending;
    public boolean modified;
    public boolean flaggedForRemoval;
    public boolean pendingDeploy;
    /** The row keys of the file in the core and the full storage layouts. */
    public String fileKey;
    public String legacyFileKey;

    /** The file a backend request describes; a request with neither a name nor a definition is refused. */
    public static NeonFile fromRequest(FileRequest request) throws FileException {
        NeonFile file = new NeonFile();
        FileInfo info = request.fileInfo;
        if (info.fileName != null) {
            file.fileName = new FileName(info.fileName.projectId, info.fileName.copyFileId());
        }
        if (info.fileDefinitionIdentifier != null) {
            file.fileDefinitionId = new FileDefinitionId(info.fileDefinitionIdentifier.projectId, info.fileDefinitionIdentifier.fileDefinitionName);
        }
        if (file.fileName == null && file.fileDefinitionId == null) {
            throw new FileException(ErrorFactory.create(ErrorCode.WRONG_PARAMETER, "File request without file name or definition", null));
        }
        file.pluginType = PluginType.valueOf(request.targetPlugin.name());
        switch (info.fileState) {
            case DEPLOYED:
                file.state = FileState.deployed;
                break;
            case REMOVED:
                file.state = FileState.removed;
                break;
            default:
                file.state = FileState.requested;
                file.pendingDeploy = true;
                break;
        }
        file.fileKey = file.key();
        file.legacyFileKey = file.fileKey;
        return file;
    }

    /** The file as the backend knows it. */
    public static FileInfo toFileInfo(NeonFile file) throws FileException {
        FileInfo info = new FileInfo();
        try {
            if (file.fileName != null) {
                info.fileName = new ChannelId(file.fileName.projectId, file.fileName.getFileId());
            }
        } catch (Exception e) {
            throw new FileException(ErrorFactory.create(ErrorCode.GENERAL_ERROR, "Invalid file name", e));
        }
        if (file.fileDefinitionId != null) {
            info.fileDefinitionIdentifier = new FileDefinitionIdentifier(file.fileDefinitionId.projectId, file.fileDefinitionId.fileDefinitionName);
        }
        info.fileState = file.state == FileState.deployed ? FileStateSdk.DEPLOYED
                : file.state == FileState.removed || file.state == FileState.request_remove ? FileStateSdk.REMOVED : FileStateSdk.REQUESTED;
        return info;
    }

    /** A stored file: its row key, its state's name and the JSON its row holds. */
    public static NeonFile create(String id, String state, JSONObject json) throws FileException {
        NeonFile file = new NeonFile();
        try {
            if (json.has("fileId")) {
                file.fileName = new FileName(json.getLong("projectId"), Base64.decode(json.getString("fileId"), Base64.NO_WRAP));
            }
            if (json.has("fileDefinitionName")) {
                file.fileDefinitionId = new FileDefinitionId(json.getLong("projectId"), json.getString("fileDefinitionName"));
            }
            file.state = FileState.valueOf(state);
            file.enabled = json.optBoolean("enabled");
            file.active = json.optBoolean("active");
            file.flaggedForRemoval = json.optBoolean("flaggedForRemoval");
        } catch (Exception e) {
            throw new FileException(ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Invalid stored file", e));
        }
        file.fileKey = id;
        file.legacyFileKey = id;
        return file;
    }

    /** A deployed file of the SDK's earlier storage; one without its file id is refused. */
    public static NeonFile create(WalletApplication application) throws FileException {
        if (application.getFileId() == null) {
            throw new FileException(ErrorFactory.create(ErrorCode.INVALID_STORAGE_DATA, "Application without file id", null));
        }
        NeonFile file = new NeonFile();
        file.fileName = new FileName(application.getProjectId(), application.getFileId());
        file.state = FileState.deployed;
        file.enabled = true;
        file.fileKey = file.key();
        file.legacyFileKey = application.getId();
        return file;
    }

    public boolean isDeployed() {
        return state == FileState.deployed;
    }

    public int getGroup() {
        return group;
    }

    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            updatePending = true;
        }
    }

    public void setInGroup(boolean inGroup) {
        if (this.inGroup != inGroup) {
            this.inGroup = inGroup;
            updatePending = true;
        }
    }

    /** Takes the state a newer request gives; the file counts as modified when that changes it. */
    public void updateFrom(NeonFile request) {
        modified = state != request.state || pendingDeploy != request.pendingDeploy;
        state = request.state;
        pendingDeploy = request.pendingDeploy;
        if (fileName == null) fileName = request.fileName;
    }

    private String key() {
        return fileName != null ? fileName.projectId + ":" + ErrorFactory.formatBytes(fileName.getFileId())
                : fileDefinitionId.projectId + ":" + fileDefinitionId.fileDefinitionName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NeonFile)) return false;
        NeonFile other = (NeonFile) o;
        if (fileName != null && other.fileName != null) return fileName.equals(other.fileName);
        return fileDefinitionId != null && fileDefinitionId.equals(other.fileDefinitionId);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(fileName != null ? fileName.projectId : fileDefinitionId.projectId);
    }

    @Override
    public String toString() {
        return "Neon file " + (fileName != null ? fileName : fileDefinitionId) + ", state " + state;
    }
}
