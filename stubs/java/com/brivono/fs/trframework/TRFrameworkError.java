/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The framework's error kinds, numbered in this order from 0 (intVal). */
public enum TRFrameworkError {
    TRFrameworkErrorUndefined(0),
    TRFrameworkErrorNotAuthorized(1),
    TRFrameworkErrorAlreadyAuthorized(2),
    TRFrameworkErrorSyncActive(3),
    TRFrameworkErrorDeviceActive(4),
    TRFrameworkErrorDeviceCommunicationFailure(5),
    TRFrameworkErrorUserCancelled(6),
    TRFrameworkErrorSyncFailure(7),
    TRFrameworkErrorDeviceConnectionFailure(8),
    TRFrameworkErrorDeviceCredentialsNotFound(9),
    TRFrameworkErrorDiscoveryCancelled(10),
    TRFrameworkErrorBTLENotSupported(11),
    TRFrameworkErrorBTLEOff(12),
    TRFrameworkErrorBTLEDisconnected(13),
    TRFrameworkErrorTimeValidationFailed(14),
    TRFrameworkErrorInvalidParam(15),
    TRFrameworkErrorAuthorizationInvalidated(16),
    TRFrameworkErrorScanningTooFrequently(17),
    TRFrameworkErrorSerialNumberDisabled(18),
    TRFrameworkErrorIncorrectDatabasePassword(19),
    TRFrameworkErrorIncorrectPinCode(20),
    TRFrameworkErrorPrivacyModeEnabled(21),
    TRFrameworkErrorBrokerLockout(22),
    TRFrameworkErrorBrokerMaintenanceRequired(23),
    TRFrameworkErrorServerTimeout(24),
    TRFrameworkErrorRemoteRtcUpdateDownloadFailed(25),
    TRFrameworkErrorTransferNotAllowed(26),
    TRFrameworkErrorHostCommandPassthruNotSupported(27),
    TRFrameworkErrorOpenDeviceCardDataNotAccepted(28),
    TRFrameworkErrorDeviceCommandPending(29),
    TRFrameworkErrorLocationServicesDisabled(30),
    TRFrameworkErrorInsufficientLocationPermissions(31),
    TRFrameworkErrorInvalidApiCall(32),
    TRFrameworkErrorApiNotInitialized(33),
    TRFrameworkErrorReceivedDisconnect(34),
    TRFrameworkErrorExpired(35),
    TRFrameworkErrorExpiredCookie(36),
    TRFrameworkErrorMissingOrInvalidCookie(37),
    TRFrameworkErrorInitFailureIncorrectPassword(38),
    TRFrameworkErrorUndefinedDeviceFailure(39),
    TRFrameworkErrorBadPin(40),
    TRFrameworkErrorLicenseNotFound(41);

    private final int value;

    TRFrameworkError(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /** Undefined for a number no kind has. */
    public static TRFrameworkError fromInt(int value) {
        for (TRFrameworkError error : values()) {
            if (error.value == value) {
                return error;
            }
        }
        return TRFrameworkErrorUndefined;
    }
}
