// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** The SDK's own error codes, from 30000 up, where the backend's status codes end. */
public enum ErrorCode {
    GENERAL_ERROR(30000), INVALID_RESPONSE(30001), HTTP_NETWORK_PROBLEM(30002), HTTP_TIMEOUT(30003), HTTP_SSL_PROBLEM(30004), HTTP_SSL_PINNING(30005),
    WRONG_PARAMETER(30006), FILE_NOT_FOUND(30007), WRONG_FILE_STATE(30008), INVALID_STORAGE_DATA(30009);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
