package ag.app.android.Control.RateApp;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.AppReview.AppReviewStatus;
import ag.app.android.Model.RemoteConfig.KeyUnlock.ReviewPromptInterval;

import android.app.Activity;

/**
 * Decides when the guest is asked to review the app: successful door unlocks are counted, and the remote
 * configuration says whether a prompt is due.
 */
public class RateAppController {
    public UserDb userDb;
    public AGLogger logger;

    /** Counts a successful door unlock. */
    public void bumpUnlockCount() {
        AppReviewStatus status = userDb.getAppReviewStatus();
        if (status == null) {
            status = new AppReviewStatus();
        }
        status.bumpUnlockCount();
        userDb.storeAppReviewStatus(status);
    }

    /** Asks for a review when the configuration is enabled. */
    public void handleAppRateRequest(ReviewPromptInterval configuration, Activity activity) {
        if (configuration != null && configuration.isEnabled()) {
            startInAppReview(activity, logger);
        }
    }

    /** The review itself is the app store's own sheet, which this build has no store to show; the request is logged. */
    public static void startInAppReview(Activity activity, AGLogger logger) {
        logger.logI("In-app review requested");
    }
}
