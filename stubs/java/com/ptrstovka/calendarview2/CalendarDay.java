// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

import java.util.Calendar;
import java.util.Date;

/** One day of the calendar; month counts from 0 as in java.util.Calendar. */
public final class CalendarDay implements Comparable<CalendarDay> {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** Whether the day lies between min and max, both included; a null limit is open. */
    public boolean isInRange(CalendarDay min, CalendarDay max) {
        return (min == null || compareTo(min) >= 0) && (max == null || compareTo(max) <= 0);
    }

    @Override
    public int compareTo(CalendarDay other) {
        return Integer.compare(year * 400 + month * 32 + day, other.year * 400 + other.month * 32 + other.day);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDay && compareTo((CalendarDay) other) == 0;
    }

    @Override
    public int hashCode() {
        return year * 400 + month * 32 + day;
    }
}
