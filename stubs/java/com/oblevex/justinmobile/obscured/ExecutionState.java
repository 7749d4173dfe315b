// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import java.util.EnumSet;
import java.util.Set;

/** Which of the SDK's tasks are running; one runs at a time. */
public final class ExecutionState {
    public enum Task {
        BLE
    }

    private static final Set<Task> executing = EnumSet.noneOf(Task.class);

    private ExecutionState() {
    }

    public static synchronized boolean isExecuting() {
        return !executing.isEmpty();
    }

    public static synchronized void setExecuting(Task task, boolean running) {
        if (running) {
            executing.add(task);
        } else {
            executing.remove(task);
        }
    }
}
