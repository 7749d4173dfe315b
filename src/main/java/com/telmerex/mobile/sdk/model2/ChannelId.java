/*
 * Identifies a channel by a project id and a 12-byte file id. It packs them into 16 filename
 * bytes: four big-endian project-id bytes, then the file id. The filename field holds those bytes
 * as Base64 text. An instance is built from the id pair, from raw filename bytes, from Base64 text
 * via fromString, or from JSON via fromJson. toJson writes the pair back to JSON. Bad input raises
 * ChannelIdException, and fromJson turns that into JSONException.
 */
package com.telmerex.mobile.sdk.model2;

import android.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public
final class ChannelId {

    public byte[] fileIdBytes;
    public long projectId;
    public String filename;

    public ChannelId(long projectId, byte[] fileId) throws ChannelIdException {

        this.fileIdBytes = new byte[0];

        this.projectId = projectId;

        if (fileId == null) throw new ChannelIdException("FileId is not valid (null)");
        // Only a lower bound is checked here: 12 or more bytes pass, and toFilenameBytes later
        // reads only the first 12.
        if (fileId.length < 12)
            throw new ChannelIdException(
                    new StringBuilder("File ID is expected to be 12 bytes long, not ").
                            append(fileId.length).toString());
        // The array is cloned so that later changes to the caller's array leave this id alone;
        // copyFileId returns clones for the same reason.
        this.fileIdBytes = fileId.clone();

        // The Base64 filename is computed once, from the projectId and fileIdBytes set above.
        byte[] filenamebytes = toFilenameBytes();
        try {
            this.filename = Base64.encodeToString(filenamebytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new ChannelIdException("Error while generating Filename object", e);
        }

    }

    public ChannelId(byte[] filename) throws ChannelIdException {
        // Both static helpers run before delegation: bytes 0–3 become the project id and bytes
        // 4–15 the file id. A null array throws NullPointerException on its length.
        this(parseProjectId(filename), parseFileId(filename));


    }

    private static long parseProjectId(byte[] filename) throws ChannelIdException {
        if (filename.length < 4)
            throw new ChannelIdException(
                    new StringBuilder("byte data must be >=")
                            .append(4)
                            .append(" not ")
                            .append(filename.length)
                            .toString());

        // Worked example: bytes 00 00 01 02 give (((0<<8|0)<<8|1)<<8)|2 = 258. Masking with 0xFF
        // keeps each byte unsigned, so FF FF FF FF yields 4294967295, not -1.
        long result = 0L;
        for (int i = 0; i < 4; i++) {
            // mask to avoid sign extension
            long leftShiftValue = (result << 8);
            long filenameValue = ((long) filename[i] & 0xFF);
            result = (leftShiftValue | filenameValue);
        }
        return result;
    }

    private static byte[] parseFileId(byte[] filename) throws ChannelIdException {
        // At least 16 bytes are required, and any trailing bytes past index 15 are ignored by the
        // copy.
        if (filename.length < 4 + 12)
            throw new ChannelIdException(
                    new StringBuilder("byte data must be >=")
                            .append(4 + 12)
                            .append(" not ")
                            .append(filename.length)
                            .toString());
        try {
            return Arrays.copyOfRange(filename, 4, 4 + 12);
        } catch (Exception e) {
            throw new ChannelIdException(e);
        }
    }

    public static final ChannelId fromJson(JSONObject object) throws JSONException, ChannelIdException {
        try {

            long projectId = object.getLong("projectId");
            // Allowed range is 0 to 4294967295 (Integer.MAX_VALUE*2+1), exactly what the four
            // big-endian bytes of toFilenameBytes can hold.
            if (projectId > Integer.MAX_VALUE * 2L + 1)
                throw new ChannelIdException("Project ID to big > 4294967295");
            if (projectId < 0)
                throw new ChannelIdException("Project ID negative < 0");

            byte[] fileId = null;
            try {
                fileId = Base64.decode(object.getString("fileId"), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new ChannelIdException("Error while decoding FileId: " + e.getLocalizedMessage());
            }

            // Decoded JSON input must be exactly 12 bytes, stricter than the constructor's
            // minimum.
            if (fileId == null || fileId.length != 12)
                throw new ChannelIdException("File Id not valid");

            return new ChannelId(projectId, fileId);

        } catch (ChannelIdException e) {
            // Only the message carries over, so callers of this path see JSONException alone.
            throw new JSONException(e.getLocalizedMessage());
        }
    }

    public final byte[] toFilenameBytes() throws ChannelIdException {
        // Layout: bytes 0–3 hold the project id, high byte first, and bytes 4–15 hold the first 12
        // file id bytes. Example: projectId 258 gives 00 00 01 02.
        byte[] bytes = new byte[16];
        try {
            long projectId = this.projectId;
            bytes[0] = (byte) (((projectId) >> 24) & 0xFF);
            bytes[1] = (byte) (((projectId) >> 16) & 0xFF);
            bytes[2] = (byte) (((projectId) >> 8) & 0xFF);
            bytes[3] = (byte) (((projectId)) & 0xFF);
            System.arraycopy(this.fileIdBytes, 0, bytes, 4, 12);

            return bytes;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ChannelIdException("Error while generating filename", e);
        }
    }

    @Override
    public final boolean equals(final java.lang.Object o) {
        if (this == o) return true;
        if (o == null || !ChannelId.class.equals(o.getClass())) return false;

        ChannelId that = (ChannelId) o;

        if (this.projectId != that.projectId) return false;
        // Contents are compared, matching the content-based array hash used in hashCode.
        if (!Arrays.equals(this.fileIdBytes, that.fileIdBytes)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // With h as the array hash, the result is Long.hashCode(projectId) + (h+817)*24, because
        // __base = h+798+19 and __base*23+__base = __base*24. It uses the same fields as equals.
        int __hash = arraySafeHashCode(fileIdBytes);
        __hash += 798;
        int __base = __hash + 19;
        return Long.valueOf(projectId).hashCode() + __base * 23 + __base;

    }

    private static int arraySafeHashCode(byte[] bytes) {
        return (bytes != null ? Arrays.hashCode(bytes) : 474747);
    }

    public final String toString() {

        return new StringBuilder()
                .append("Project Id: ")
                .append(projectId)
                .append(" FileId: ")
                .append(arrayToString(fileIdBytes))
                .toString();
    }

    private String arrayToString(byte[] bytes) {
        if (bytes == null) return "";

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two upper-case hex digits, and negative bytes print unsigned (-1
            // as FF). A 12-byte id therefore prints as 24 characters.
            buffer.append(String.format("%02X", bytes[i]));
        }

        return buffer.toString();
    }

    public static final ChannelId fromString(String filename) throws ChannelIdException {
        try {
            // Bad Base64 and the length checks of the byte-array constructor all surface as one
            // ChannelIdException. It carries only the cause's message text.
            byte[] bytes = Base64.decode(filename, Base64.NO_WRAP);
            return new ChannelId(bytes);
        } catch (Exception e) {
            throw new ChannelIdException(
                    new StringBuilder("Error while converting filename to bytes ")
                            .append(e.getLocalizedMessage()).toString()
            );
        }
    }

    public final byte[] copyFileId() {
        return fileIdBytes.clone();
    }

    public static JSONObject toJson(ChannelId id) throws JSONException, ChannelIdException {
        JSONObject object = new JSONObject();
        try {
            object.put("projectId", id.projectId);
            // copyFileId supplies the whole array, so every byte it holds is encoded, not just the
            // first 12.
            object.put("fileId", Base64.encodeToString(id.copyFileId(), Base64.NO_WRAP));

            return object;
        } catch (Exception e) {
            throw new ChannelIdException(
                    new StringBuilder("Error while encoding FileId: ")
                            .append(e.getLocalizedMessage()).toString());
        }
    }
}
