/*
 * Shows a bottom-sheet calendar where the user picks an arrival-to-departure range and hands the
 * choice back through IDateFilterSheetFragment. newInstance saves the start and end dates in
 * UserDb under "FromDate" and "ToDate" rather than in the arguments bundle. onCreateView reads
 * them back, binds the views and sets today as the earliest selectable day. It then wires
 * listeners that keep the month title, the back arrow, the prompt text and the Done button in step
 * with the calendar, and finally preselects the stored range when both dates exist. The host must
 * set iDateFilterSheetFragment before the sheet is cancelled or Done is tapped, since both call it
 * directly.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayCalendarDialogBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.NavBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;
import com.ptrstovka.calendarview2.DayViewDecorator;
import com.ptrstovka.calendarview2.DayViewFacade;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class DateFilterSheetFragment extends BaseSheetFragment {

    //<editor-fold desc="Injected Dependencies">
    @Inject
    public UserDb userDb;
    @Inject
    public FontProvider fontProvider;
    //</editor-fold>

    public BookAStayCalendarDialogBinding binding;
    /**
     * Host callback for the sheet's outcome; this class only reads it and never assigns it.
     */
    public IDateFilterSheetFragment iDateFilterSheetFragment;
    /**
     * Filled in onCreateView from the default display; only heightPixels is used, to size the
     * sheet's root view.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * onSlideDown is called from onCancel, so it reports a dismissal without Done; onDoneClicked
     * carries the calendar's selection.
     */
    public interface IDateFilterSheetFragment {
        void onSlideDown();

        /**
         * Receives getSelectedDates() as it stands when Done is tapped; Done is only enabled after
         * a range of at least two days.
         */
        void onDoneClicked(List<CalendarDay> dates);
    }

    public DateFilterSheetFragment() {
    }

    /**
     * The dates pass through the shared UserDb store, not the Bundle. The empty Bundle still
     * matters: onCreateView reads the stored dates only when getArguments() is non-null, and this
     * factory always sets it.
     */
    public static DateFilterSheetFragment newInstance(UserDb userDb, Date fromDate, Date toDate) {
        Bundle args = new Bundle();
        userDb.storeDate("FromDate", fromDate);
        userDb.storeDate("ToDate", toDate);
        DateFilterSheetFragment fragment = new DateFilterSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigns DialogAnimation to the dialog window's attributes so the sheet's enter and exit
        // use that style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Tells the host the sheet was closed without confirming dates.
        iDateFilterSheetFragment.onSlideDown();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tags the support context with the Date sub-feature each time the sheet resumes.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Date.name());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the app's bottom-sheet theme; setDismissWithAnimation makes dismiss slide the sheet
        // down through the bottom-sheet behaviour.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);
        dialog.setDismissWithAnimation(true);
        dialog.setOnShowListener(dialogInterface -> {

        });
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and i always holds the ID being checked, so
        // the exception at the end names the first missing view. calendar_drag, nav_bar and
        // right_arrow are only checked for presence and are not kept in the binding.
        View view = inflater.inflate(R.layout.book_a_stay_calendar_dialog, container, false);
        int i = R.id.book_a_stay_calendar_view;
        CalendarView2 bookAStayCalendarView = (CalendarView2) ViewBindings.findChildViewById(view, R.id.book_a_stay_calendar_view);
        if (bookAStayCalendarView != null) {
            i = R.id.calendar_done_button;
            AgButton calendarDoneButton = (AgButton) ViewBindings.findChildViewById(view, R.id.calendar_done_button);
            if (calendarDoneButton != null) {
                i = R.id.calendar_drag;
                if (ViewBindings.findChildViewById(view, R.id.calendar_drag) != null) {
                    i = R.id.left_arrow;
                    ImageView leftArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.left_arrow);
                    if (leftArrow != null) {
                        i = R.id.left_arrow_btn;
                        RelativeLayout leftArrowBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.left_arrow_btn);
                        if (leftArrowBtn != null) {
                            i = R.id.monthView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.monthView);
                            if (textView != null) {
                                i = R.id.nav_bar;
                                if (((NavBar) ViewBindings.findChildViewById(view, R.id.nav_bar)) != null) {
                                    i = R.id.right_arrow;
                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.right_arrow)) != null) {
                                        i = R.id.right_arrow_btn;
                                        RelativeLayout rightArrowBtn = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.right_arrow_btn);
                                        if (rightArrowBtn != null) {
                                            i = R.id.to_from_date;
                                            TextView toFromDate = (TextView) ViewBindings.findChildViewById(view, R.id.to_from_date);
                                            if (toFromDate != null) {
                                                binding = new BookAStayCalendarDialogBinding((ConstraintLayout) view, bookAStayCalendarView, calendarDoneButton, leftArrow, leftArrowBtn, textView, rightArrowBtn, toFromDate);
                                                // Dependencies come from the application component
                                                // here and replace the injected fields;
                                                // getActivity() must be non-null, so this needs the
                                                // fragment to be attached.
                                                DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
                                                fontProvider = component.fontProvider.get();
                                                userDb = component.userDbProvider.get();
                                                ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                                                // Gives the root view the full display height and
                                                // matching width, so the sheet's content fills the
                                                // screen.
                                                int height = displayMetrics.heightPixels;
                                                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                                // Passes the current selection to the host; this
                                                // assumes the host callback is already set.
                                                binding.calendarDoneButton.setOnClickListener(view1 -> {
                                                    iDateFilterSheetFragment.onDoneClicked(binding.bookAStayCalendarView.getSelectedDates());
                                                });
                                                binding.leftArrowBtn.setOnClickListener(view1 -> {
                                                    binding.bookAStayCalendarView.goToPrevious();
                                                });

                                                binding.rightArrowBtn.setOnClickListener(view1 -> {
                                                    binding.bookAStayCalendarView.goToNext();
                                                });
                                                // Stays null when the fragment has no arguments, as
                                                // with the bare constructor, and then no range is
                                                // preselected.
                                                Date fromDate = null;
                                                Date toDate = null;
                                                if (getArguments() != null) {
                                                    fromDate = userDb.getDate("FromDate");
                                                    toDate = userDb.getDate("ToDate");
                                                }

                                                // Both header texts, the prompt and the month title,
                                                // get the same bold font.
                                                fontProvider.setFont(binding.toFromDate, "Poppins-Bold");
                                                fontProvider.setFont(binding.monthView, "Poppins-Bold");

                                                // Hides the calendar's own top bar because the
                                                // layout supplies its own month title and arrow
                                                // buttons; days from neighbouring months cannot be
                                                // clicked.
                                                binding.bookAStayCalendarView.setTopbarVisible(false);
                                                binding.bookAStayCalendarView.setAllowClickDaysOutsideCurrentMonth(false);
                                                binding.bookAStayCalendarView.setCurrentDate(new Date());
                                                // Minimum date is today, so earlier days cannot be
                                                // chosen; no maximum is set here.
                                                CalendarView2.StateBuilder calendar_setup = binding.bookAStayCalendarView.state().edit();
                                                calendar_setup.setMinimumDate(CalendarDay.from(new Date()));
                                                calendar_setup.commit();
                                                binding.bookAStayCalendarView.setTileHeightDp(45);
                                                binding.bookAStayCalendarView.setTileWidthDp(45);
                                                binding.bookAStayCalendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayAppearance);
                                                binding.bookAStayCalendarView.setDateTextAppearance(R.style.CalendarDateAppearance);
                                                // Range selection mode
                                                binding.bookAStayCalendarView.setSelectionMode(3);
                                                // Disables the days outside the selectable range
                                                binding.bookAStayCalendarView.addDecorators(new DayViewDecorator() {
                                                    @Override
                                                    public boolean shouldDecorate(CalendarDay day) {
                                                        // Checked for each day drawn: with today as the
                                                        // minimum, yesterday falls outside min..max and is
                                                        // drawn disabled.
                                                        CalendarDay min = binding.bookAStayCalendarView.getMinimumDate();
                                                        CalendarDay max = binding.bookAStayCalendarView.getMaximumDate();
                                                        return !day.isInRange(min, max);
                                                    }

                                                    @Override
                                                    public void decorate(DayViewFacade view) {
                                                        view.setDaysDisabled(true);
                                                    }
                                                });
                                                // The month title starts from the calendar's current
                                                // date, which was just set to today.
                                                setMonthText(binding.bookAStayCalendarView.getCurrentDate().month, Integer.toString(binding.bookAStayCalendarView.getCurrentDate().year));
                                                // Prompt asking for the arrival date, lowercased;
                                                // kept so the date listener can restore it whenever
                                                // the selection is not exactly one day.
                                                final String selectText = Utils.getString(getContext(), R.string.bookAStay_selectSomeDate, getString(R.string.registrationCard_arrival)).toLowerCase();
                                                setTopText(selectText);
                                                // Current date and minimum both come from today, so
                                                // on opening the months match and the back arrow
                                                // starts greyed and disabled; only the month is
                                                // compared here.
                                                if (binding.bookAStayCalendarView.getCurrentDate().month == binding.bookAStayCalendarView.getMinimumDate().month) {
                                                    binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
                                                    binding.leftArrow.setEnabled(false);
                                                }
                                                // Nothing is selected yet, because the stored range
                                                // is applied last, so Done starts disabled; only the
                                                // range listener turns it on.
                                                if (binding.bookAStayCalendarView.getSelectedDates().size() <= 1) {
                                                    binding.calendarDoneButton.setEnabled(false);
                                                }
                                                // On each page change the title is updated. The back
                                                // arrow is disabled when the shown month and year
                                                // equal the minimum's, e.g. returning to the current
                                                // month. Otherwise it is re-enabled, and its
                                                // drawable is swapped only if it was disabled, so it
                                                // is not reset on every page.
                                                binding.bookAStayCalendarView.setOnMonthChangedListener((widget, date) -> {
                                                    setMonthText(date.month, Integer.toString(date.year));
                                                    if (date.month == binding.bookAStayCalendarView.getMinimumDate().month && date.year == binding.bookAStayCalendarView.getMinimumDate().year) {
                                                        binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
                                                        binding.leftArrow.setEnabled(false);
                                                    } else if (!binding.leftArrow.isEnabled()) {
                                                        binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey_enabled));
                                                        binding.leftArrow.setEnabled(true);
                                                    }
                                                });
                                                // Any single-day change disables Done, whatever the
                                                // selection size.
                                                binding.bookAStayCalendarView.setOnDateChangedListener((widget, date, selected) -> {
                                                    // With one date picked the departure is asked for, otherwise the arrival
                                                    if (widget.getSelectedDates().size() == 1) {
                                                        String via = getString(R.string.registrationCard_departure);
                                                        setTopText(Utils.getString(getContext(), R.string.bookAStay_selectSomeDate, via).toLowerCase());
                                                    } else {
                                                        setTopText(selectText);
                                                    }
                                                    binding.calendarDoneButton.setEnabled(false);
                                                });

                                                // dates holds every day of the picked range, e.g.
                                                // the 3rd to the 5th gives three entries, so Done
                                                // turns on; fewer than two keeps it off.
                                                binding.bookAStayCalendarView.setOnRangeSelectedListener((widget, dates) -> {
                                                    if (dates.size() >= 2)
                                                        binding.calendarDoneButton.setEnabled(true);
                                                    else
                                                        binding.calendarDoneButton.setEnabled(false);
                                                });

                                                // Applied after all listeners are attached, and only
                                                // when both stored dates exist.
                                                if (fromDate != null && toDate != null) {
                                                    binding.bookAStayCalendarView.selectRange(CalendarDay.from(fromDate), CalendarDay.from(toDate));
                                                }
                                                return view;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i names that view's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * position is the calendar's zero-based month index, so 0 shows the January string formatted
     * with year, e.g. month 2 with "2030" uses bookAStay_march_year. Values outside 0 to 11 leave
     * the title unchanged.
     */
    public void setMonthText(int position, String year) {
        switch (position) {
            case 0:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_january_year, year));
                break;
            case 1:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_february_year, year));
                break;
            case 2:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_march_year, year));
                break;
            case 3:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_april_year, year));
                break;
            case 4:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_may_year, year));
                break;
            case 5:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_june_year, year));
                break;
            case 6:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_july_year, year));
                break;
            case 7:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_august_year, year));
                break;
            case 8:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_september_year, year));
                break;
            case 9:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_october_year, year));
                break;
            case 10:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_november_year, year));
                break;
            case 11:
                binding.monthView.setText(Utils.getString(getContext(), R.string.bookAStay_december_year, year));
                break;
        }
    }

    /**
     * Sets the prompt line above the calendar.
     */
    public void setTopText(String text) {
        binding.toFromDate.setText(text);
    }
}
