/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of the data set cache's jobs. The stand-in has no download jobs: a batch that runs starts, finishes at
 * once and tells its listeners so.
 */
public class ScopingTaskBatch {
    private final List<MPDataSetCacheTaskListener> listeners = new ArrayList<>();
    public MPDataSetCacheTaskStatus status = MPDataSetCacheTaskStatus.READY;

    public void addStatusListener(MPDataSetCacheTaskListener listener) { listeners.add(listener); }

    public void execute(Runnable onStart, Runnable onDone) {
        if (onStart != null) onStart.run();
        status = MPDataSetCacheTaskStatus.FINISHED;
        for (MPDataSetCacheTaskListener listener : new ArrayList<>(listeners)) listener.onTaskStatusChanged(status);
        if (onDone != null) onDone.run();
    }
}
