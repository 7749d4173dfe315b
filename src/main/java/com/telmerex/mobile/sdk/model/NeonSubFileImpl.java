/*
 * Holds a sub file's project id and optional file id, and describes them in toString, appending
 * the id bytes only when a file id is set.
 */
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.util.ErrorFactory;

public final class NeonSubFileImpl implements TelmerexNeonSubFile {

	public byte[] fileId = null; 
	public long projectId;

	@Override
	public final String toString() {
        final String fileIdString = "TELMEREX neon sub file with project id: " + projectId;
        final String fileIdByteString;
        if (this.fileId != null) {
            fileIdByteString = " file id: "
                + ErrorFactory.bytesToString(fileId == null ? new byte[0] : fileId.clone());
        } else {
            fileIdByteString = "";
        }
        return fileIdString + fileIdByteString;
	}

}
