// Stand-in for the CalendarView2 library (com.ptrstovka.calendarview2), which no registry serves: only the members the app calls.
package com.ptrstovka.calendarview2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A month of days in rows of seven. Days before the minimum date, and days a decorator disables, can't be picked.
 * In single mode a tap picks one day; in range mode the first tap picks the start and the second the end, and the
 * range listener gets every day between.
 */
public class CalendarView2 extends LinearLayout {
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_RANGE = 3;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selected = new ArrayList<>();
    private CalendarDay current = CalendarDay.from(new Date());
    private CalendarDay minimumDate, maximumDate;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int tileHeightDp = 40, tileWidthDp = 40, dateTextAppearance, weekDayTextAppearance;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private OnRangeSelectedListener rangeListener;

    public CalendarView2(Context context) {
        this(context, null);
    }

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        render();
    }

    /** The limits as they stand; edit() changes them. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimum = minimumDate;

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            render();
        }
    }

    public State state() {
        return new State();
    }

    public CalendarDay getMinimumDate() {
        return minimumDate;
    }

    public CalendarDay getMaximumDate() {
        return maximumDate;
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return new CalendarDay(current.year, current.month, 1);
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void setCurrentDate(Calendar calendar) {
        setCurrentDate(calendar.getTime());
    }

    /** Shows the day's month; the month listener hears of it when that is another month. */
    public void setCurrentDate(CalendarDay day) {
        boolean otherMonth = day.year != current.year || day.month != current.month;
        current = day;
        render();
        if (otherMonth && monthListener != null) monthListener.onMonthChanged(this, getCurrentDate());
    }

    public CalendarDay getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(selected.size() - 1);
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public void setSelectedDate(CalendarDay day) {
        selected.clear();
        if (day != null) selected.add(day);
        render();
    }

    /** Picks every day from first to last, as a user's two taps would. */
    public void selectRange(CalendarDay first, CalendarDay last) {
        selected.clear();
        selected.addAll(daysBetween(first, last));
        render();
        if (rangeListener != null) rangeListener.onRangeSelected(this, getSelectedDates());
    }

    public void goToPrevious() {
        moveMonth(-1);
    }

    public void goToNext() {
        moveMonth(1);
    }

    public void addDecorators(DayViewDecorator... added) {
        Collections.addAll(decorators, added);
        render();
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        selected.clear();
        render();
    }

    public void setTopbarVisible(boolean visible) {
        // This stand-in draws no top bar; the app shows its own month and arrows.
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean allow) {
        // Only the days of the month shown are drawn, so there are no outside days to click.
    }

    public void setTileHeightDp(int dp) {
        tileHeightDp = dp;
        render();
    }

    public void setTileWidthDp(int dp) {
        tileWidthDp = dp;
        render();
    }

    public void setDateTextAppearance(int resId) {
        dateTextAppearance = resId;
        render();
    }

    public void setWeekDayTextAppearance(int resId) {
        weekDayTextAppearance = resId;
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** The same listeners without the view, as the arrival-date sheet gives them. */
    public interface OnDayChanged {
        void onDateSelected(CalendarDay date, boolean selected);
    }

    public interface OnMonthShown {
        void onMonthChanged(CalendarDay date);
    }

    public void setOnDateChangedListener(OnDayChanged listener) {
        dateListener = (widget, date, selected) -> listener.onDateSelected(date, selected);
    }

    public void setOnMonthChangedListener(OnMonthShown listener) {
        monthListener = (widget, date) -> listener.onMonthChanged(date);
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        rangeListener = listener;
    }

    private void moveMonth(int by) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(current.year, current.month, 1);
        calendar.add(Calendar.MONTH, by);
        setCurrentDate(CalendarDay.from(calendar.getTime()));
    }

    private static List<CalendarDay> daysBetween(CalendarDay first, CalendarDay last) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(first.getDate());
        for (CalendarDay day = first; day.compareTo(last) <= 0; day = CalendarDay.from(calendar.getTime())) {
            days.add(day);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private boolean isEnabled(CalendarDay day) {
        if (!day.isInRange(minimumDate, maximumDate)) return false;
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                if (facade.daysDisabled) return false;
            }
        }
        return true;
    }

    private void onDayClicked(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_RANGE && selected.size() == 1 && day.compareTo(selected.get(0)) > 0) {
            CalendarDay first = selected.get(0);
            selected.clear();
            selected.addAll(daysBetween(first, day));
            render();
            if (dateListener != null) dateListener.onDateSelected(this, day, true);
            if (rangeListener != null) rangeListener.onRangeSelected(this, getSelectedDates());
            return;
        }
        selected.clear();
        selected.add(day);
        render();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    private void render() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams tile = new LinearLayout.LayoutParams((int) (tileWidthDp * density), (int) (tileHeightDp * density));
        // Weeks here always start on Sunday and use fixed English one-letter labels, unlike the
        // library, which takes the first day of the week and the weekday names from its settings
        // and the locale.
        String[] weekDays = {"S", "M", "T", "W", "T", "F", "S"};
        LinearLayout header = new LinearLayout(getContext());
        for (String weekDay : weekDays) {
            TextView text = cell(weekDay, weekDayTextAppearance);
            header.addView(text, tile);
        }
        addView(header);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(current.year, current.month, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < leading + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            if (i < leading) {
                row.addView(cell("", 0), tile);
                continue;
            }
            CalendarDay day = new CalendarDay(current.year, current.month, i - leading + 1);
            TextView text = cell(String.valueOf(day.day), dateTextAppearance);
            boolean enabled = isEnabled(day);
            text.setEnabled(enabled);
            if (!enabled) text.setTextColor(Color.LTGRAY);
            if (selected.contains(day)) {
                text.setBackgroundColor(Color.rgb(0x33, 0x66, 0xCC));
                text.setTextColor(Color.WHITE);
            }
            if (enabled) text.setOnClickListener(view -> onDayClicked(day));
            row.addView(text, tile);
        }
    }

    private TextView cell(String label, int textAppearance) {
        TextView text = new TextView(getContext());
        if (textAppearance != 0) text.setTextAppearance(textAppearance);
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        return text;
    }
}
