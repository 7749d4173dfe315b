// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

/** Told when another month is shown. */
public interface OnMonthChangedListener {
    void onMonthChanged(CalendarView2 widget, CalendarDay date);
}
