/*
 * Checks that every bit of a mask is set in a flags value, and holds one shared volatile
 * reference.
 */
package com.brivono.fs.trframework;

import com.google.android.gms.internal.measurement.zzif;

public class FlagUtils {
    public static volatile zzif instance;

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
