package ag.app.android.Model.RemoteConfig.KeyUnlock;

import java.io.Serializable;

/**
 * The remote "AppReviewConfiguration": when to ask for a review after a rated hotel stay and after a
 * successful key unlock.
 */
public class RemoteConfigAppReviewShell implements Serializable {
    private ReviewPromptInterval RatedHotelStayConfiguration;
    private ReviewPromptInterval SuccessfulKeyUnlockingConfiguration;

    public ReviewPromptInterval getRatedHotelStayConfiguration() {
        return RatedHotelStayConfiguration;
    }

    public ReviewPromptInterval getSuccessfulKeyUnlockingConfiguration() {
        return SuccessfulKeyUnlockingConfiguration;
    }
}
