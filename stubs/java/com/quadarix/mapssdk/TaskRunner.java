/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's threads: the main thread and one worker that runs posted and background work in turn. */
public class TaskRunner {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
    public static boolean isOnMainThread() { return isMainThread(); }
    public static boolean isOnLocationServiceThread() { return !isMainThread(); }
    public static void runInBackground(Runnable task) { worker.execute(task); }
    public static void post(Runnable task) { worker.execute(task); }
    public static void runOnMainThread(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }
}
