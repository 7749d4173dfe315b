/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** Keeps the data set cache's jobs by id and their batches, which report once all their jobs are done. */
public class TaskScheduler {
    public static final String logTag = "TaskScheduler";
    public static final Map<Integer, MPDataSetCacheTask> tasks = new HashMap<>();
    private static TaskScheduler instance;
    public final Map<Long, TaskBatch> batches = new HashMap<>();

    public static TaskScheduler getInstance() { return instance; }
    public static void init(Context context) { if (instance == null) instance = new TaskScheduler(); }
    public static boolean isInitialized() { return instance != null; }

    public static class TaskBatch {
        public final Map<Integer, MPDataSetCacheTask> tasks = new HashMap<>();
        public CompletionListener completionListener;
    }

    public interface CompletionListener {
        void onAllTasksDone();
    }
}
