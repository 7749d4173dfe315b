/*
 * WorkManager job that fetches the current Firebase token and stores it in
 * DormaKabaSettings.pushToken. It passes the token to the SDK manager from DormaKabaSettings only
 * when that manager reports it is registered to the backend. Any exception, while getting the
 * token or while handing it over, returns retry so WorkManager runs the job again.
 * GcmIdListenerService enqueues this job when the token changes.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.Utils.DormaKabaSettings;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telmerex.mobile.sdk.a_2;

public class FcmRegistrationWorker extends Worker {

    public FcmRegistrationWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);

        }

    @Override
    public Result doWork() {

        Log.v("DormaKabaTest", "New push token received");

        try {

            Log.w("DormaKabaTest", "FirebaseInstanceId.getInstance");
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            // getToken blocks, which is allowed here because doWork runs off the main thread.
            String token = instanceID.getToken("YOUR_FCM_SENDER_ID", "FCM");

            try {
                Log.w("DormaKabaTest", "setPushToken");
                // The token is kept even when the manager is not registered yet.
                DormaKabaSettings.pushToken = token;
                    a_2 sdkManager = DormaKabaSettings.getSdkManager(getApplicationContext());
                if (sdkManager.isRegisteredToBackend()) {
                    sdkManager.setPushToken(token);
                    Log.v("DormaKabaTest", "Successfully updated push token");
                }
            }catch (Exception e) {
                Log.v("DormaKabaTest", "Failed to complete token refresh:" + e.getLocalizedMessage());
                return Result.retry();
            }

        } catch (Exception e) {

            Log.w("DormaKabaTest", "getInstanceId failed: " + e.getLocalizedMessage());
            return Result.retry();

        }

        // Success is returned only when no failure occurred; failures ask WorkManager to retry.
        return Result.success();

    }
}
