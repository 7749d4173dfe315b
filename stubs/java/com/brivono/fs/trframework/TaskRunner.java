/*
 * Stand-in for a part of the bundled SDK in com.brivono.fs.trframework that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.Looper;

/** Runs a piece of work on the main thread: at once when called there, else posted to it. */
public final class TaskRunner {
    public static void run(TaskRunnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task::run);
        }
    }

    public interface TaskRunnable {
        void run();
    }
}
