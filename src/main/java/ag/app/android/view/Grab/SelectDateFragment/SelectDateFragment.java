/*
 * Shows a full-height bottom-sheet calendar that lets the user pick one arrival or departure day.
 * newInstance stores the date context, the title texts and the colour as arguments. onCreateView
 * reads the stored arrival date and uses it to preselect a day and set the earliest day that can
 * be picked. Arrow buttons and a month listener move the shown month and grey out the back arrow
 * at the minimum month. Done hands the selected day and the date context to iDateSelectListener,
 * then dismisses the sheet.
 */
package ag.app.android.view.Grab.SelectDateFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CalendarDialogFragmentBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ptrstovka.calendarview2.CalendarDay;
import com.ptrstovka.calendarview2.CalendarView2;
import com.ptrstovka.calendarview2.DayViewDecorator;
import com.ptrstovka.calendarview2.DayViewFacade;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SelectDateFragment extends BaseSheetFragment {

    /**
     * Set in onCreateView; the click and calendar listeners all read views through it.
     */
    public CalendarDialogFragmentBinding binding;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public UserDb userDb;

    /**
     * Must be set before Done is tapped and must be a GrabDetermineBookingFragment, because the
     * Done handler casts it to that class.
     */
    public DateSelectListener iDateSelectListener;

    /**
     * Filled with the screen size in onCreateView, then read by the show listener to set the peek
     * height, so the view must be created before the sheet is shown.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    /**
     * Arguments are read later under the keys "DateContextKey", "TitleKey", "SubTitleKey" and
     * "HotelColorKey"; the date context is expected to be "Arrival" or "Departure".
     */
    public static SelectDateFragment newInstance(String dateContext, String titleContext,
                                                 String subTitleContext, String hotelColor) {
        SelectDateFragment fragment = new SelectDateFragment();
        Bundle args = new Bundle();
        args.putString("DateContextKey", dateContext);
        args.putString("TitleKey", titleContext);
        args.putString("SubTitleKey", subTitleContext);
        args.putString("HotelColorKey", hotelColor);
        fragment.setArguments(args);
        return fragment;
    }

    public SelectDateFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is not null here because onCreateDialog has already built the dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog d = new BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme);
        d.setDismissWithAnimation(true);
        d.setOnShowListener(dialog -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // The peek height equals the full screen height, and together with STATE_EXPANDED the
            // sheet opens fully rather than half-way.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(displayMetrics.heightPixels); //setting height of sheet here
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        });
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalendarDialogFragmentBinding.inflate(inflater, container, false);
        // The fields are filled from the application component here, so the dependencies exist
        // before any view setup uses them.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        userDb = component.userDbProvider.get();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Pins the root to the full screen height, matching the peek height set in the show
        // listener.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));

        fontProvider.setFont(binding.toFromDate, "Poppins-Bold");
        fontProvider.setFont(binding.monthView, "Poppins-Bold");
        fontProvider.setFont(binding.calendarDoneButton, "Poppins-Bold");
        binding.selectDateNavbar.hideLeftActionIcon();

        // The header title and subtitle change only when the matching argument is present.
        if ((getArguments() != null ? getArguments().getString("TitleKey") : null) != null) {
            binding.selectDateNavbar.setActivityTitleHeader(getArguments() != null ? getArguments().getString("TitleKey") : null);
        }

        if ((getArguments() != null ? getArguments().getString("SubTitleKey") : null) != null) {
            binding.selectDateNavbar.setActivityTitleBody(getArguments() != null ? getArguments().getString("SubTitleKey") : null);
        }

        binding.leftArrowBtn.setOnClickListener(v -> {
            // Steps one month back with a year rollover: month 0 of year Y becomes month 11 of
            // year Y-1. The time is set to 15:29 and the day is kept.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(binding.bookAStayCalendarView.getCurrentDate().month == 0 ? binding.bookAStayCalendarView.getCurrentDate().year - 1 : binding.bookAStayCalendarView.getCurrentDate().year, binding.bookAStayCalendarView.getCurrentDate().month == 0 ? 11 : binding.bookAStayCalendarView.getCurrentDate().month - 1, binding.bookAStayCalendarView.getCurrentDate().day, 15, 29);
            binding.bookAStayCalendarView.setCurrentDate(gregorianCalendar);

            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
            // Turns the back arrow off after each step back; the month listener below sets the
            // arrow again from the minimum date whenever it fires.
            binding.leftArrow.setEnabled(false);
        });
        binding.rightArrowBtn.setOnClickListener(v -> {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(binding.bookAStayCalendarView.getCurrentDate().month == 11 ? binding.bookAStayCalendarView.getCurrentDate().year + 1 : binding.bookAStayCalendarView.getCurrentDate().year, binding.bookAStayCalendarView.getCurrentDate().month == 11 ? 0 : binding.bookAStayCalendarView.getCurrentDate().month + 1, binding.bookAStayCalendarView.getCurrentDate().day, 12, 30);
            binding.bookAStayCalendarView.setCurrentDate(gregorianCalendar);

            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
            // Moving forward always leaves at least one earlier month, so the back arrow is turned
            // on.
            binding.leftArrow.setEnabled(true);
        });

        binding.calendarDoneButton.setOnClickListener(v -> {
            CalendarDay calendarDay = binding.bookAStayCalendarView.getSelectedDate();
            ((GrabDetermineBookingFragment) iDateSelectListener).onDoneClicked(calendarDay, getArguments() != null ? getArguments().getString("DateContextKey") : null);
            dismiss();
        });

        // Done stays disabled until a day is preselected below or tapped by the user.
        binding.calendarDoneButton.setEnabled(false);

        binding.calendarDoneButton.setButtonText(Utils.getString(getContext(), R.string.grab_selectDate));
        binding.bookAStayCalendarView.setTopbarVisible(false);
        binding.bookAStayCalendarView.setAllowClickDaysOutsideCurrentMonth(false);
        try {
            // The stored arrival date is read whenever arguments exist, whatever the date context
            // is.
            Date arrivalDate = getArguments() != null ? userDb.getDate("ArrivalDateKey") : null;
            String dateContext = getArguments() != null ? getArguments().getString("DateContextKey") : null;
            // Starts the view on the current month; setting a selected date below does not change
            // this.
            binding.bookAStayCalendarView.setCurrentDate(new Date());
            if (arrivalDate != null && dateContext != null) {
                // Arrival preselects the stored arrival day and blocks days before today.
                if (dateContext.equals("Arrival")) {
                    setTopText(arrivalDate);
                    binding.bookAStayCalendarView.setSelectedDate(CalendarDay.from(arrivalDate));
                    binding.bookAStayCalendarView.state().edit()
                            .setMinimumDate(CalendarDay.from(new Date()))
                            .commit();
                    binding.calendarDoneButton.setEnabled(true);
                } else if (dateContext.equals("Departure")) {
                    // Departure preselects the day after arrival and blocks any earlier day. For
                    // example, arrival on the 10th gives a preselected departure on the 11th, and
                    // the 10th cannot be picked.
                    DateTime departureDate = new DateTime(arrivalDate).plusDays(1);
                    binding.bookAStayCalendarView.setSelectedDate(CalendarDay.from(departureDate.toDate()));
                    binding.bookAStayCalendarView.state().edit()
                            .setMinimumDate(CalendarDay.from(departureDate.toDate()))
                            .commit();
                    binding.calendarDoneButton.setEnabled(true);
                    setTopText(departureDate.toDate());
                }
            } else {
                // Without a stored arrival or a date context, only days before today are blocked,
                // nothing is preselected, and Done stays disabled. A date context other than the
                // two names sets no minimum date.
                binding.bookAStayCalendarView.state().edit()
                        .setMinimumDate(CalendarDay.from(new Date()))
                        .commit();
            }
        } catch (Exception e) {
            // Any failure while reading or applying dates is only printed, and the rest of the
            // setup still runs.
            e.printStackTrace();
        }
        binding.bookAStayCalendarView.setTileHeightDp(45);
        binding.bookAStayCalendarView.setTileWidthDp(45);
        binding.bookAStayCalendarView.setWeekDayTextAppearance(R.style.CalendarWeekdayAppearance);
        binding.bookAStayCalendarView.setDateTextAppearance(R.style.CalendarDateAppearance);
        binding.bookAStayCalendarView.setSelectionMode(CalendarView2.SELECTION_MODE_SINGLE);
        // shouldDecorate returns false for every day, so this decorator never changes a day.
        binding.bookAStayCalendarView.addDecorators(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {

            }
        });
        setMonthText(binding.bookAStayCalendarView.getCurrentDate().month, Integer.toString(binding.bookAStayCalendarView.getCurrentDate().year));

        // On first display, the back arrow is greyed out when the shown month number equals the
        // minimum date's month number; the year is not checked here.
        if (binding.bookAStayCalendarView.getCurrentDate().month == binding.bookAStayCalendarView.getMinimumDate().month) {
            binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
            binding.leftArrow.setEnabled(false);
        }
        binding.bookAStayCalendarView.setOnMonthChangedListener(date -> {
            setMonthText(date.month, Integer.toString(date.year));
            // Checks both month and year, so the back arrow is off only when the minimum month is
            // shown and on for every later month.
            if (binding.bookAStayCalendarView.getCurrentDate().month == binding.bookAStayCalendarView.getMinimumDate().month
                    && binding.bookAStayCalendarView.getCurrentDate().year == binding.bookAStayCalendarView.getMinimumDate().year) {
                binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_arrow_left_grey));
                binding.leftArrow.setEnabled(false);
            } else {
                binding.leftArrow.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_sheet_arrow_left));
                binding.leftArrow.setEnabled(true);
            }
        });
        // A tapped day updates the header, enables Done, and moves the calendar to that day's
        // month.
        binding.bookAStayCalendarView.setOnDateChangedListener((date, selected) -> {
            String dateString = String.format("%s", DateUtils.formatDate(date.getDate(), "dd MMMM"));
            binding.toFromDate.setText(Html.fromHtml(dateString, Html.FROM_HTML_MODE_COMPACT));
            binding.calendarDoneButton.setEnabled(true);
            binding.bookAStayCalendarView.setCurrentDate(date);
        });
        return binding.getRoot();
    }

    /**
     * month is 0-based, from 0 for January to 11 for December. Any other value leaves the header
     * text unchanged.
     */
    public void setMonthText(int month, String year) {
        switch (month) {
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
     * Shows the day as "dd MMMM" in the top date header, parsed as HTML in compact mode.
     */
    public void setTopText(Date date) {
        String dateString = String.format("%s", DateUtils.formatDate(date, "dd MMMM"));
        binding.toFromDate.setText(Html.fromHtml(dateString, Html.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Has no methods; the Done handler casts the listener to GrabDetermineBookingFragment to
     * report the chosen day.
     */
    public interface DateSelectListener {
    }
}
