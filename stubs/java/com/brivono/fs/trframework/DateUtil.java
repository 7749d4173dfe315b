/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.Calendar;
import java.util.Locale;

/** Texts of a time and of a duration, for the scanner's log. */
public final class DateUtil {
    public static String formatCalendar(Calendar calendar) {
        return String.format(Locale.US, "%tFT%<tT", calendar);
    }

    public static String formatDuration(long millis) {
        return String.format(Locale.US, "%.3f s", millis / 1000.0);
    }
}
