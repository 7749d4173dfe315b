/*
 * Stand-in for the door-lock SDK the DormaKaba key service drives (a device SDK with its own backend, not
 * rebuilt): only the members the app calls. No lock or backend is reached; see the README.
 */
package com.telmerex.mobile.sdk.api.types;

public interface TelmerexMobileSdkErrorReason {
    /** Where an error comes from; the app branches on this order. */
    enum Type { NONE, SDK_ERROR, HTTP_ERROR, BACKEND_ERROR }

    enum SdkError {
        OK, GENERAL_ERROR, WRONG_PARAMETER, NOT_STARTED, FILE_NOT_FOUND, FILE_IN_WRONG_STATE, INTERFACE_NOT_REGISTERED,
        BACKEND_CONFIGURATION_ERROR, BACKEND_COMMUNICATION_ERROR, SDK_NOT_REGISTERED, LC_MESSAGE_QUEUE_FULL,
        LC_MESSAGE_QUEUE_FOR_BACKEND_FULL, PASSWORD_QUEUE_FULL, DEVICE_STORAGE_FULL
    }

    int getErrorCode();
    Type getReasonType();
    SdkError getSdkErrorCode();
}
