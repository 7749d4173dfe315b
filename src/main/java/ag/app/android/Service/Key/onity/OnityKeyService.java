package ag.app.android.Service.Key.onity;

import ag.app.android.Control.Logging.AGLogger;

/**
 * The Onity key's service side: the logger that the authorization callback (OnityAuthCallback) writes to.
 */
public final class OnityKeyService {
    public AGLogger logger;
}
