package ag.app.android.Handler.DeepLink;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;

import javax.inject.Inject;

/**
 * What a deep link into the hotel page is resolved with: the signed-in user, the stored bookings and the log.
 */
public class DeepLinkHandler {
    @Inject
    public Preferences preferences;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public AGLogger agLogger;

    @Inject
    public DeepLinkHandler() {
    }
}
