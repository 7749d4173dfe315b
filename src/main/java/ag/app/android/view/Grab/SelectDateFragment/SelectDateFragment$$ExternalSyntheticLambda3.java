/*
 * Holds one object and serves two unrelated callbacks, each casting that object to the type it
 * needs. So only the method that matches the held object may be called, or the cast fails.
 * execute() asks the store for its active transport contexts and passes each one to the scheduler.
 * onDateSelected shows the tapped day as "dd MMMM" in the fragment's header, enables its Done
 * button, and moves the calendar to that day.
 */
package ag.app.android.view.Grab.SelectDateFragment;

import ag.app.android.Utils.DateUtils;

import android.text.Html;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.OnDateSelectedListener;

public final /* synthetic */ class SelectDateFragment$$ExternalSyntheticLambda3 implements SynchronizationGuard.CriticalSection, OnDateSelectedListener {
    public final /* synthetic */ Object mDeclaredMethod;

    public /* synthetic */ SelectDateFragment$$ExternalSyntheticLambda3(Object obj) {
        this.mDeclaredMethod = obj;
    }

    public Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.mDeclaredMethod;
        // If the store returns no active contexts, nothing is scheduled and null is still
        // returned.
        for (TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    public void onDateSelected(CalendarDay calendarDay, boolean z) {
        SelectDateFragment selectDateFragment = (SelectDateFragment) this.mDeclaredMethod;
        // Wrapping the text in "%s" returns the formatted day unchanged.
        String format = String.format("%s", DateUtils.formatDate(calendarDay.getDate(), "dd MMMM"));
        selectDateFragment.binding.toFromDate.setText(Html.fromHtml(format, 63));
        selectDateFragment.binding.calendarDoneButton.setEnabled(true);
        // Recentres the calendar on the tapped day, so a tap on a day in another month also
        // switches the month shown.
        selectDateFragment.binding.bookAStayCalendarView.setCurrentDate(calendarDay);
    }
}
