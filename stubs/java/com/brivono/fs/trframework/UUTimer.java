/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** Named timers on the main thread: one a name, replaced when scheduled again, cancelled by name. */
public class UUTimer {
    private static final HashMap<String, UUTimer> active = new HashMap<>();

    public final String id;
    public final long interval;
    public final boolean repeats;
    public final Object userInfo;
    private final TimerDelegate delegate;
    private final Runnable fire;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UUTimer(String id, long interval, boolean repeats, Object userInfo, TimerDelegate delegate) {
        this.id = id;
        this.interval = interval;
        this.repeats = repeats;
        this.userInfo = userInfo;
        this.delegate = delegate;
        this.fire = this::fire;
    }

    private void fire() {
        synchronized (active) {
            if (active.get(id) != this) {
                return;
            }
            if (!repeats) {
                active.remove(id);
            }
        }
        if (repeats) {
            handler.postDelayed(fire, interval);
        }
        delegate.onTimer();
    }

    /** Starts this timer under its name, cancelling the one that had it. */
    public UUTimer h() {
        a(id);
        synchronized (active) {
            active.put(id, this);
        }
        handler.postDelayed(fire, interval);
        return this;
    }

    /** Cancels the timer of this name, if any. */
    public static void a(String id) {
        UUTimer timer;
        synchronized (active) {
            timer = active.remove(id);
        }
        if (timer != null) {
            timer.handler.removeCallbacks(timer.fire);
        }
    }

    /** Runs the delegate once after the delay, under the name. */
    public static UUTimer a(String id, long delayMs, Object userInfo, TimerDelegate delegate) {
        return new UUTimer(id, delayMs, false, userInfo, delegate).h();
    }

    /** The timer of this name that is still to fire, or null. */
    public static UUTimer b(String id) {
        synchronized (active) {
            return active.get(id);
        }
    }

    public interface TimerDelegate {
        void onTimer();
    }
}
