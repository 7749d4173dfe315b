/*
 * Shows the last check-in step, where the guest picks an expected arrival hour and then finishes.
 * onCreateView takes dependencies from the application component and gives them to the fragment
 * and to a newly built presenter. It attaches the fragment as the presenter's view, looks up the
 * booking by the "BookingId" argument and, if one is found, calls setupView with its hotel colour.
 * setupView fills the hour picker, styles the texts around the room-ready time and keeps
 * presenter.time in step with the picker. Tapping the bookings button runs completeCheckIn, which
 * sends the chosen hour through the presenter's guest API and then hands control back to the
 * hosting CheckInView activity.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckInCompleteBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class CheckInCompleteFragment extends BaseFragment implements CheckInCompleteView {
    public CheckInCompleteBinding binding;
    /**
     * Highlight colour, also read by MultiClickListener for the notification dialog; setupView
     * resets it to black and replaces it with the hotel colour only when that colour can be
     * applied.
     */
    public int hotelColor = Utils.getColor(getContext(), R.color.AG_Black);

    /**
     * The injected fields are assigned by hand in onCreateView from the application component, so
     * they hold values only once that method has run.
     */
    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public Preferences preferences;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public CheckInCompletePresenter presenter;

    @Inject
    public AGLogger logger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CheckInCompleteBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        DaggerIApplicationsComponent$IApplicationsComponentImpl applicationsComponent = ((AeroGuestApplication) getActivity().getApplication()).component;

        // The presenter is built here instead of injected, and its collaborators are set one by
        // one before attachView, so it can make calls as soon as setupView runs.
        presenter = new CheckInCompletePresenter();
        presenter.oneSignalManager = applicationsComponent.oneSignalManager();
        presenter.preferences = applicationsComponent.preferences();
        presenter.guestApi = applicationsComponent.providesGuestApiProvider.get();
        presenter.logger = applicationsComponent.providesLoggerProvider.get();
        presenter.bookingApi = applicationsComponent.providesBookingApiProvider.get();

        fontProvider = applicationsComponent.fontProvider.get();
        preferences = applicationsComponent.preferences();
        bookingsDb = applicationsComponent.bookingsDbProvider.get();
        logger = applicationsComponent.providesLoggerProvider.get();

        // attachView must come before the isViewAttached check and the getView call below, because
        // setupView is reached through the presenter. If no booking is found, setupView is never
        // called and the screen is left unfilled.
        presenter.attachView(this);
        ReservationModel reservationModel = getReservationModel(getBookingId());
        if (presenter.isViewAttached()) {
            presenter.booking = reservationModel;
            if (reservationModel != null) {
                presenter.getView().setupView(reservationModel.getHotelColor());
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        // Marks this screen as the arrival-time part of support before the base class resume runs.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ArrivalTime.label);
        super.onResume();
    }

    @Override
    public void setupView(String hotelColor) {
        // The booking is read from the database again; its start time drives both the description
        // highlight and the preselected hour.
        ReservationModel bookingModel = getReservationModel(getBookingId());

        // The bookings button ends the flow; see completeCheckIn for the request and the
        // navigation.
        binding.myBookingsLayout.setOnClickListener(view -> completeCheckIn(this));

        fontProvider.setFont(binding.titleText, "Poppins-Bold");
        fontProvider.setFont(binding.descriptionText, "Poppins-Regular");
        fontProvider.setFont(binding.myBookingsText, "Poppins-Bold");
        fontProvider.setFont(binding.roomReadyDisclaimer, "Poppins-Regular");
        fontProvider.setFont(binding.roomReadyInformDescription, "Poppins-Regular");
        fontProvider.setFont(binding.notificationsText, "Poppins-Regular");

        // Min and value are reset to 0 before the hour strings and max are set, so the picker
        // starts at index 0.
        binding.arrivalTimePicker.setVisibility(View.VISIBLE);
        binding.arrivalTimePicker.setMinValue(0);
        binding.arrivalTimePicker.setValue(0);

        Calendar cal = Calendar.getInstance();

        //set the calendar to the start of today
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);

        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        // one entry per hour, from 01:00 up to and including the following midnight
        List<String> formats = new ArrayList<>();
        // The loop stops only after the add that rolls into the next day, so the next midnight is
        // included; on a 24-hour day this gives 24 entries, 01:00 at index 0 through 00:00 at
        // index 23.
        while (cal.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            cal.add(Calendar.HOUR, 1);
            formats.add(DateUtils.formatDate(cal.getTime(), "HH:mm"));
        }

        String[] hoursMinutes = formats.toArray(new String[0]);

        // The max is the length minus one because picker values are indexes into the displayed
        // strings.
        binding.arrivalTimePicker.setMaxValue(hoursMinutes.length - 1);
        binding.arrivalTimePicker.setDisplayedValues(hoursMinutes);

        binding.arrivalTimePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // Only the hour part is kept, e.g. "15:00" gives "15". NumberPicker.setValue does
                // not call this listener, so the preselected hour is stored in presenter.time at
                // the end of setupView.
                String time = binding.arrivalTimePicker.getDisplayedValues()[numberPicker.getValue()];
                String[] timeArray = time.split(":");

                presenter.time = timeArray[0];
            }
        });

        binding.myBookingsText.setText(Utils.getString(getContext(), R.string.checkin_arrival_chooseArrivalTime));
        binding.titleText.setText(Utils.getString(getContext(), R.string.hotelUniverse_SelectArrivalTimeTitle));

        // The start time may be null; both styling blocks below check for that, and the
        // description text is built with it in either case.
        String roomReadyTime = bookingModel.getStartTime();
        String descriptionText = Utils.getString(getContext(), R.string.bookings_expectedTimeFirstDescription, roomReadyTime);
        SpannableString spannableText = new SpannableString(descriptionText);

        this.hotelColor = Utils.getColor(getContext(), R.color.AG_Black);

        // The colour span needs the position of the time in the text, so the hotel colour is
        // applied only when the time appears there. Otherwise black is kept, and the button and
        // disclaimer keep their existing colours.
        if (hotelColor != null && roomReadyTime != null && descriptionText.contains(roomReadyTime)) {
            this.hotelColor = Color.parseColor(hotelColor);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.hotelColor);
            spannableText.setSpan(colorSpan, descriptionText.indexOf(roomReadyTime), descriptionText.indexOf(roomReadyTime) + roomReadyTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.myBookingsLayout.setBackgroundColor(this.hotelColor);
            binding.roomReadyDisclaimer.setTextColor(this.hotelColor);
        }

        // The bold span does not depend on the colour, so a booking without a hotel colour still
        // gets a bold time. The disclaimer is set only here, for example as the note text, a space
        // and "14:00", with "14:00" in bold.
        if (roomReadyTime != null && descriptionText.contains(roomReadyTime)) {
            CustomTypeFaceSpan spanner = new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold));
            spannableText.setSpan(spanner, descriptionText.indexOf(roomReadyTime), descriptionText.indexOf(roomReadyTime) + roomReadyTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String checkInNoteText = Utils.getString(getContext(), R.string.bookings_checkInNB) + " " + roomReadyTime;
            SpannableString checkInNb = new SpannableString(checkInNoteText);

            if (checkInNoteText.contains(roomReadyTime)) {
                spanner = new CustomTypeFaceSpan(Utils.getFont(getContext(), R.font.poppins_bold));
                checkInNb.setSpan(spanner, checkInNoteText.indexOf(roomReadyTime), checkInNoteText.indexOf(roomReadyTime) + roomReadyTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.roomReadyDisclaimer.setText(checkInNb);
            }

        }

        binding.descriptionText.setText(spannableText);

        // Notifications are offered only when a player exists and is disabled. With no player, or
        // an enabled one, the second description is shown and the notifications row is hidden.
        Player oneSignalPlayer = preferences.getCurrentPlayer();
        if (oneSignalPlayer != null && !oneSignalPlayer.isEnabled()) {
            binding.roomReadyInformDescription.setText(Utils.getString(getContext(), R.string.checkin_arrival_letUsInformYou));
            // Handler id 0 of MultiClickListener opens the enable-notifications dialog for this
            // fragment.
            binding.notificationsLayout.setOnClickListener(new MultiClickListener(this, 0));
        } else {
            binding.roomReadyInformDescription.setText(Utils.getString(getContext(), R.string.bookings_expectedTimeSecondDescription));
            binding.notificationsLayout.setVisibility(View.GONE);
        }

        // The payment success snackbar appears only when the arguments carry FromPaymentKey set to
        // true.
        if (getArguments() != null && getArguments().getBoolean("FromPaymentKey")) {
            showSnackbar(getString(R.string.payment_successMessage), "SuccessSnackBar");
        }

        // index 0 of the picker is 01:00, so the room-ready hour sits at hour - 1
        int hour = 15;
        if (bookingModel.getStartTime() != null) {
            hour = Integer.parseInt(bookingModel.getStartTime().substring(0, 2));
        }
        binding.arrivalTimePicker.setValue(hour - 1);
        presenter.time = hoursMinutes[binding.arrivalTimePicker.getValue()].split(":")[0];
    }

    /**
     * Returns null when the fragment has no arguments; getReservationModel passes that id on to
     * the database unchanged.
     */
    public String getBookingId() {
        return this.getArguments() != null ? getArguments().getString("BookingId") : null;
    }

    public ReservationModel getReservationModel(String id) {
        return bookingsDb.getBooking(id);
    }

    /**
     * Takes the fragment explicitly and reads its presenter, logger and preferences. It logs a
     * metric, sends the arrival time if one is known, then routes by the guest's status.
     */
    private static void completeCheckIn(CheckInCompleteFragment fragment) {
        fragment.logger.withMetricI(new CheckInCompleteFragment$2(fragment));
        CheckInCompletePresenter presenter = fragment.presenter;
        // No arrival time is sent unless an hour has been stored in presenter.time.
        if (presenter.time != null) {
            presenter.logger.withMetricI(new CheckInCompletePresenter$1(presenter));
            try {
                ReservationModel booking = presenter.booking;
                if (booking != null && !TextUtils.isBlank(booking.getStartDate())) {
                    // the chosen arrival hour is added to the start date of the booking
                    DateTime arrivalTime = DateTime.parse(booking.getStartDate());
                    // presenter.time holds only the hour, so removing ':' leaves a value such as
                    // "15". A non-numeric value throws NumberFormatException, which is caught, so
                    // the navigation below still runs.
                    int hours = Integer.parseInt(presenter.time.replace(":", ""));
                    // Joda parses a start date without a time of day as midnight, so "15" gives
                    // 15:00 on the start day.
                    arrivalTime = arrivalTime.plusHours(hours);
                    // The request is queued asynchronously; the presenter's callback handles the
                    // result, and finishing the activity below does not wait for it.
                    presenter.guestApi.checkInTime(booking.getGuestId(presenter.preferences.getCurrentUser().getUserId()), arrivalTime.toString())
                            .enqueue(new CheckInCompletePresenter$2(presenter));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The cast requires the host activity to implement CheckInView.
        CheckInView checkInView = (CheckInView) fragment.getActivity();
        if (checkInView != null && fragment.getActivity() != null) {
            // A null guest status just finishes the activity. "PreCheckIn" reports pre-check-in
            // completion, and any other status reports full check-in; the activity is finished in
            // every branch.
            if (fragment.getReservationModel(fragment.getBookingId()).getGuestStatus(fragment.preferences.getCurrentUser().getUserId()) == null) {
                fragment.getActivity().finish();
            } else if (fragment.getReservationModel(fragment.getBookingId()).getGuestStatus(fragment.preferences.getCurrentUser().getUserId()).equals("PreCheckIn")) {
                checkInView.preCheckInComplete();
            } else {
                checkInView.checkInComplete();
            }

            fragment.getActivity().finish();
        }
    }
}
