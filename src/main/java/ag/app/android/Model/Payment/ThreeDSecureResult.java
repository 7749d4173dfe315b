package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Three dSecure result, as the server sends it and the screens use it.
 */
public class ThreeDSecureResult implements Serializable {
    private String ActivityResultLauncher;

    public ThreeDSecureResult() {
    }

    public String getActivityResultLauncher() {
        return ActivityResultLauncher;
    }

    public void setActivityResultLauncher(String ActivityResultLauncher) {
        ActivityResultLauncher = ActivityResultLauncher;
    }
}
