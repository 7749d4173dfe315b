/*
 * Pairs Onity framework error codes with readable texts for the key screen's log. Every constant
 * except NotApplicable is built from a TRFrameworkError through the second constructor, which
 * takes its intVal. NotApplicable gets -1 directly. getCode gives the number to compare with a
 * framework error's value. toString gives the text, so a constant placed in a string concatenation
 * prints its message, not its name.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import com.brivono.fs.trframework.TRFrameworkError;

/**
 * The Onity framework's errors that a guest's opening meets, each with its framework number (TRFrameworkError.intVal)
 * and the text the key screen's log gives it; NotApplicable stands for any other number.
 */
public enum OnityErrorConverter {
    NotApplicable(-1, "Not applicable"),
    DeviceCommunicationFailure(TRFrameworkError.TRFrameworkErrorDeviceCommunicationFailure, "The lock did not answer"),
    DeviceConnectionFailure(TRFrameworkError.TRFrameworkErrorDeviceConnectionFailure, "No lock in range could be reached"),
    DeviceCredentialsNotFound(TRFrameworkError.TRFrameworkErrorDeviceCredentialsNotFound, "The key holds no credential for this lock"),
    BluetoothOff(TRFrameworkError.TRFrameworkErrorBTLEOff, "Bluetooth is off"),
    BluetoothDisconnected(TRFrameworkError.TRFrameworkErrorBTLEDisconnected, "The lock broke the connection"),
    TimeValidationFailed(TRFrameworkError.TRFrameworkErrorTimeValidationFailed, "The key is not valid at this time"),
    AuthorizationInvalidated(TRFrameworkError.TRFrameworkErrorAuthorizationInvalidated, "The key was withdrawn"),
    IncorrectPinCode(TRFrameworkError.TRFrameworkErrorIncorrectPinCode, "The lock refused the key's code"),
    CardDataNotAccepted(TRFrameworkError.TRFrameworkErrorOpenDeviceCardDataNotAccepted, "The lock refused the key"),
    ApiNotInitialized(TRFrameworkError.TRFrameworkErrorApiNotInitialized, "The key is not set up on this phone"),
    Expired(TRFrameworkError.TRFrameworkErrorExpired, "The key has expired");

    private final int code;
    private final String message;

    OnityErrorConverter(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Delegates to the int constructor so each constant stores only the framework's number, not
     * the TRFrameworkError object.
     */
    OnityErrorConverter(TRFrameworkError error, String message) {
        this(error.intVal(), message);
    }

    public int getCode() {
        return code;
    }

    /**
     * Overridden so logs read the message, while name() still gives the identifier: for example,
     * BluetoothOff.name() is "BluetoothOff" and BluetoothOff.toString() is "Bluetooth is off".
     */
    @Override
    public String toString() {
        return message;
    }
}
