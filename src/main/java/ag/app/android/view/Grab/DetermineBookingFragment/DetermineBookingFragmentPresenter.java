/*
 * Drives the screen where a guest finds and claims bookings at the hotel held in grabModel.
 * grabBookingByHotelId fills bookingsToGrab. comparePMSNumbers can then mark one of those bookings
 * ReadyToClaim by matching a hotel booking number, and claimBookings sends every ready booking on
 * to ClaimBookingCallback. When nothing matches, createFakeBooking submits the guest's own dates
 * and number through FakeBookingCallback. The public fields are shared state: user and grabModel
 * must be set before any request, and the last entered date and number decide which prompt the
 * view shows next.
 */
package ag.app.android.view.Grab.DetermineBookingFragment;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.Grab.BookingToClaim;
import ag.app.android.Model.Hotel.Booking.Grab.ComparePMSRequest;
import ag.app.android.Model.Hotel.Booking.Grab.DetermineGrabResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.FakeBookingRequest;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public final class DetermineBookingFragmentPresenter extends BasePresenter<DetermineBookingView> {
    @Inject
    public HotelApi hotelApi;
    @Inject
    public V2HotelApi v2hotelApi;
    @Inject
    public AGLogger logger;
    @Inject
    public Gson gson;


    /**
     * Must be set by the caller before any request, because each lookup sends its id, phone, email
     * and names.
     */
    public User user;

    /**
     * The last inputs given to grabBookingByHotelId. Its callback reads them to choose the next
     * prompt, so they are stored before the request goes out.
     */
    public String enteredArrivalDate;
    public String pmsBookingNumber;
    public GrabBookingResponseModel grabModel;
    /**
     * Set from outside. createFakeBooking sends them as year-month-day text, or as null when
     * unset.
     */
    public Date departureDate;
    public Date arrivalDate;
    /**
     * Replaced by each lookup result that arrives while the view is attached, and set to an empty
     * list when nothing was found. comparePMSNumbers changes its items' states in place, and
     * claimBookings reads those states.
     */
    public List<DetermineGrabResponseModel> bookingsToGrab;
    public boolean hasTextWatcher = false;

    @Inject
    public DetermineBookingFragmentPresenter() {
    }

    /**
     * False while no grab information has been loaded.
     */
    public boolean isAgReadyHotel() {
        return grabModel != null && grabModel.isAeroGuestReady();
    }

    public void grabBookingByHotelId(final String enteredArrivalDate, final String pmsBookingNumber) {
        this.enteredArrivalDate = enteredArrivalDate;
        this.pmsBookingNumber = pmsBookingNumber;
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Picks the overload from the inputs: with nothing entered it sends the base lookup, a
        // date alone adds the date, and both add the date and the number. A number without a date
        // matches none of the branches, so no request is sent.
        if (TextUtils.isBlank(enteredArrivalDate) && TextUtils.isBlank(pmsBookingNumber)) {
            hotelApi.grabBookingByHotelId(grabModel.getHotelId(), user.getUserId(), user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName())
                .enqueue(grabBookingByHotelIdCallback);
        } else if (TextUtils.isBlank(pmsBookingNumber)) {
            hotelApi.grabBookingByHotelId(grabModel.getHotelId(), user.getUserId(), user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName(), enteredArrivalDate)
                .enqueue(grabBookingByHotelIdCallback);
        } else if (!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)) {
            hotelApi.grabBookingByHotelId(grabModel.getHotelId(), user.getUserId(), user.getPhoneNumber(), user.getCurrentEmail(), user.getFirstName(), user.getLastName(), enteredArrivalDate, pmsBookingNumber)
                .enqueue(grabBookingByHotelIdCallback);
        }
    }

    /**
     * Shared by all three lookup variants. Results that arrive after the view detaches are dropped
     * and leave bookingsToGrab unchanged.
     */
    public final ApiCallback grabBookingByHotelIdCallback = new ApiCallback() {
        @Override
        public void onSuccess(Object data) {
            final List<DetermineGrabResponseModel> modelList = (List<DetermineGrabResponseModel>) data;
            if (isViewAttached()) {
                getView().hideLoading();
                if (!Utils.isCollectionEmpty(modelList)) {
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabCanQueryForModels", 1);
                    }});
                    bookingsToGrab = modelList;
                    // One ReadyToClaim entry is enough to show the whole list as found. If no
                    // entry is ready, the view is told that several bookings exist.
                    for (DetermineGrabResponseModel model : modelList) {
                        if (model.getBookingState().equals(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name())) {
                            getView().showFoundBookings(bookingsToGrab);
                            return;
                        }
                    }

                    getView().showMultipleBookingsFound();
                } else {
                    // An empty list rather than null keeps the loops in comparePMSNumbers and
                    // claimBookings from throwing later.
                    bookingsToGrab = new ArrayList<>();
                    logger.withMetricI(new HashMap<String, Integer>() {{
                                           put("GrabDoesNotHaveAnyBookings", 1);
                                       }}
                    );
                    getView().hideBookingFound();
                    // Asks for the next missing input in order: the arrival date first, then the
                    // booking number, then a PMS error once both were given and still nothing came
                    // back. For example, a first lookup with no inputs that finds nothing prompts
                    // for the date.
                    if (TextUtils.isBlank(enteredArrivalDate)) {
                        getView().showArrivalDate();
                    } else if (TextUtils.isBlank(pmsBookingNumber)) {
                        getView().showPMS();
                    } else if (!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)) {
                        getView().showPMSError();
                    }
                }
            }
        }

        @Override
        public void onError(ApiError apiError) {
            if (isViewAttached()) {

                logger.withMetricI(new HashMap<String, Integer>() {{
                    put("GrabDidNotFindAnyBookings", 1);
                }});

                getView().hideLoading();
                // 500 shows the generic error, and 404 and 400 lead to the same prompts as an
                // empty result. Any other code only hides the loading indicator.
                switch (apiError.code) {
                    case 500:
                        getView().showGenericGrabError();
                        break;
                    case 404:
                    case 400:
                        if (TextUtils.isBlank(enteredArrivalDate)) {
                            getView().showArrivalDate();
                        } else if (TextUtils.isBlank(pmsBookingNumber)) {
                            getView().showPMS();
                        } else if (!TextUtils.isBlank(enteredArrivalDate) && !TextUtils.isBlank(pmsBookingNumber)) {
                            getView().showPMSError();
                        }
                }

                logger.logE("Failed to grab booking by hotel id: " + apiError.getMessage());
            }
        }

        @Override
        public void onCustomServerError(final ServerErrorResponse errorResponse) {
            // Only logged, with no view update.
            logger.logE("Failed to grab booking by hotel id: " + errorResponse.getMessage());
        }
    };

    /**
     * Needs a prior lookup to have set bookingsToGrab. Every found booking is sent as an OTA and
     * PMS number pair, together with the number the guest typed, and the answer is read as a
     * single BookingToClaim.
     */
    public void comparePMSNumbers(final String pmsNumber) {
        List<BookingToClaim> list = new ArrayList<>();
        for (DetermineGrabResponseModel model : bookingsToGrab) {
            list.add(new BookingToClaim(model.getOTABookingNumber(), model.getPMSBookingNumber()));
        }
        hotelApi.compareBookingPMS(new ComparePMSRequest(list, pmsNumber)).enqueue(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                BookingToClaim comparedBooking = (BookingToClaim) data;
                if (isViewAttached()) {
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabPMSNumberCompareSuccessful", 1);
                    }});
                    // The first booking whose PMS number equals the answer's is marked
                    // ReadyToClaim, and the updated list is passed to the view. If none matches,
                    // nothing is shown.
                    for (DetermineGrabResponseModel model : bookingsToGrab) {
                        if (model.getPMSBookingNumber().equals(comparedBooking.getPMSBookingNumber())) {
                            model.setBookingState(DetermineGrabResponseModel.BookingStates.ReadyToClaim.name());
                            getView().onPMSComparedSuccessfully(bookingsToGrab);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) {
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("GrabComparePMSNumberFailed", 1);
                    }});
                    getView().showPMSError();
                    // Reported to the server after a failed comparison. Its answer, success or
                    // failure, is ignored.
                    hotelApi.incrementCooldownCounter().enqueue(new ApiCallback() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onError(ApiError apiError) {

                        }

                        @Override
                        public void onCustomServerError(final ServerErrorResponse errorResponse) {

                        }
                    });
                }
            }

            @Override
            public void onCustomServerError(final ServerErrorResponse errorResponse) {
                // Unlike onError, this shows the generic error instead of the PMS error and does
                // not report the cooldown.
                if (isViewAttached()) {
                    getView().showGenericGrabError();
                }
            }
        });
    }

    /** Adds the bookings that are ready to be claimed to the guest's trips. */
    public void claimBookings() {
        List<BookingToClaim> list = new ArrayList<>();
        for (DetermineGrabResponseModel model : bookingsToGrab) {
            // Only ReadyToClaim bookings are sent, by OTA and PMS number. Because the constant is
            // on the left of equals, a null state counts as not ready. With no ready booking, an
            // empty list is still sent.
            if (DetermineGrabResponseModel.BookingStates.ReadyToClaim.name().equals(model.getBookingState())) {
                list.add(new BookingToClaim(model.getOTABookingNumber(), model.getPMSBookingNumber()));
            }
        }
        hotelApi.claimBookings(list).enqueue(new ClaimBookingCallback(this));
    }

    /** Adds the booking the guest entered, which the hotel's system does not list yet, to the guest's trips. */
    public void createFakeBooking(String pmsNumber) {
        // grabModel and user must be set. Both dates pass through dateOf, and a blank number is
        // sent as null rather than as empty text.
        hotelApi.createFakeBooking(new FakeBookingRequest(grabModel.getHotelId(), user.getUserId(), dateOf(arrivalDate), dateOf(departureDate),
                TextUtils.isBlank(pmsNumber) ? null : pmsNumber)).enqueue(new FakeBookingCallback(this));
    }

    private static String dateOf(Date date) {
        // Uses the pattern yyyy-MM-dd. A null date maps to null without reaching the formatter.
        return date == null ? null : DateUtils.formatDate(date, "yyyy-MM-dd");
    }

    public enum DateContexts {
        Departure, Arrival
    }

    // These error strings come from server side
    public enum ClaimErrors {
        /**
         * Each name must match the server's error string exactly, because both claim callbacks
         * look it up with valueOf, and both treat every constant as a generic error.
         */
        InvalidDateFormat, BookingAlreadyClaimed, Unknown, UnknownReservationNumber
    }
}
