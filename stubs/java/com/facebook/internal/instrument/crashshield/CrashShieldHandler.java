/*
 * Stand-in for the Facebook SDK's crash shield (Facebook is a sign-in and analytics service, not rebuilt
 * here): it keeps the classes whose code threw, which then count as crashing and are skipped.
 */
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashShieldHandler {
    private static final Set<Object> crashing = Collections.synchronizedSet(new HashSet<>());

    private CrashShieldHandler() {
    }

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable e, Object o) {
        crashing.add(o);
    }
}
