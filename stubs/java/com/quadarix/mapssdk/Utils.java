/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

public class Utils {
    public static <T> void addListener(List<T> listeners, T listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
    public static <T> List<T> copyList(List<T> list) { return list == null ? null : new ArrayList<>(list); }
    public static boolean isNullOrEmpty(List<?> list) { return list == null || list.isEmpty(); }
    public static boolean isNullOrEmpty(java.util.Map<?, ?> map) { return map == null || map.isEmpty(); }
}
