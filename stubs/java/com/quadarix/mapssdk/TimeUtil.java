/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Timestamps as the SDK writes them: UTC, to the second. */
public class TimeUtil {
    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String formatTimestamp(long seconds) { return format().format(new Date(seconds * 1000)); }
    public static String now() { return format().format(new Date()); }

    /** Milliseconds of a written timestamp, or 0 when it can't be read. */
    public static long parseTimestamp(String timestamp) {
        try {
            return timestamp == null ? 0L : format().parse(timestamp).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }
}
