// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.util;

import android.util.Base64;

import com.telmerex.mobile.sdk.metadata.ErrorCode;
import com.telmerex.mobile.sdk.model2.ErrorDetail;
import com.telmerex.mobile.sdk.model2.ErrorResponse;

/** The SDK's core errors and its byte helpers: a project id's four bytes, the Base64 form of ids and data, and their hex text. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    /** A core error with the code and the message, followed by the cause's message where there is one. */
    public static ErrorResponse create(int code, String message, Throwable cause) {
        String description = cause == null ? message : message + ": " + cause.getMessage();
        return new ErrorResponse(ErrorResponse.StatusCode.CORE_ERROR, new ErrorDetail(code, description));
    }

    public static ErrorResponse create(ErrorCode code, String message, Throwable cause) {
        return create(code.getCode(), message, cause);
    }

    /** The low 32 bits of the value, big-endian (a project id's four bytes). */
    public static byte[] longToBytes(long value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The value's eight bytes, big-endian. */
    public static byte[] toBytes(long value) {
        return java.nio.ByteBuffer.allocate(8).putLong(value).array();
    }

    /** The text of the Base64 bytes. */
    public static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The X.509 certificate the PEM or Base64 text gives; null for an empty text. */
    public static java.security.cert.Certificate toCertificate(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            String body = text.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return java.security.cert.CertificateFactory.getInstance("X.509")
                    .generateCertificate(new java.io.ByteArrayInputStream(Base64.decode(body, Base64.DEFAULT)));
        } catch (Exception e) {
            return null;
        }
    }

    public static String encodeBytes(byte[] bytes) throws ConversionException {
        if (bytes == null) throw new ConversionException("No bytes to encode");
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String formatBytes(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        if (bytes != null) for (byte b : bytes) text.append(String.format("%02X", b));
        return text.toString();
    }

    public static String bytesToString(byte[] bytes) {
        return formatBytes(bytes);
    }
}
