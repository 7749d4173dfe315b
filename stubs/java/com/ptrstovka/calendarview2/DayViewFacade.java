// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

/** What a decorator may change on the days it decorates. */
public class DayViewFacade {
    boolean daysDisabled;

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
