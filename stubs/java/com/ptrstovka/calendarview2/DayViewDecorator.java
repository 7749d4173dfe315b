// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

/** Decides which days it changes, and changes them through a DayViewFacade. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
