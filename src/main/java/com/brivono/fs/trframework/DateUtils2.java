/*
 * Converts between calendar fields, epoch milliseconds and ISO-8601-style text, fixing the zone to
 * UTC in most methods. toIsoStringFromMillis fills a UTC calendar and hands it to toIsoString,
 * which checks the fields with validateDateParts and zero-pads them through ByteUtils2.
 * formatIsoMillis and parseIsoDate share the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' with a US
 * locale, and trimMillisToThreeDigits cuts longer fractions down to that width. formatDuration
 * renders elapsed time as hours, minutes and seconds.
 */
package com.brivono.fs.trframework;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils2 {
    public static String toIsoString(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1; the calendar's own zone is used and no
        // suffix is added, so 45 ms prints as .045 at the very end.
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);
        int milliSeconds = calendar.get(Calendar.MILLISECOND);
        validateDateParts(year, month, day, hours, minutes, seconds);
        StringBuffer sb = new StringBuffer();
        return sb.append(ByteUtils2.zeroPad(year, 4))
                .append('-')
                .append(ByteUtils2.zeroPad(month, 2))
                .append('-')
                .append(ByteUtils2.zeroPad(day, 2))
                .append('T')
                .append(ByteUtils2.zeroPad(hours, 2))
                .append(':')
                .append(ByteUtils2.zeroPad(minutes, 2))
                .append(':')
                .append(ByteUtils2.zeroPad(seconds, 2))
                .append('.')
                .append(ByteUtils2.zeroPad(milliSeconds, 3))
                .toString();
    }

    /**
     * Cuts a fraction ending in Z to three digits, e.g. ":09.1234567Z" becomes ":09.123Z";
     * fractions under three digits, ones without a trailing Z, strings without a dot and null are
     * returned unchanged.
     */
    public static String trimMillisToThreeDigits(String date) {
        try {
            int i = date.indexOf(".");
            if (i != -1) {
                String beforeFraction = date.substring(0, i);
                String afterFraction = date.substring(i + 1);
                if (afterFraction.endsWith("Z") && afterFraction.length() >= 4) {
                    String subFraction = afterFraction.substring(0, 3);
                    date = beforeFraction + "." + subFraction + "Z";
                }
            }
        } catch (Exception e) {
        }
        return date;
    }
    
    public static long toUtcMillis(int year, int month, int day, int hour, int minute) {
        // The calendar starts at the current time, so seconds and milliseconds are zeroed
        // explicitly; it is lenient, so month 13 rolls into January of the next year.
        java.util.Calendar cal = new GregorianCalendar();
        cal.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        cal.set(java.util.Calendar.YEAR, year);
        cal.set(java.util.Calendar.MONTH, month - 1);
        cal.set(java.util.Calendar.DAY_OF_MONTH, day);
        cal.set(java.util.Calendar.HOUR_OF_DAY, hour);
        cal.set(java.util.Calendar.MINUTE, minute);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Date date = cal.getTime();
        return date.getTime();
    }

    /**
     * Returns 946684800000, the UTC milliseconds at the start of the year 2000.
     */
    public static long epoch2000Millis() {
        java.util.Calendar cal = new GregorianCalendar();
        cal.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        cal.set(java.util.Calendar.YEAR, 2000);
        cal.set(java.util.Calendar.MONTH, 0);
        cal.set(java.util.Calendar.DAY_OF_MONTH, 1);
        cal.set(java.util.Calendar.HOUR_OF_DAY, 0);
        cal.set(java.util.Calendar.MINUTE, 0);
        cal.set(java.util.Calendar.SECOND, 0);
        cal.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Date date = cal.getTime();
        return date.getTime();
    }

    public static String toIsoStringFromMillis(long millisSince1970) {
        java.util.Calendar cal = new GregorianCalendar();
        cal.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Date date = new java.util.Date(millisSince1970);
        cal.setTime(date);
        return toIsoString(cal);
    }

    /**
     * Throws IllegalArgumentException at the first field out of range; day is checked only against
     * 1..31, not the month's length, and seconds may be -1 to skip its check.
     */
    public static void validateDateParts(int year, int month, int day, int hours, int minutes, int seconds) {
        if (year < 1 || year > 9999) {
            throw new IllegalArgumentException("year is out of bounds");
        }
        if (month < 1 || month > 12) {
            throw new IllegalArgumentException("month is out of bounds");
        }
        if (day < 1 || day > 31) {
            throw new IllegalArgumentException("day is out of bounds");
        }
        if (hours < 0 || hours > 23) {
            throw new IllegalArgumentException("hour is out of bounds");
        }
        if (minutes < 0 || minutes > 59) {
            throw new IllegalArgumentException("minute is out of bounds");
        }
        if (seconds != -1 && (seconds < 0 || seconds > 59)) {
            throw new IllegalArgumentException("second is out of bounds");
        }
    }

    /**
     * A null timestamp returns null; the Z is a literal appended to UTC output.
     */
    public static String formatIsoMillis(Long date) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        if (date != null) {
            return formatDate(new Date(date.longValue()), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", tz);
        }
        return null;
    }

    /**
     * A new SimpleDateFormat per call means no formatter instance is shared between threads; its
     * calendar uses the same zone as the formatter.
     */
    public static String formatDate(Date date, String formatString, TimeZone tz) {
        DateFormat formatter = new SimpleDateFormat(formatString, Locale.US);
        formatter.setTimeZone(tz);
        formatter.setCalendar(new GregorianCalendar(tz, Locale.US));
        return formatter.format(date);
    }

    /**
     * Returns null for null or for text that fails to parse; input must end in a literal Z and is
     * read as UTC.
     */
    public static Date parseIsoDate(String date) {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        String formatString = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        DateFormat formatter = null;
        if (date != null) {
            try {
                formatter = new SimpleDateFormat(formatString, Locale.US);
                formatter.setTimeZone(tz);
                formatter.setCalendar(new GregorianCalendar(tz, Locale.US));
                return formatter.parse(date);
            } catch (Exception e) {
            }
        }
        return null;
    }
    /**
     * Truncates to whole seconds: 3,723,000 ms is 3723 s, giving 01:02:03. Hours are not capped at
     * 24, and only hours keep a sign, so -3,661,000 ms prints -1:01:01.
     */
    public static String formatDuration(long durationMillis) {
        long durationSeconds = durationMillis / 1000;
        long hours = durationSeconds / 3600;
        long minutes = (durationSeconds % 3600) / 60;
        long seconds = durationSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", new Object[]{ Long.valueOf(hours), Long.valueOf(Math.abs(minutes)), Long.valueOf(Math.abs(seconds))});
    }
}
