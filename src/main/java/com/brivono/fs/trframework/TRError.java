/*
 * Builds the framework's error value: a framework error code plus a readable message, a hint, an
 * optional underlying exception and a string map of extra details. Static factories turn server
 * JSON replies, HTTP failures, device result codes, bad parameters and Bluetooth state into
 * instances. All of them construct through the five-argument constructor, which derives message
 * and hint from the code, and several then overwrite message or hint. Integer device codes pass
 * through frameworkErrorFromCode, and server-side failures funnel into fromServerErrorCode, which
 * records method, URL and status. Instances cross process boundaries as Parcelables, written and
 * read in one fixed field order.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

public final class TRError implements Parcelable {

    /**
     * The code every instance is classified by; the constructor's switches, toString and
     * writeToParcel all dereference it, so it must be non-null for them to work.
     */
    public TRFrameworkError frameworkError;
    public Exception underlyingException;
    /**
     * Usually set by the constructor from frameworkError, but many factories replace it afterwards
     * with a fuller text.
     */
    public String message;
    public String hint;
    /**
     * May be null. The constructor reads the "TRFrameworkUnderlyingError" entry from it to extend
     * the message, and the Parcel path turns an empty map into null.
     */
    public HashMap <String, String> additionalInfo;

    /**
     * Leaves every field null; toString on such an instance throws inside String.format and falls
     * back to Object.toString.
     */
    public TRError() {}

    /**
     * The "ErrorCode" string is matched case-insensitively against four known server codes before
     * the HTTP status is looked at, so a 401 reply whose code is "BadPin" still yields BadPin.
     * KeyDisabled, BadPin and 401 drop additionalInfo; TransferNotAllowed and LicenseNotFound keep
     * it. Anything else falls back to fromServerErrorCode with TRServerErrorCodeAppError, whose
     * "Server Code" and "Server Msg" lines come from additionalInfo, not from response.
     */
    public static TRError fromServerResponse(JSONObject response, HttpResponse2 httpResponse, HashMap <String, String> additionalInfo) {
        TRFrameworkError frameworkError = TRFrameworkError.TRFrameworkErrorTransferNotAllowed;
        ServerErrorCode errorCode = ServerErrorCode.TRServerErrorCodeAppError;

        String expectedErrorCode = JsonUtils.getString(response, "ErrorCode");
        String message = JsonUtils.getString(response, "Message");

        // The constant is the receiver, so a null code from JsonUtils.getString just fails every
        // comparison and falls through.
        if ("KeyDisabled".equalsIgnoreCase(expectedErrorCode)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorSerialNumberDisabled, null, null);
        } else if ("BadPin".equalsIgnoreCase(expectedErrorCode)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorBadPin, null, null);
        } else if ("TransferNotAllowed".equalsIgnoreCase(expectedErrorCode)) {
            // The constructor's message is replaced by this text; %X prints the integer values in
            // upper-case hex, so an intVal of 26 shows as "1A".
            String errorMessage = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                    expectedErrorCode, message, frameworkError.intVal(), errorCode.value());

            TRError e = new TRError(frameworkError, null, additionalInfo);
            e.message = errorMessage;

            return e;
        } else if ("LicenseNotFound".equalsIgnoreCase(expectedErrorCode)) {
            String errorMessage = String.format(Locale.US, "\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                    expectedErrorCode, message, frameworkError.intVal(), errorCode.value());

            TRError e = new TRError(TRFrameworkError.TRFrameworkErrorLicenseNotFound, null, additionalInfo);
            e.message = errorMessage;

            return e;
        } else if (httpResponse.statusCode == 401) {
            return new TRError(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated, null, null);
        }

        return fromServerErrorCode(errorCode, httpResponse, additionalInfo);
    }

    /**
     * Both keys are stored in additionalInfo for programmatic access, and message and hint are
     * overwritten after construction, replacing the generic "Invalid Param." text and "Check
     * parameters." hint.
     */
    public static TRError invalidParam(String key, String reason) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkInvalidParamKey", key);
        info.put("TRFrameworkInvalidParamReasonKey", reason);

        TRError e = new TRError(TRFrameworkError.TRFrameworkErrorInvalidParam, null, info);
        e.message = String.format(Locale.US, "Invalid param: %s, Reason: %s", key, reason);
        e.hint = String.format(Locale.US, "Check param %s", key);
        return e;
    }

    /**
     * Zero means success and yields null, so callers must null-check the result. The code is
     * stored in decimal, and the constructor converts it back to hex: 36903 maps to
     * TimeValidationFailed and adds the line "UnderlyingErrorCode: 9027".
     */
    public static TRError fromErrorCode(int errorCode) {
        if (errorCode == 0x0) {
            return null;
        }

        TRFrameworkError frameworkError = TRError.frameworkErrorFromCode(errorCode);
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkUnderlyingError", String.valueOf(errorCode));

        return new TRError(frameworkError, null, info);
    }

    /**
     * Returns null both when the map is null and when the key is absent, and also when the key is
     * present with a null value.
     */
    public final String getAdditionalInfoString(String key) {
        if (additionalInfo != null) {
            if (additionalInfo.containsKey(key)) {
                return additionalInfo.get(key);
            }
        }

        return null;
    }

    @Override
    public String toString() {
        try {
            // A null frameworkError makes intVal throw, which the catch turns into the default
            // Object representation.
            return String.format(Locale.US, "0x%X: %s", frameworkError.intVal(), message == null ? "null" : message);
        } catch (Exception e) {
            return super.toString();
        }
    }

    // message and hint are always built from the framework error; the passed values are not used
    public TRError(TRFrameworkError frameworkError, String message, String hint, Exception exception, HashMap <String, String> additionalInfo) {
        // The switch on an enum throws NullPointerException for a null frameworkError, so callers
        // must always pass a code.
        this.frameworkError = frameworkError;
        this.message = null;

        String description;
        switch (frameworkError) {
            case TRFrameworkErrorNotAuthorized:
                description = "An API method was used prior to initializing TRFramework with an authorization code.";
                break;
            case TRFrameworkErrorAlreadyAuthorized:
                description = "Framework already authorized. You must remove authorizations to reset.";
                break;
            case TRFrameworkErrorSyncActive:
                description = "A sync is already active.";
                break;
            case TRFrameworkErrorDeviceActive:
                description = "A device operation is already active.";
                break;
            case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                description = "Card Data not accepted by lock.";
                break;
            case TRFrameworkErrorDeviceCommunicationFailure:
                description = "Device communication failure.";
                break;
            case TRFrameworkErrorSyncFailure:
                description = "Sync failure.";
                break;
            case TRFrameworkErrorDeviceConnectionFailure:
                description = "Device connection failure.";
                break;
            case TRFrameworkErrorDeviceCredentialsNotFound:
                description = "Device credentials not found.";
                break;
            case TRFrameworkErrorDiscoveryCancelled:
                description = "Discovery cancelled.";
                break;
            case TRFrameworkErrorBTLENotSupported:
                description = "Bluetooth LE Not supported on this device.";
                break;
            case TRFrameworkErrorBTLEOff:
                description = "Bluetooth is Off.";
                break;
            case TRFrameworkErrorBTLEDisconnected:
                description = "BTLE Link Disconnected.";
                break;
            case TRFrameworkErrorTimeValidationFailed:
                description = "Time validation failure.";
                break;
            case TRFrameworkErrorInvalidParam:
                description = "Invalid Param.";
                break;
            case TRFrameworkErrorAuthorizationInvalidated:
                description = "Authorization Invalidated.";
                break;
            case TRFrameworkErrorScanningTooFrequently:
                description = "Scanning Too Frequently";
                break;
            case TRFrameworkErrorSerialNumberDisabled:
                description = "LSN Disabled.";
                break;
            case TRFrameworkErrorIncorrectDatabasePassword:
                description = "Incorrect database password.";
                break;
            case TRFrameworkErrorIncorrectPinCode:
                description = "Incorrect pin code.";
                break;
            case TRFrameworkErrorPrivacyModeEnabled:
                description = "Open denied by host lock.";
                break;
            case TRFrameworkErrorBrokerLockout:
                description = "Broker Lockout.";
                break;
            case TRFrameworkErrorBrokerMaintenanceRequired:
                description = "Maintenance required.";
                break;
            case TRFrameworkErrorServerTimeout:
                description = "Server call timed out.";
                break;
            case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                description = "Remote RTC Download Failed.";
                break;
            case TRFrameworkErrorUndefinedDeviceFailure:
                description = "Undefined Device Error.";
                break;
            case TRFrameworkErrorHostCommandPassthruNotSupported:
                description = "Host command passthru not supported by broker.";
                break;
            case TRFrameworkErrorUserCancelled:
                description = "Operation cancelled";
                break;
            case TRFrameworkErrorDeviceCommandPending:
                description = "Device Command Pending";
                break;
            case TRFrameworkErrorUndefined:
                description = "Undefined Error.";
                break;
            case TRFrameworkErrorBadPin:
                description = "Bad Pin";
                break;
            case TRFrameworkErrorLocationServicesDisabled:
                description = "Location Services Disabled";
                break;
            case TRFrameworkErrorInsufficientLocationPermissions:
                description = "Insufficient Location Permissions";
                break;
            case TRFrameworkErrorLicenseNotFound:
                description = "License exhausted for the owner";
                break;
            case TRFrameworkErrorTransferNotAllowed:
                description = "Inventory transfers are not allowed";
                break;
            default:
                // Codes with no text above, such as TRFrameworkErrorInvalidApiCall, get "Unknown-"
                // followed by their hex value.
                description = String.format(Locale.US, "Unknown-%X", frameworkError.intVal());
                break;
        }

        this.message = description;

        String suggestion = "";
        if (description != null) {
            // The hex code is always appended on a new line, so the message from this constructor
            // is never a single line.
            this.message = this.message + "\nTRFrameworkError: " + Integer.toHexString(this.frameworkError.intVal()).toUpperCase();

            // Only a decimal number under this key extends the message; fromErrorCode and
            // fromKeyboxResult store one, while serverTimeout, networkFailure and
            // fromServerErrorCode store enum-style names that fail to parse and add nothing.
            if (additionalInfo != null && additionalInfo.containsKey("TRFrameworkUnderlyingError")) {
                String underlying = additionalInfo.get("TRFrameworkUnderlyingError");
                if (underlying != null) {
                    // Long.MAX_VALUE marks a value that is not a decimal number
                    long underlyingCode;
                    // An empty value skips parsing and is treated exactly like an unparsable one.
                    if (!underlying.equals("")) {
                        try {
                            underlyingCode = Long.parseLong(underlying, 10);
                        } catch (NumberFormatException ex) {
                            underlyingCode = Long.MAX_VALUE;
                        }
                    } else {
                        underlyingCode = Long.MAX_VALUE;
                    }

                    // A stored decimal that equals Long.MAX_VALUE itself is indistinguishable from
                    // the marker and is also left out.
                    if (underlyingCode != Long.MAX_VALUE) {
                        // Negative values print in two's complement: "-1" becomes
                        // FFFFFFFFFFFFFFFF.
                        this.message = this.message + "\nUnderlyingErrorCode: " + Long.toHexString(underlyingCode).toUpperCase();
                    }
                }
            }
        }

        this.hint = null;

        // Codes not listed here, for example SyncFailure, Undefined, LicenseNotFound or
        // TransferNotAllowed, keep the initial empty suggestion, so hint ends up as "" rather than
        // null.
        switch (frameworkError) {
            case TRFrameworkErrorNotAuthorized:
                suggestion = "Call TRFramework setAuthorizationCode to initialize the framework.";
                break;
            case TRFrameworkErrorAlreadyAuthorized:
                suggestion = "Call TRFramework removeAuthorization to reset the framework.";
                break;
            case TRFrameworkErrorSyncActive:
                suggestion = "Wait for the current sync to finish.";
                break;
            case TRFrameworkErrorDeviceActive:
                suggestion = "Wait for the device action to finish.";
                break;
            case TRFrameworkErrorOpenDeviceCardDataNotAccepted:
                suggestion = "Retry the operation or re-sync credentials.";
                break;
            case TRFrameworkErrorDeviceConnectionFailure:
            case TRFrameworkErrorBTLEDisconnected:
                suggestion = "Try the device operation again.";
                break;
            case TRFrameworkErrorDeviceCredentialsNotFound:
                suggestion = "Re-sync credentials.";
                break;
            case TRFrameworkErrorBTLENotSupported:
                suggestion = "TRFramework will not work on this device.";
                break;
            case TRFrameworkErrorBTLEOff:
                suggestion = "Turn on Bluetooth and try again.";
                break;
            case TRFrameworkErrorTimeValidationFailed:
                suggestion = "Re-sync credentials and try again.  Then check broker time and/or credential access window.";
                break;
            case TRFrameworkErrorInvalidParam:
                suggestion = "Check parameters.";
                break;
            case TRFrameworkErrorAuthorizationInvalidated:
                suggestion = "Call removeAuthorization, generate a new auth code, and then call setAuthorizationCode.";
                break;
            case TRFrameworkErrorScanningTooFrequently:
                suggestion = "Scan will continue automatically when OS allows.";
                break;
            case TRFrameworkErrorSerialNumberDisabled:
                suggestion = "LSN has been disabled.  Re-enable and retry the sync.";
                break;
            case TRFrameworkErrorIncorrectDatabasePassword:
                suggestion = "Check user pin code and try again.  If error persists, call [TRFramework resetSharedFramework] and re-authorize.";
                break;
            case TRFrameworkErrorIncorrectPinCode:
                suggestion = "Check user pin code and try again.";
                break;
            case TRFrameworkErrorPrivacyModeEnabled:
                suggestion = "Lock either has privacy mode enabled, or an out of shift payload was used.";
                break;
            case TRFrameworkErrorBrokerLockout:
                suggestion = "Wait 15 minutes and try again.";
                break;
            case TRFrameworkErrorBrokerMaintenanceRequired:
                suggestion = "Check the lock with a DKT to further diagnose the problem.";
                break;
            case TRFrameworkErrorServerTimeout:
                suggestion = "Check sync timeout interval and/or network connection.";
                break;
            case TRFrameworkErrorRemoteRtcUpdateDownloadFailed:
                suggestion = "Verify the server supports remote RTC update or check network connection.";
                break;
            case TRFrameworkErrorUndefinedDeviceFailure:
                suggestion = "Try the operation again. If the problem persists, contact developer support.";
                break;
            case TRFrameworkErrorHostCommandPassthruNotSupported:
                suggestion = "Check the firmware of the broker and upgrade if needed.";
                break;
            case TRFrameworkErrorDeviceCommandPending:
                suggestion = "Wait for the previous command to finish.";
                break;
            case TRFrameworkErrorBadPin:
                suggestion = "Pending Pin is invalid.";
                break;
            case TRFrameworkErrorLocationServicesDisabled:
                suggestion = "Turn on location services.";
                break;
            default:
                break;
        }

        this.hint = suggestion;
        this.underlyingException = exception;
        // The caller's map is kept by reference, so later changes to it show in this error.
        this.additionalInfo = additionalInfo;
    }

    /**
     * Convenience form used by every factory in this class; message and hint come purely from the
     * code.
     */
    public TRError(TRFrameworkError frameworkError, Exception exception, HashMap <String, String> additionalInfo) {
        this(frameworkError, null, null, exception, additionalInfo);
    }

    /**
     * The underlying-error entry is a name, not a number, so the constructor adds no
     * UnderlyingErrorCode line. httpResponse and its request must be non-null.
     */
    public static TRError serverTimeout(HttpResponse2 httpResponse) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkUnderlyingError", "TRServerErrorCodeTimeout");
        info.put("HTTPMethod", httpResponse.request.method);
        info.put("URL", httpResponse.request.url);
        TRError e = new TRError(TRFrameworkError.TRFrameworkErrorServerTimeout, null, info);

        return e;
    }

    /**
     * Only the field name is added here; since info has no "ErrorCode" or "Message",
     * fromServerErrorCode prints "null" on the Server Code and Server Msg lines.
     */
    public static TRError missingHeaderField(String fieldName, HttpResponse2 httpResponse) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("MissingHeaderField", fieldName);

        return TRError.fromServerErrorCode(ServerErrorCode.TRServerErrorCodeMissingHeaderField, httpResponse, info);
    }

    /**
     * Returns null when Bluetooth LE is usable. Missing hardware support is checked first and
     * reported as BTLENotSupported; a missing manager, a missing adapter and a disabled adapter
     * are all reported as BTLEOff.
     */
    public static TRError checkBluetooth(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return new TRError(TRFrameworkError.TRFrameworkErrorBTLENotSupported, null, null);
        }

        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        boolean isEnabled = adapter != null && adapter.isEnabled();

        if (!isEnabled) {
            return new TRError(TRFrameworkError.TRFrameworkErrorBTLEOff, null, null);
        }

        return null;
    }

    /**
     * TRFrameworkErrorInvalidApiCall has no text in the constructor, so its "Unknown-" message is
     * replaced here, and the caller's reason becomes the hint.
     */
    public static TRError invalidApiCall(String method, String reason) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkInvalidApiCallMethodKey", method);
        info.put("TRFrameworkInvalidApiCallReasonKey", reason);

        TRError e = new TRError(TRFrameworkError.TRFrameworkErrorInvalidApiCall, null, info);
        e.message = String.format(Locale.US, "Error %X, invalid API Call to method %s.", e.frameworkError.intVal(), method);
        e.hint = reason;
        return e;
    }

    /**
     * The result is classed as SyncFailure, while the server code only appears in the message
     * text. The exception is attached after construction because the constructor receives null;
     * without one the detail paragraph is empty.
     */
    public static TRError networkFailure(HttpResponse2 httpResponse) {
        ServerErrorCode errorCode = ServerErrorCode.TRServerErrorCodeNetworkFailure;
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkUnderlyingError", "TRServerErrorCodeNetworkFailure");
        info.put("HTTPMethod", httpResponse.request.method);
        info.put("URL", httpResponse.request.url);

        // urlName from ViewUtils.lastPathSegment is used in the message, while the full URL stays
        // in additionalInfo.
        String urlName = ViewUtils.lastPathSegment(httpResponse);
        TRError e = new TRError(TRFrameworkError.TRFrameworkErrorSyncFailure, null, info);
        e.underlyingException = httpResponse.exception;
        String underlyingMessage = httpResponse.exception != null ? httpResponse.exception.getMessage() : "";

        String errorMessage = String.format(Locale.US, "Network failure\n\n%s\n\n%s %s\nTRFramework Error: %X\nTRServer Error: %X",
                underlyingMessage, httpResponse.request.method, urlName, e.frameworkError.intVal(), errorCode.value());

        e.message = errorMessage;

        return e;
    }

    /**
     * Starts from fromServerErrorCode to get its merged info map, including the
     * TRFrameworkUnderlyingError entry, then discards its message for one that embeds the raw
     * response text and, when present, the exception's message.
     */
    public static TRError unexpectedResponse(String responseString, HttpResponse2 httpResponse, Exception exception) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("HTTPMethod", httpResponse.request.method);
        info.put("HTTPStatusCode", String.valueOf(httpResponse.statusCode));
        info.put("URL", httpResponse.request.url);

        ServerErrorCode errorCode = ServerErrorCode.TRServerErrorCodeUnexpectedResponse;
        TRError e = TRError.fromServerErrorCode(errorCode, httpResponse, info);
        e.underlyingException = exception;

        String urlName = ViewUtils.lastPathSegment(httpResponse);
        String underlyingMessage = exception != null ? "\n\n" + exception.getMessage() : "";

        String errorMessage = String.format(Locale.US, "Unexpected server response:\n\n%s%s\n\n%s %s\nHTTP %d\nTRFramework Error: %X\nTRServer Error: %X",
                responseString, underlyingMessage, httpResponse.request.method, urlName, httpResponse.statusCode,
                TRFrameworkError.TRFrameworkErrorUndefined.intVal(), errorCode.value());

        e.message = errorMessage;

        return e;
    }

    public static TRError missingBodyField(String fieldName, HttpResponse2 httpResponse) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("MissingBodyField", fieldName);

        return TRError.fromServerErrorCode(ServerErrorCode.TRServerErrorCodeMissingBodyField, httpResponse, info);
    }

    /**
     * Every server-side failure here is classed as TRFrameworkErrorUndefined, with the server code
     * kept only as its name in info and its numeric value in the message. The caller's entries are
     * merged after the built-in ones, so a caller key such as "URL" or "HTTPStatusCode" replaces
     * the value taken from httpResponse.
     */
    public static TRError fromServerErrorCode(ServerErrorCode errorCode, HttpResponse2 httpResponse, HashMap <String, String> additionalInfo) {
        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkUnderlyingError", errorCode.toString());
        info.put("HTTPMethod", httpResponse.request.method);
        info.put("HTTPStatusCode", String.valueOf(httpResponse.statusCode));
        info.put("URL", httpResponse.request.url);

        String urlName = ViewUtils.lastPathSegment(httpResponse);
        String serverCode = "";
        String serverMessage = "";

        if (additionalInfo != null) {
            info.putAll(additionalInfo);
            // When additionalInfo lacks these keys the values become null and print as "null" in
            // the message below.
            serverCode = additionalInfo.get("ErrorCode");
            serverMessage = additionalInfo.get("Message");
        }

        String errorMessage = String.format(Locale.US, "%s %s\nHTTP %d\nServer Code: %s\nServer Msg: %s\nTRFramework Error: %X\nTRServer Error: %X",
                httpResponse.request.method, urlName,
                httpResponse.statusCode, serverCode, serverMessage,
                TRFrameworkError.TRFrameworkErrorUndefined.intVal(), errorCode.value());

        // The constructor's generated message is overwritten on the next line, so only the code,
        // hint and info survive from it.
        TRError e = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, null, info);
        e.message = errorMessage;

        return e;
    }

    /**
     * Zero means success and returns null. A nonzero result records both the code and the session
     * time.
     */
    public static TRError fromKeyboxResult(KeyboxResult result) {
        int keyboxError = result.code;

        if (keyboxError == 0x0) {
            return null;

        } else if (keyboxError == 0x9A29) {
            //for this code an error already attached to the result is returned as is
            if (result.error != null) {
                return result.error;
            }
        }

        TRFrameworkError code = frameworkErrorFromCode(keyboxError);

        HashMap <String, String> info = new HashMap <String, String>();
        info.put("TRFrameworkUnderlyingError", String.valueOf(result.code));
        info.put("TRFrameworkKeyboxSessionTimeKey", String.valueOf(result.sessionTime));

        return new TRError(code, null, info);
    }

    /**
     * Maps integer device codes to framework codes; several codes share each target, and 0x90FF is
     * listed explicitly, so it gives DeviceCommunicationFailure rather than reaching the range
     * check in the default branch.
     */
    public static TRFrameworkError frameworkErrorFromCode(int keyboxError) {
        switch (keyboxError) {
            case 0x9027:
            case 0x904B:
            case 0x9076:
                return TRFrameworkError.TRFrameworkErrorTimeValidationFailed;

            case 0x9028:
            case 0x9A02:
            case 0x9A03:
            case 0x9086:
            case 0x90FF:
            case 0x9A11:
            case 0x9A12:
                return TRFrameworkError.TRFrameworkErrorDeviceCommunicationFailure;

            case 0x904C:
                return TRFrameworkError.TRFrameworkErrorOpenDeviceCardDataNotAccepted;

            case 0x9041:
            case 0x9074:
            case 0x9075:
                return TRFrameworkError.TRFrameworkErrorBrokerLockout;

            case 0x9042:
            case 0x9043:
            case 0x9046:
            case 0x9A07:
            case 0x9A0B:
            case 0x9A30:
                return TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated;

            case 0x907B:
                return TRFrameworkError.TRFrameworkErrorPrivacyModeEnabled;

            case 0x9080:
            case 0x90DC:
            case 0x90F0:
            case 0x90F1:
            case 0x90F2:
            case 0x90F3:
            case 0x90F4:
            case 0x90F5:
            case 0x90F6:
            case 0x90F7:
            case 0x90F8:
                return TRFrameworkError.TRFrameworkErrorBrokerMaintenanceRequired;

            case 0x9A17:
                return TRFrameworkError.TRFrameworkErrorBTLEDisconnected;

            case 0x9A21:
            case 0x9A2A:
            case 0x9A2C:
            case 0x9A2D:
            case 0x9A2E:
            case 0x9A2F:
                return TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure;

            case 0x9A23:
            case 0x9A13:
                return TRFrameworkError.TRFrameworkErrorDeviceCredentialsNotFound;

            case 0x9AFE:
                return TRFrameworkError.TRFrameworkErrorUserCancelled;

            case 0x9071:
            case 0x9072:
            case 0x9073:
                return TRFrameworkError.TRFrameworkErrorIncorrectPinCode;

            case 0x9A25:
                return TRFrameworkError.TRFrameworkErrorRemoteRtcUpdateDownloadFailed;

            case 0x9A26:
                return TRFrameworkError.TRFrameworkErrorDeviceCommandPending;

            case 0x9A27:
            case 0x9A28:
                return TRFrameworkError.TRFrameworkErrorDeviceActive;

            default:
                //other device codes are reported as undefined device failures
                if (keyboxError >= 0x9000 && keyboxError <= 0x90FF) {
                    return TRFrameworkError.TRFrameworkErrorUndefinedDeviceFailure;
                }

                return TRFrameworkError.TRFrameworkErrorUndefined;
        }
    }


    //*******************************************************************
    //PARCELABLE CLASS
    //******************************************************************
    public final static Parcelable.Creator<TRError> CREATOR = new Parcelable.Creator<TRError>() {
        @Override
        public TRError createFromParcel(Parcel parcel) {
            return new TRError(parcel);
        }

        @Override
        public TRError[] newArray(int size) {
            return new TRError[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * corrupts every later field. An empty bundle produces a null map, so an empty additionalInfo
     * does not survive the round trip as an empty map.
     */
    public TRError(Parcel src) {
        frameworkError = TRFrameworkError.fromInt(src.readInt());
        // The exception travels by Java serialization, so it comes back as a new object, not the
        // original.
        underlyingException = (Exception) src.readSerializable();
        message = src.readString();
        hint = src.readString();

        //hashmap
        Bundle bundle = src.readBundle(Bundle.class.getClassLoader());
        HashMap <String, String> ai = null;
        if (bundle != null) {
            Set <String> keys = bundle.keySet();
            if (keys.size() > 0) {
                ai = new HashMap <String, String>();
                for (String key : keys) {
                    ai.put(key, bundle.getString(key));
                }
            }
        }

        additionalInfo = ai;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // frameworkError must be non-null here because intVal is called on it directly.
        dest.writeInt(frameworkError.intVal());
        dest.writeSerializable(underlyingException);
        dest.writeString(message);
        dest.writeString(hint);

        //hashmap
        HashMap <String, String> ai = additionalInfo;
        // A bundle is always written, even for a null map, so the reader never sees a missing
        // bundle from this writer.
        Bundle b = new Bundle();
        if (ai != null) {
            for (String key : ai.keySet()) {
                String value = ai.get(key);
                b.putString(key, value);
            }
        }

        dest.writeBundle(b);
    }
}
