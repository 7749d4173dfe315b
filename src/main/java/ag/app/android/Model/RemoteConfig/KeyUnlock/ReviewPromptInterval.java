package ag.app.android.Model.RemoteConfig.KeyUnlock;

import java.io.Serializable;

/**
 * Review prompt interval, as the server sends it and the screens use it.
 */
public class ReviewPromptInterval implements Serializable {
    private boolean Enabled;
    private int IntervalInCompleteHours;

    public ReviewPromptInterval() {
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public void setEnabled(boolean enabled) {
        Enabled = enabled;
    }

    public int getIntervalInCompleteHours() {
        return IntervalInCompleteHours;
    }

    public void setIntervalInCompleteHours(int intervalInCompleteHours) {
        IntervalInCompleteHours = intervalInCompleteHours;
    }
}
