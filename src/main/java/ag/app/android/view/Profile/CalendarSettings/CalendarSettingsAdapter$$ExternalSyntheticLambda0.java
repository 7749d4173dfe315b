package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.Model.User.Calendar.Calendar;

import android.view.View;

/**
 * A calendar row's click: it checks or unchecks the calendar, redraws the row and lets the screen recheck its
 * confirm button.
 */
public final class CalendarSettingsAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final CalendarSettingsAdapter adapter;
    public final Calendar calendar;
    public final int position;

    public CalendarSettingsAdapter$$ExternalSyntheticLambda0(CalendarSettingsAdapter adapter, Calendar calendar, int position) {
        this.adapter = adapter;
        this.calendar = calendar;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        calendar.setChecked(!calendar.isChecked());
        adapter.notifyItemChanged(position);
        adapter.listener.checkForMarkedCalendars();
    }
}
