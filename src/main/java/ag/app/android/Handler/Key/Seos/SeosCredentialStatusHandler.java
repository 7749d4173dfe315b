/*
 * Reacts to a Seos credential-status push by posting endpoint-update and progress events on the
 * default EventBus. When a credential is issued, it also records that credential's health in the
 * current user's endpoint health cache in KeyDb. The constructor pulls preferences, logger,
 * bookings store, key store and Gson from the application component, and handleMessage then reads
 * the inherited seosMessage. Only the ISSUED status changes stored state: each guest id in the
 * message is matched against the user's active bookings, and a CredentialHealthCache entry is
 * written for every match before the 100% progress and key-issued events are posted.
 */
package ag.app.android.Handler.Key.Seos;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.KeyDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Event.Key.AssaAbloy.CredentialStatusUpdated;
import ag.app.android.Event.Key.AssaAbloy.KeyIssuedMessage;
import ag.app.android.Event.Key.AssaAbloy.UpdateEndpointMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.KeyChain.CredentialHealthCache;
import ag.app.android.Model.KeyChain.EndpointHealth;
import ag.app.android.Model.KeyChain.EndpointHealthCache;
import ag.app.android.Model.User.User;

import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class SeosCredentialStatusHandler extends BaseSeosHandler implements Handler {

    @Inject
    public AGLogger logger;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public KeyDb keyDb;

    @Inject
    public Gson gson;

    /**
     * The superclass constructor runs first, and the dependencies are then filled by hand from the
     * component; preferences is set here because the ISSUED branch reads the current user from it.
     */
    public SeosCredentialStatusHandler(String payload, AeroGuestApplication applicationContext) {
        super(payload, applicationContext);

        DaggerIApplicationsComponent$IApplicationsComponentImpl component = applicationContext.component;

        this.preferences = component.preferences();
        this.logger = component.providesLoggerProvider.get();
        this.bookingsDb = component.bookingsDbProvider.get();
        this.keyDb = component.keyDbProvider.get();
        this.gson = component.provideGsonProvider.get();

    }

    @Override
    public void handleMessage() {

        logger.logI("Credential status: " + seosMessage.getCredentialStatus() + " Credential: " + seosMessage.getLabel());
        // Each of these four statuses first posts UpdateEndpointMessage, and any other status is
        // only logged. REVOKING and REVOKED match no case in the switch, so they post nothing
        // more; ISSUING adds a 75% progress event.
        if (seosMessage.getCredentialStatus().equals("ISSUING") || seosMessage.getCredentialStatus().equals("REVOKING") || seosMessage.getCredentialStatus().equals("ISSUED") || seosMessage.getCredentialStatus().equals("REVOKED")) {
            EventBus.getDefault().post(new UpdateEndpointMessage());
            switch(seosMessage.getCredentialStatus()){
                case "ISSUING":
                    //Report progress of the credential update.
                    EventBus.getDefault().post(new CredentialStatusUpdated(75));
                    break;
                case "ISSUED":
                    /*
                        Updates the locally cached endpoint health with the newly issued credential.
                     */
                    User user = preferences.getCurrentUser();
                    Log.d("roomkeytest","findAllCredentialsToCache");
                    if(user!=null) {
                        Log.d("roomkeytest","findAllCredentialsToCache - user != null");
                        EndpointHealthCache endpointHealthCache = keyDb.getEndpointHealthCache(user.getUserId());
                        // A user with no stored cache starts from an empty one, so the first
                        // issued credential creates the cache.
                        if(endpointHealthCache == null){
                            endpointHealthCache = new EndpointHealthCache();
                        }
                        Log.d("roomkeytest","findAllCredentialsToCache endpointHealthCache: "+endpointHealthCache.ToString());
                        // The endpoint id is overwritten only on the in-memory cache and is
                        // persisted only if some guest matches below.
                        endpointHealthCache.setEndpointId(seosMessage.getEndpointId());
                        Log.d("roomkeytest","findAllCredentialsToCache endpointHealthCache: "+endpointHealthCache.ToString());


                        List<ReservationModel> bookings = bookingsDb.getActiveBookingList(user.getUserId());
                        // The guest loops run only when the message names guests and the user has
                        // active bookings; otherwise nothing is stored, but the metric and events
                        // below are still sent.
                        if (seosMessage.getGuests() != null && !seosMessage.getGuests().isEmpty() && !bookings.isEmpty()) {
                            for (String guestId : seosMessage.getGuests()) {
                                //Get the booking for the relevant guest
                                for (ReservationModel booking : bookings) {
                                    // A booking matches when its guest id for the current user
                                    // equals the message's guest id. If several bookings share
                                    // that id, the entry is written once per booking, each time
                                    // with the same values.
                                    if (booking.getGuestId(preferences.getCurrentUser().getUserId()).equals(guestId)) {
                                        String userId = user.getUserId();
                                        //Create the credential map if the cache has none yet
                                        if(endpointHealthCache.getCredentialHealthCaches() == null){
                                            endpointHealthCache.setCredentialHealthCaches(new HashMap<String, CredentialHealthCache>());
                                        }

                                        EndpointHealth endpointHealth = new EndpointHealth(
                                                "ActiveKeychainWithIssuedCredential",
                                                100,
                                                seosMessage.getInvitationCode(),
                                                seosMessage.getEndpointId(),
                                                seosMessage.getCredentialId(),
                                                seosMessage.getLabel(),
                                                seosMessage.getDescription(),
                                                1
                                        );


                                        Map<String, CredentialHealthCache> credentialHealthCaches = endpointHealthCache.getCredentialHealthCaches();
                                        CredentialHealthCache credentialHealthCache = new CredentialHealthCache(
                                                100,
                                                seosMessage.getCredentialId(),
                                                "ActiveKeychainWithIssuedCredential",
                                                seosMessage.getLabel(),
                                                seosMessage.getDescription()
                                        );
                                        // Entries are keyed by guest id, so a later issued
                                        // credential for the same guest replaces the earlier
                                        // entry. For example, guests [g1, g2] with a booking only
                                        // for g1 add or replace the g1 entry and leave any g2
                                        // entry unchanged.
                                        credentialHealthCaches.put(guestId, credentialHealthCache);


                                        endpointHealthCache.setCredentialHealthCaches(credentialHealthCaches);

                                        Log.d("roomkeytest","cacheCurrentEndpointHealth endpointHealthCache: "+ endpointHealthCache.ToString());
                                        Log.d("wstest","cacheCurrentEndpointHealth endpointHealthCache: "+ gson.toJson(endpointHealthCache));
                                        // The whole cache is written back under the user id after
                                        // every matched guest, so the stored copy always holds all
                                        // entries added so far.
                                        keyDb.storeEndpointHealthCache(userId,endpointHealthCache);;
                                    }
                                }
                            }
                        }
                    }
                    // The KeyIssued metric and both events are sent for every ISSUED message, even
                    // when there is no current user or no guest matched.
                    logger.withMetricI(new HashMap<String, Integer>() {
                        {
                            put("KeyIssued", 1);
                        }
                    });
                    EventBus.getDefault().post(new CredentialStatusUpdated(100));
                    // KeyIssuedMessage carries the credential description from the push message.
                    EventBus.getDefault().post(new KeyIssuedMessage(seosMessage.getDescription()));
                    break;
            }
        }
    }
}
