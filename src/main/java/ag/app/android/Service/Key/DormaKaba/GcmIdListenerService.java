/*
 * Firebase messaging service that logs each incoming message before passing it to the base class.
 * On a token refresh it enqueues a one-time FcmRegistrationWorker, so the token is handed to the
 * SDK under WorkManager, with its retries.
 */
package ag.app.android.Service.Key.DormaKaba;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

public class GcmIdListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {

            Log.v("DormaKabaTest", "onMessageReceived: " + message.getMessageId());
            super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Log.v("DormaKabaTest", "Push token refreshed");

        OneTimeWorkRequest fcmWorkRequest = new OneTimeWorkRequest.Builder(FcmRegistrationWorker.class).build();

        // getInstance returns null when WorkManager has not been initialized, and the refresh then
        // fails with this exception instead of being enqueued.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance();
        if (workManager == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.");
        }
        workManager.enqueue(Collections.singletonList(fcmWorkRequest));
    }
}
