/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

public enum TRFrameworkError {
    TRFrameworkErrorUndefined, TRFrameworkErrorTransferNotAllowed, TRFrameworkErrorSerialNumberDisabled, TRFrameworkErrorBadPin, TRFrameworkErrorLicenseNotFound, TRFrameworkErrorAuthorizationInvalidated, TRFrameworkErrorInvalidParam, TRFrameworkErrorNotAuthorized, TRFrameworkErrorAlreadyAuthorized, TRFrameworkErrorSyncActive, TRFrameworkErrorDeviceActive, TRFrameworkErrorOpenDeviceCardDataNotAccepted, TRFrameworkErrorDeviceCommunicationFailure, TRFrameworkErrorSyncFailure, TRFrameworkErrorDeviceConnectionFailure, TRFrameworkErrorDeviceCredentialsNotFound, TRFrameworkErrorDiscoveryCancelled, TRFrameworkErrorBTLENotSupported, TRFrameworkErrorBTLEOff, TRFrameworkErrorBTLEDisconnected, TRFrameworkErrorTimeValidationFailed, TRFrameworkErrorScanningTooFrequently, TRFrameworkErrorIncorrectDatabasePassword, TRFrameworkErrorIncorrectPinCode, TRFrameworkErrorPrivacyModeEnabled, TRFrameworkErrorBrokerLockout, TRFrameworkErrorBrokerMaintenanceRequired, TRFrameworkErrorServerTimeout, TRFrameworkErrorRemoteRtcUpdateDownloadFailed, TRFrameworkErrorUndefinedDeviceFailure, TRFrameworkErrorHostCommandPassthruNotSupported, TRFrameworkErrorUserCancelled, TRFrameworkErrorDeviceCommandPending, TRFrameworkErrorLocationServicesDisabled, TRFrameworkErrorInsufficientLocationPermissions, TRFrameworkErrorInvalidApiCall, TRFrameworkErrorApiNotInitialized, TRFrameworkErrorReceivedDisconnect, TRFrameworkErrorExpired, TRFrameworkErrorExpiredCookie, TRFrameworkErrorMissingOrInvalidCookie, TRFrameworkErrorInitFailureIncorrectPassword;
    public static TRFrameworkError fromInt(int p0) { return null; }
    public int intVal() { return 0; }
    public static class TRFrameworkErrorUndefined {
    }

}
