/*
 * Reacts to a websocket notice that a DormaKaba key was created. The constructor parses the raw
 * JSON into its inner key-created message. If that message exists, handleMessage waits three
 * seconds, asks the application's key service to synchronize with the backend, and then posts the
 * message on the default EventBus. Because the sync call comes before the post, subscribers get
 * the event only after synchronizeWithBackend has returned. All of this runs on the caller's
 * thread, which the wait blocks.
 */
package ag.app.android.Handler.Key.DormaKaba;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Handler.Handler;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyCreatedMessage;
import ag.app.android.Model.Key.DormaKaba.DormaKabaKeyWebSocketMessage;
import ag.app.android.Service.Key.DormaKaba.DormaKabaKeyService;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public final class DormaKabaKeyCreatedHandler implements Handler {

    public final DormaKabaKeyCreatedMessage dormaKabaKeyCreatedMessage;
    public final AeroGuestApplication aeroGuestApplication;

    public DormaKabaKeyCreatedHandler(final String rawMessage,
                                      final AeroGuestApplication aeroGuestApplication) {

        final Gson gson = new Gson();
        final DaggerIApplicationsComponent$IApplicationsComponentImpl component = aeroGuestApplication.component;
        final AGLogger logger = component.providesLoggerProvider.get();
        final KeyDb keyDb = component.keyDbProvider.get();
        final Context context = component.providesContextProvider.get();

        this.aeroGuestApplication = aeroGuestApplication;
        // Only the wrapper's inner message is kept; when it is null, handleMessage skips the wait,
        // the sync and the post.
        this.dormaKabaKeyCreatedMessage = gson.fromJson(rawMessage, DormaKabaKeyWebSocketMessage.class).getMessage();
    }

    @Override
    public void handleMessage() {
        Log.d("DormaKabaTest", "DormaKabaKeyCreatedHandler handle message");
        if (dormaKabaKeyCreatedMessage != null) {
            Log.d("DormaKabaTest", "DormaKabaKeyCreatedHandler handle message inside");
            try {
                // Blocks the calling thread for three seconds before syncing. An interrupt ends
                // the wait early, the interrupt flag is restored, and processing stops.
                Thread.sleep(3000);
            } catch (final InterruptedException e) {
                Log.d("wstest", "Unable to sleep");
                Thread.currentThread().interrupt();
                return;
            }
            final DormaKabaKeyService dormaKabaKeyService = aeroGuestApplication.dormaKabaKeyService;
            // The application may hold no key service, and then the sync is skipped but the event
            // is still posted.
            if (dormaKabaKeyService != null) {
                dormaKabaKeyService.synchronizeWithBackend();
            }

            Log.d("wstest", "KeyId: " + dormaKabaKeyCreatedMessage.getKeyId() + " HotelId: " + dormaKabaKeyCreatedMessage.getHotelId() + " GuestId: " + dormaKabaKeyCreatedMessage.getGuestId());
            // Subscribers to DormaKabaKeyCreatedMessage on the process-wide default bus get this
            // same object.
            EventBus.getDefault().post(dormaKabaKeyCreatedMessage);
        }
    }
}
