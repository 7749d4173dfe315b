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

/** The SDK's threads: main, a data thread, a serial thread and a pool of workers. */
public class TaskDispatcher {
    private static TaskDispatcher instance = new TaskDispatcher();
    private final ExecutorService data = Executors.newSingleThreadExecutor();
    private final ExecutorService serial = Executors.newSingleThreadExecutor();
    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static TaskDispatcher getInstance() { return instance; }
    public static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
    public static void runOnMainThread(Runnable task) { new Handler(Looper.getMainLooper()).post(task); }
    public static void runOnDataThread(Runnable task) { instance.data.execute(task); }
    public static void runOnSerialThread(Runnable task) { instance.serial.execute(task); }
    public static void runOnWorkerThread(Runnable task) { instance.workers.execute(task); }

    /** Stops the threads; a new dispatcher takes their place for a later start of the SDK. */
    public void shutdown() {
        data.shutdown();
        serial.shutdown();
        workers.shutdown();
        instance = new TaskDispatcher();
    }
}
