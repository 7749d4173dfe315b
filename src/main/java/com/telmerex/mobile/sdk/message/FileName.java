/*
 * Identifies a file by a project id and a byte-array file id, keeping its own copies of the bytes
 * so callers' arrays are not shared. encodeIdentifier packs four project-id bytes and twelve
 * file-id bytes into a sixteen-byte buffer before encoding. toJson instead writes the project id
 * and the whole encoded file id. equals and hashCode compare the array by content.
 */
package com.telmerex.mobile.sdk.message;

import com.telmerex.mobile.sdk.util.ConversionException;
import com.telmerex.mobile.sdk.util.ErrorFactory;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileName {
    public long projectId = 0;
    public byte[] fileId = new byte[0];
    public String state = "EMPTY";


    public FileName(long projectId, byte[] fileId) {
        this.projectId = projectId;
        // Cloning means a null fileId throws NullPointerException here.
        this.fileId = fileId.clone();
    }

    public final byte[] getFileId() {
        return this.fileId.clone();
    }

    public final String encodeIdentifier() throws JSONException {
        try {
            byte[] projectIdArray = ErrorFactory.longToBytes(this.projectId);
            byte[] fileIdArray = getFileId();
            byte[] buffer = new byte[16];
            // Four bytes of project id, followed by twelve bytes of file id
            System.arraycopy(projectIdArray, 0, buffer, 0, 4);
            // The file id must hold at least twelve bytes, or arraycopy throws and the catch turns
            // that into a JSONException; bytes after the twelfth are dropped.
            System.arraycopy(fileIdArray, 0, buffer, 4, 12);
            return ErrorFactory.encodeBytes(buffer);
        } catch (Exception e) {
            throw new JSONException(e.getMessage());
        }
    }


    @Override
    public final boolean equals(Object that) {
        boolean z = false;
        if (this == that) {
            z = true;
        } else if (that != null && FileName.class == that.getClass()) {
            if (that == this) {
                z = true;
            } else {
                FileName other = (FileName) that;
                z = this.projectId == other.projectId && Arrays.equals(this.fileId, other.fileId);
            }
        }
        return z;
    }


    @Override
    public final int hashCode() {
        // The file-id term h = hash + 19000 appears twice, so the result is h * 38 plus the
        // project id's hash; an empty file id (array hash 1) with project id 0 gives 19001 * 38 =
        // 722038.
        return ((((this.fileId != null ? Arrays.hashCode(this.fileId) : 0) + 18500) + 500) * 37) + Long.valueOf(this.projectId).hashCode() + ((this.fileId != null ? Arrays.hashCode(this.fileId) : 0) + 18500) + 500;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("SDK FileName with project Id ").append(this.projectId).append(" and File ID ").append(ErrorFactory.formatBytes(this.fileId)).toString();
    }

    public static JSONObject toJson(FileName fileName) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("projectId", fileName.projectId);
        try {
            json.put("fileId", ErrorFactory.encodeBytes(fileName.fileId));
            return json;
        } catch (ConversionException e) {
            // Encoding failures surface as a JSONException holding the error's text.
            throw new JSONException(e.getError().toString());
        }
    }
}
