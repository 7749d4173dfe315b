/*
 * A click listener that picks its action from the int given at construction and casts the held
 * fragment to match. Id 0 moves a SelectDateFragment calendar forward one month and turns its back
 * arrow on; any other id hides the keyboard and opens the company state picker on a
 * RegistrationCardFragment. If the fragment passed in is not the type the id needs, the cast
 * throws ClassCastException.
 */
package ag.app.android.view.Grab.SelectDateFragment;

import ag.app.android.Model.User.State;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.GregorianCalendar;

public final /* synthetic */ class SelectDateFragment$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Fragment mDeclaredMethod;

    public /* synthetic */ SelectDateFragment$$ExternalSyntheticLambda1(Fragment fragment, int i) {
        this.$r8$classId = i;
        this.mDeclaredMethod = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                SelectDateFragment selectDateFragment = (SelectDateFragment) this.mDeclaredMethod;
                // Steps the month forward with a year rollover, so month 11 of year Y becomes
                // month 0 of year Y+1, and month 4 becomes month 5 of the same year. The day is
                // kept and the time is set to 12:30; a lenient GregorianCalendar rolls a day 31
                // that does not fit the new month into the month after.
                selectDateFragment.binding.bookAStayCalendarView.setCurrentDate(new GregorianCalendar(selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().month == 11 ? selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().year + 1 : selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().year, selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().month == 11 ? 0 : selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().month + 1, selectDateFragment.binding.bookAStayCalendarView.getCurrentDate().day, 12, 30));
                selectDateFragment.binding.leftArrow.setImageDrawable(Utils.getDrawable(selectDateFragment.getContext(), R.drawable.ic_sheet_arrow_left));
                selectDateFragment.binding.leftArrow.setEnabled(true);
                return;
            // Covers every id other than 0.
            default:
                RegistrationCardFragment registrationCardFragment = (RegistrationCardFragment) this.mDeclaredMethod;
                Utils.hideKeyboard(registrationCardFragment.getActivity());
                registrationCardFragment.openStateFragment(State.Contexts.CompanyState.name());
                return;
        }
    }
}
