/*
 * Keeps at most one shown and one waiting snackbar record, and hides the shown one when its time
 * is up. Callers that hold mLock use the methods ending in Locked: showNextSnackbarLocked moves
 * the waiting record into the shown slot, and scheduleTimeoutLocked posts a timeout message tagged
 * with the record. When that message arrives on the main looper, handleTimeout dismisses the
 * snackbar with event 2. Records hold their snackbar weakly, so a collected snackbar is skipped
 * instead of being shown or dismissed.
 */
package ag.app.android.view.Components.TopSnackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Queue of top snackbars: one is shown, one may wait. TopSnackbar reads and changes the records
 * under {@link #mLock}; timeouts run on the main looper.
 */
public class SnackbarManager {
    /**
     * The only message kind the handler acts on.
     */
    private static final int MSG_TIMEOUT = 0;
    /**
     * Default durations in milliseconds; the long one also covers 0 and any other non-positive
     * value besides -1 and -2.
     */
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static SnackbarManager sSnackbarManager;

    /**
     * Guards mCurrentSnackbar and mNextSnackbar; the methods ending in Locked do not take it
     * themselves, so their callers must hold it.
     */
    public final Object mLock = new Object();
    public final Handler mHandler;
    public SnackbarRecord mCurrentSnackbar;
    public SnackbarRecord mNextSnackbar;

    private SnackbarManager() {
        // The main looper makes a timeout, and the dismiss it triggers, run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Returning false lets any other message fall through to the Handler's own
                // handling.
                if (message.what != MSG_TIMEOUT) {
                    return false;
                }
                // The record is also the message's token, so removeCallbacksAndMessages(record)
                // drops exactly that record's pending timeout.
                handleTimeout((SnackbarRecord) message.obj);
                return true;
            }
        });
    }

    public static SnackbarManager getInstance() {
        if (sSnackbarManager == null) {
            sSnackbarManager = new SnackbarManager();
        }
        return sSnackbarManager;
    }

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        public final WeakReference<Callback> callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }

        boolean isSnackbar(Callback candidate) {
            // A null candidate never matches, even when the referent has been collected and get()
            // also returns null.
            return candidate != null && callback.get() == candidate;
        }
    }

    public boolean isCurrentSnackbar(Callback callback) {
        return mCurrentSnackbar != null && mCurrentSnackbar.isSnackbar(callback);
    }

    public boolean isNextSnackbar(Callback callback) {
        return mNextSnackbar != null && mNextSnackbar.isSnackbar(callback);
    }

    /** Asks the record's snackbar to hide; false when the snackbar is already gone. */
    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        // The pending timeout is dropped first, so it cannot fire a second dismiss for the same
        // record.
        mHandler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNextSnackbarLocked() {
        if (mNextSnackbar == null) {
            return;
        }
        // The waiting slot is emptied even when its snackbar has been collected; in that case
        // nothing is current afterwards.
        mCurrentSnackbar = mNextSnackbar;
        mNextSnackbar = null;
        Callback callback = mCurrentSnackbar.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            mCurrentSnackbar = null;
        }
    }

    /** -1 is short, 0 long, a positive duration is milliseconds; -2 (indefinite) gets no timeout. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        // Example: 4000 waits 4000 ms, -1 waits 1500, and 0 or -5 wait 2750.
        int duration = LONG_DURATION_MS;
        if (record.duration > 0) {
            duration = record.duration;
        } else if (record.duration == -1) {
            duration = SHORT_DURATION_MS;
        }
        // Rescheduling the same record restarts its countdown instead of adding a second timer.
        mHandler.removeCallbacksAndMessages(record);
        mHandler.sendMessageDelayed(Message.obtain(mHandler, MSG_TIMEOUT, record), duration);
    }

    public void cancelTimeout(Callback callback) {
        // Unlike the Locked methods, this one takes the lock itself, and it only touches the
        // current record.
        synchronized (mLock) {
            if (isCurrentSnackbar(callback)) {
                mHandler.removeCallbacksAndMessages(mCurrentSnackbar);
            }
        }
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (mLock) {
            // A record that has already left both slots is ignored, so a stale timeout does
            // nothing.
            if (mCurrentSnackbar == record || mNextSnackbar == record) {
                cancelSnackbarLocked(record, 2);
            }
        }
    }
}
