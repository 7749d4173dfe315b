/*
 * Does the same token fetch and hand-off as FcmRegistrationWorker, but as an IntentService that
 * handles each intent on its worker thread. Failures here are only logged, and nothing retries
 * them.
 */
package ag.app.android.Service.Key.DormaKaba;

import ag.app.android.Utils.DormaKabaSettings;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.telmerex.mobile.sdk.a_2;

public class GcmRegistrationIntentService extends IntentService {

    public GcmRegistrationIntentService(){
        // The name given to the base class names its worker thread.
        super("DormaKabaTest");
        }

    @Override
    public void onHandleIntent(Intent intent) {

        Log.v("DormaKabaTest", "New push token received");

        try {

            Log.w("DormaKabaTest", "FirebaseInstanceId.getInstance");
            FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
            // The blocking getToken call runs on the worker thread, not the main thread.
            String token = instanceID.getToken("YOUR_FCM_SENDER_ID", "FCM");

            try {
                Log.w("DormaKabaTest", "setPushToken");
                DormaKabaSettings.pushToken = token;
                    a_2 sdkManager = DormaKabaSettings.getSdkManager(getApplicationContext());
                // The token is stored above either way, but it is handed to the SDK only when the
                // manager reports being registered to the backend.
                if (sdkManager.isRegisteredToBackend()) {
                    sdkManager.setPushToken(token);
                    Log.v("DormaKabaTest", "Successfully updated push token");
                }
            }catch (Exception e) {
                Log.v("DormaKabaTest", "Failed to complete token refresh:" + e.getLocalizedMessage());
            }

        } catch (Exception e) {

            Log.w("DormaKabaTest", "getInstanceId failed: " + e.getLocalizedMessage());

        }
    }
}
