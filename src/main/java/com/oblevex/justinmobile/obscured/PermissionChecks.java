package com.oblevex.justinmobile.obscured;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.oblevex.justinmobile.sdk.exceptions.JustinException;

/**
 * Checks whether the Bluetooth and location permissions are granted.
 */
public class PermissionChecks {

    /**
     * Checks that {@link Manifest.permission#ACCESS_COARSE_LOCATION}
     * or {@link Manifest.permission#ACCESS_FINE_LOCATION} is granted on OS versions older than 31.
     * Uses {@link PermissionChecks#checkBluetoothPermission(Context)} as part of the
     * check.
     *
     * @param context
     *     The current {@link Context} we are running in.
     *
     * @return a {@link JustinException} if a problem is detected, null if everything is in order.
     */
    public static JustinException checkLocationPermission(Context context) {
        // An app targeting below M gets null here, so the Bluetooth check is skipped as well.
        if (!targetsMarshmallowOrLater(context)) {
            return null;
        }

        JustinException exception = null;
        // Location permission is only needed for OS versions older than 31.
        if (targetsMarshmallowOrLater(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From Q on, fine location is required and a denial returns 504. Below Q, coarse
            // location is enough and a denial returns 501.
            if (context.checkCallingOrSelfPermission(sdkInt >= Build.VERSION_CODES.Q
                    ? Manifest.permission.ACCESS_FINE_LOCATION
                    : Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    exception = new JustinException(504);
                } else {
                    exception = new JustinException(501);
                }
            }
        }
        // A location error is returned before Bluetooth is checked, so only one problem is
        // reported per call.
        if (exception != null) {
            return exception;
        }

        // Now that we know the location permission is correct, ensure the Bluetooth permission is correct.
        return checkBluetoothPermission(context);
    }

    /**
     * Checks that the Bluetooth permissions are granted.
     *
     * @param context
     *     The current {@link Context} we are running in.
     *
     * @return a {@link JustinException} if a problem is detected, null if everything is in order.
     */
    public static JustinException checkBluetoothPermission(Context context) {
        // From API 31 on, both SCAN and CONNECT are needed. SCAN is checked first, so when both
        // are missing only 506 is returned.
        if (Build.VERSION.SDK_INT >= 31) {
            if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                return new JustinException(506);
            }

            if (context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return new JustinException(507);
            }
        } else {
            int permission = context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH);
            int permission2 =
                    context.checkCallingOrSelfPermission(Manifest.permission.BLUETOOTH_ADMIN);
            // Below API 31, a denial of either permission gives the same code, 404.
            if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                return new JustinException(404);
            }
        }
        return null;
    }

    /**
     * Checks whether the app targets Marshmallow or newer.
     *
     * @param context
     *     A context to access the ApplicationInfo from.
     *
     * @return true if the app targets Marshmallow or newer of Android. False
     *     otherwise.
     */
    public static boolean targetsMarshmallowOrLater(Context context) {
        // This uses the app's target SDK, not the device's OS version.
        return context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }
}
