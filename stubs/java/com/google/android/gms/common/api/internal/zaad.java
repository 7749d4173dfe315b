package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in: a class from inside Google Play services (play-services-base) under its shrunk name,
 * which keeps the pending results and task sources of an API connection. The chat handler, in its
 * second role as a task's completion listener, drops its source from the set (zab), which the served
 * class keeps private; here the set is open to it. It takes the served class's binary name; nothing
 * in the app opens a Play services API connection, which is what uses the served one.
 */
public final class zaad {
    public final Map<TaskCompletionSource<?>, Boolean> zab = Collections.synchronizedMap(new WeakHashMap<>());
}
