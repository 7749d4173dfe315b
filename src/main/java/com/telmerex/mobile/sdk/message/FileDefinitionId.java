/*
 * Identifies a file definition by a project id and a definition name, and turns the pair into one
 * encoded string. The identifier is the first four bytes of the project id's byte form followed by
 * the name's bytes, passed to ErrorFactory.encodeBytes. equals and hashCode use exactly these two
 * fields.
 */
package com.telmerex.mobile.sdk.message;

import com.telmerex.mobile.sdk.storage.StringConverter;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import org.json.JSONException;

public final class FileDefinitionId {
    public long projectId = 0;
    public String fileDefinitionName;
    public String state = "EMPTY";


    public FileDefinitionId(long projectId, String fileDefinitionName) {
        this.projectId = projectId;
        this.fileDefinitionName = fileDefinitionName;
    }

    /**
     * Any failure while converting or copying is rethrown as a JSONException carrying only the
     * original message.
     */
    public final String encodeIdentifier() throws JSONException {
        try {
            byte[] projectIdArray = ErrorFactory.longToBytes(this.projectId);
            byte[] fileDefinitionNameArray = StringConverter.toBytes(fileDefinitionName);
            // Only the first four bytes of whatever longToBytes returns are kept, so project ids
            // that differ only in the other bytes give the same identifier.
            byte[] buffer = new byte[(fileDefinitionNameArray.length + 4)];
            // Four bytes of project id, followed by the encoded definition name
            System.arraycopy(projectIdArray, 0, buffer, 0, 4);
            System.arraycopy(fileDefinitionNameArray, 0, buffer, 4, fileDefinitionNameArray.length);
            return ErrorFactory.encodeBytes(buffer);
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
    }


    @Override
    public final boolean equals(Object that) {
        boolean z = true;
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        FileDefinitionId other = (FileDefinitionId) that;
        if (projectId != other.projectId) {
            return false;
        }
        // Two null names count as equal, and a null name never equals a non-null one.
        if (fileDefinitionName != null) {
            z = fileDefinitionName.equals(other.fileDefinitionName);
        } else if (other.fileDefinitionName != null) {
            z = false;
        }
        return z;
    }


    @Override
    public final int hashCode() {
        // Folds the long into an int the way Long.hashCode does, then mixes in the name; project
        // id 5 with a null name gives (5 + 13423) * 31 = 416268.
        return ((((int) (projectId ^ (projectId >>> 32))) + 13423) * 31) + (fileDefinitionName != null ? fileDefinitionName.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("SDK File Definition Identifier with project Id ").append(this.projectId).append(" and File Definition Name ").append(this.fileDefinitionName).toString();
    }
}
