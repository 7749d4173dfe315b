package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import android.content.Context;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;
import com.brivono.fs.trframework.TRFrameworkError;

import java.util.ArrayList;

/**
 * The app's side of the Onity lock framework: the application context it works in, and the device's authorization
 * with the verification code the server issues.
 */
public final class OnityUtils {
    public static Context applicationContext;

    private OnityUtils() {
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static boolean hasAuthorizedWithServer() {
        return TRFramework.sharedInstance != null && TRFramework.sharedInstance.hasAuthorization();
    }

    /** Authorizes this device with the framework; without one, the delegate hears that it is not initialized. */
    public static void authorize(String verificationCode, ErrorDelegate delegate) {
        if (TRFramework.sharedInstance == null) {
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null));
            return;
        }
        TRFramework.sharedInstance.authorize(verificationCode, delegate);
    }

    /** Told of an outcome of the framework; a null error means success. */
    public interface ErrorDelegate extends TRFramework.TRErrorDelegate {
    }

    /** Told that a step of the lock scan (its start or end) happened. */
    public interface VoidDelegate {
        void onComplete();
    }

    /** Told of the locks that a scan found (TRDevice items). */
    public interface DeviceListDelegate {
        void onComplete(ArrayList devices);
    }

    /** Told when a key sync with the lock server ends; a null error means success. */
    public interface SyncCompleteDelegate {
        void onComplete(TRError error);
    }
}
