/*
 * Holds a file's identity and descriptive data in public mutable fields. Equality and hashing use
 * only projectId, the contents of fileId and fileDefinitionName, so two objects with different
 * display names, states or metadata can still be equal. Getters return empty substitutes when the
 * id or definition name is missing, and toString describes the file by display name, else file id,
 * else definition name.
 */
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileMetaValue;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import java.util.Arrays;
import java.util.Map;

public final class NeonFileImpl implements TelmerexNeonFile {
	public String displayName; 
	public boolean activated; 
	public Map<String, TelmerexNeonFileMetaValue> metaData;
	public TelmerexNeonFileState state;
	public long projectId; 
	
	public String description;

    public byte[] fileId = null;
	public String fileDefinitionName;

    @Override
    public final int hashCode() {
        final int result;
        // Folds the 64-bit projectId into 32 bits by XOR-ing its high and low halves.
        result = (int) (projectId ^ (projectId >>> 32));
        // Arrays.hashCode works on the array's contents and gives 0 for a null fileId, matching
        // the content comparison in equals.
        final int result2 = result * 53 + Arrays.hashCode(fileId);
        return result2 * 53
            + (fileDefinitionName != null ? fileDefinitionName.hashCode() : 0);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean result;

        if (this == o) {
            result = true;
        } else if (o != null && NeonFileImpl.class == o.getClass()) {
            final NeonFileImpl other = (NeonFileImpl) o;

            if (projectId != other.projectId) {
                result = false;
            } else if (!Arrays.equals(fileId, other.fileId)) {
                result = false;
            } else if (fileDefinitionName != null ? !fileDefinitionName
                .equals(other.fileDefinitionName) : other.fileDefinitionName != null) {
                result = false;
            } else {
                result = true;
            }
        } else {
            result = false;
        }

        return result;
    }

	@Override
    public final String toString() {
	    final String result;

        // An empty display name is treated the same as a missing one.
        if (displayName != null && !displayName.isEmpty()) {
            result = "TELMEREX neon file with display name " + displayName + ", state " + state;
        } else {
            final String idOrDefName;
            // When both are present, the file id takes precedence over the definition name.
            if (hasFileId()) {
                idOrDefName = "file id: " + ErrorFactory.bytesToString(getFileId());
            } else if (hasFileDefinitionName()) {
                idOrDefName = "file def. name: "
                    + (hasFileDefinitionName() ? fileDefinitionName : "");
            } else {
                idOrDefName = "";
            }
            result = "TELMEREX neon file with " + idOrDefName + ", state " + state;
        }

        return result;
	}

    @Override
	public final boolean hasFileId() {
		return fileId != null;
	}

	@Override
	public final byte[] getFileId() {
        final byte[] result;
        if (!hasFileId()) {
            // Callers get an empty array rather than null, so hasFileId is the way to tell an
            // absent id from an empty one.
            result = new byte[0];
        } else {
            // The clone keeps callers from modifying the stored id array.
            result = fileId.clone();
        }
        return result;
	}

	@Override
	public final boolean hasFileDefinitionName() {
		return fileDefinitionName != null;
	}

	@Override
	public final String getFileDefinitionName() {
		final String result;

        if (!hasFileDefinitionName()) {
            // An absent name is returned as an empty string; hasFileDefinitionName distinguishes
            // it.
            result = "";
        } else {
            result = fileDefinitionName;
        }

        return result;
	}

	@Override
	public final boolean isActivated() {
		return activated;
	}

	@Override
	public final String getDescription() {
		return description;
	}
	
	@Override
	public final Map<String, TelmerexNeonFileMetaValue> getMetaData() {
		// Unlike getFileId, this returns the stored map reference itself.
		return metaData;
	}

	@Override
	public final TelmerexNeonFileState getFileState() {
		return state;
	}

	@Override
	public final long getLcProjectId() {
		return projectId;
	}
}
