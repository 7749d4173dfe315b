package ag.app.android.view.Hotel.Dashboard.RoomKey.onity;

import android.content.Context;

import com.brivono.fs.trframework.TRDevice;
import com.brivono.fs.trframework.TRDiscoveryRequest;
import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;
import com.brivono.fs.trframework.TRFrameworkError;
import com.brivono.fs.trframework.TRSyncRequest;
import com.brivono.fs.trframework.TRSyncType;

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

    /** The lock framework, started on first use with the application context; null without one. */
    public static TRFramework sharedFramework() {
        if (TRFramework.sharedInstance == null && applicationContext != null) {
            TRFramework.initFramework(applicationContext, applicationContext.getPackageName());
        }
        return TRFramework.sharedInstance;
    }

    public static boolean hasAuthorizedWithServer() {
        TRFramework framework = sharedFramework();
        return framework != null && framework.hasAuthorization();
    }

    /** Authorizes this device with the framework; without one, the delegate hears that it is not initialized. */
    public static void authorize(String verificationCode, ErrorDelegate delegate) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            delegate.onComplete(notInitialized());
            return;
        }
        framework.authorize(verificationCode, delegate);
    }

    /** What a delegate hears when there is no framework to run its request. */
    private static TRError notInitialized() {
        return new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized, null, null);
    }

    /** Syncs the key's credentials with the lock server. */
    public static void updateKey(boolean force, TRSyncType type, SyncCompleteDelegate delegate) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            delegate.onComplete(notInitialized());
            return;
        }
        TRSyncRequest request = new TRSyncRequest(type);
        request.callback = delegate::onComplete;
        framework.requestSyncWithServer(request);
    }

    /** Scans for the locks this key opens: started, the locks found (again at each update), errors, and the end. */
    public static void startScanning(VoidDelegate started, VoidDelegate ended, DeviceListDelegate devices, ErrorDelegate error) {
        TRFramework framework = sharedFramework();
        if (framework == null) {
            error.onComplete(notInitialized());
            return;
        }
        TRDiscoveryRequest request = new TRDiscoveryRequest();
        request.discoveryDelegate = new TRDiscoveryRequest.TRDiscoveryDelegate() {
            @Override
            public void devicesDiscovered(ArrayList<TRDevice> found) {
                devices.onComplete(found);
            }

            @Override
            public void discoveryError(boolean stopped, TRError e) {
                error.onComplete(e);
            }

            @Override
            public void discoveryStopped() {
                ended.onComplete();
            }
        };
        framework.deviceRegistry.requestDiscovery(request);
        started.onComplete();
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
