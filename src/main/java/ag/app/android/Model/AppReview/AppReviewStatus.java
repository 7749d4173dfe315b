package ag.app.android.Model.AppReview;

import java.io.Serializable;

/**
 * When the guest is asked to review the app: the successful door unlocks since the last prompt, and when
 * that prompt was.
 */
public class AppReviewStatus implements Serializable {
    private int unlockCount;
    private long lastPromptMillis;

    public void bumpUnlockCount() {
        unlockCount++;
    }

    /** At least one unlock since the last prompt, and at least the given hours since it. */
    public boolean shouldShowAppReviewWithCount(int intervalInHours) {
        return unlockCount > 0 && System.currentTimeMillis() - lastPromptMillis >= intervalInHours * 3_600_000L;
    }

    /** The prompt is shown now: the count starts again. */
    public void resetStatus() {
        unlockCount = 0;
        lastPromptMillis = System.currentTimeMillis();
    }
}
