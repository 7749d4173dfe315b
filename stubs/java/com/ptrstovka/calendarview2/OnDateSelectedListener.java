// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

/** Told when the user picks or unpicks a day. */
public interface OnDateSelectedListener {
    void onDateSelected(CalendarView2 widget, CalendarDay date, boolean selected);
}
