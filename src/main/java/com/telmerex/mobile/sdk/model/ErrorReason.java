/*
 * Holds an error category, a numeric code and an optional description, all in public mutable
 * fields. For the SDK_ERROR type, getSdkErrorCode maps the number to an SdkError constant, and
 * toString prints that constant instead of the raw number.
 */
package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;

public class ErrorReason implements TelmerexMobileSdkErrorReason {
    public int errorCode;
    public Type type;
    public String description;
	
	public ErrorReason(final Type type, final int errorCode, final String description) {
		this.type = type;
		this.errorCode = errorCode;
		this.description = description;
	}

	@Override
    public final String toString() {
        // A null description is shown as "None".
        final String desc = (description == null)? "None" : description;
		// Only SDK_ERROR reasons print the mapped enum constant; every other type prints the raw
		// integer.
		final String errorString = type == TelmerexMobileSdkErrorReason.Type.SDK_ERROR
                ? getSdkErrorCode().toString()
                : Integer.toString(errorCode);

		return "Type: " + type + " Error: " + errorString + " Description: " + desc;
	}

	@Override
	public final int getErrorCode() {
		return errorCode;
	}

	@Override
	public final Type getReasonType() {
		return type;
	}

    @Override
    public final SdkError getSdkErrorCode() {
        // GENERAL_ERROR is the result for every non-SDK type and for any SDK code not listed
        // below.
        SdkError result = SdkError.GENERAL_ERROR;

        if (type == TelmerexMobileSdkErrorReason.Type.SDK_ERROR) {
            // The codes are sparse, so values in the gaps such as 3, 4 or 12 fall through to the
            // default.
            switch (errorCode) {
                case 0:
                    result = SdkError.OK;
                    break;
                case 1:
                    result = SdkError.GENERAL_ERROR;
                    break;
                case 2:
                    result = SdkError.WRONG_PARAMETER;
                    break;
                case 5:
                    result = SdkError.NOT_STARTED;
                    break;
                case 10:
                    result = SdkError.FILE_NOT_FOUND;
                    break;
                case 11:
                    result = SdkError.FILE_IN_WRONG_STATE;
                    break;
                case 20:
                    result = SdkError.INTERFACE_NOT_REGISTERED;
                    break;
                case 30:
                    result = SdkError.BACKEND_CONFIGURATION_ERROR;
                    break;
                case 31:
                    result = SdkError.BACKEND_COMMUNICATION_ERROR;
                    break;
                case 40:
                    result = SdkError.SDK_NOT_REGISTERED;
                    break;
                case 50:
                    result = SdkError.LC_MESSAGE_QUEUE_FULL;
                    break;
                case 51:
                    result = SdkError.LC_MESSAGE_QUEUE_FOR_BACKEND_FULL;
                    break;
                case 60:
                    result = SdkError.PASSWORD_QUEUE_FULL;
                    break;
                case 70:
                    result = SdkError.DEVICE_STORAGE_FULL;
                    break;
            }
        }

        return result;
    }
}
