package ag.app.android.Control.KeyChain;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Counts door-unlock attempts over a moving window of five minutes. Each attempt is a timestamp; one older than the
 * window no longer counts. The key screen starts a cooldown when the count runs high, and shows how long it lasts.
 */
@Singleton
public class DoorUnlockCounter {
    public static final long WINDOW_MILLIS = 5 * 60 * 1000L;

    public final List<Long> timeStamps = new ArrayList<>();

    @Inject
    public DoorUnlockCounter() {
    }

    public synchronized void insertTimeStampCount(long timeMillis) {
        timeStamps.add(timeMillis);
    }

    /** The attempts within the window. */
    public synchronized int getDoorUnlockCount() {
        dropExpired();
        return timeStamps.size();
    }

    /** The seconds until the first attempt in the window leaves it; 0 when none is left. */
    public synchronized long getSecondsFromFirstCount() {
        dropExpired();
        if (timeStamps.isEmpty()) {
            return 0;
        }
        long left = timeStamps.get(0) + WINDOW_MILLIS - System.currentTimeMillis();
        return Math.max(1, (left + 999) / 1000);
    }

    private void dropExpired() {
        long oldest = System.currentTimeMillis() - WINDOW_MILLIS;
        timeStamps.removeIf(timeStamp -> timeStamp <= oldest);
    }
}
