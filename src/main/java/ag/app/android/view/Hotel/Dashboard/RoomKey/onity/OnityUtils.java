package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import android.content.Context;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;
import com.brivono.fs.trframework.TRFrameworkError;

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
            delegate.onComplete(new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, "Onity framework not initialized"));
            return;
        }
        TRFramework.sharedInstance.authorize(verificationCode, delegate);
    }

    /** Told of an outcome of the framework; a null error means success. */
    public interface ErrorDelegate extends TRFramework.TRErrorDelegate {
    }
}
