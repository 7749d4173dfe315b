/*
 * Drives a booking's check-in as a sequence of steps from its check-in flow list.
 * subscribeToBooking stores the booking, builds a list iterator over its steps and calls
 * showNextStep. showNextStep advances the iterator past completed steps, sends the view to the
 * screen for the first open one and updates the step counter and nav bar. When the steps run out,
 * the view's checkIn is called with false. The other methods serve the screens: loading room types
 * and loyalty programmes, checking the guest in, and recording the journey step and the
 * skipped-payment statistic.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.StatisticsApi;
import ag.app.android.Integration.api.V2GuestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3HotelApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.JourneyTypeModel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Statistics.SkipPaymentRequest;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

public final class CheckInPresenter extends BasePresenter<CheckInView> {
    @Inject
    public V2GuestApi V2guestApi;
    @Inject
    public V3HotelApi V3hotelApi;
    /**
     * Source of the bill id for the Pay step's request; while it is null, a null id is sent.
     */
    public Bill bill;
    public ReservationModel booking;
    @Inject
    public BookingApi bookingApi;
    @Inject
    public BookingsDb bookingsDb;
    /**
     * Steps of the current booking, never null after subscribeToBooking; an absent flow becomes an
     * empty list.
     */
    public List<CheckInFlow> checkInFlowList;
    @Inject
    public Context context;
    /**
     * One-based position of the step on screen: 1 for the first step and equal to totalSteps for
     * the last.
     */
    public int currentStepCount = 0;
    public CheckInFlow currentStep;
    @Inject
    public GuestApi guestApi;
    @Inject
    public V2HotelApi hotelApi;
    /**
     * Shared cursor over checkInFlowList; every showNextStep call consumes one element, so the
     * flow only moves forward.
     */
    public ListIterator<CheckInFlow> listIterator;
    @Inject
    public AGLogger logger;
    @Inject
    public LoyaltyApi loyaltyApi;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public PaymentDb paymentDb;
    @Inject
    public Preferences preferences;
    @Inject
    public StatisticsApi statisticsApi;
    public int totalSteps = 0;
    @Inject
    public V2PaymentApi v2PaymentApi;
    @Inject
    public VerifyHotelApi verifyHotelApi;

    /**
     * Step names in the flow must match these constant names, and the ordinal checks below depend
     * on this declaration order, so inserting or reordering constants changes which screen each
     * step opens.
     */
    public enum States {
        ChooseRoom,
        Terms,
        Info,
        Pay,
        Arrival,
        Early,
        Rewards,
        Confirm,
        TakeOver
    }

    @Inject
    public CheckInPresenter() {
    }

    /**
     * Recurses once per completed step, so a run of completed steps is skipped in a single call;
     * the TakeOver callbacks call it again when their reply arrives.
     */
    public final void showNextStep() {
        if (this.listIterator.hasNext()) {
            // This is read before next(), so the count is the step's one-based position: with
            // three steps the first call sets 1 and the third sets 3.
            this.currentStepCount = this.listIterator.nextIndex() + 1;
            CheckInFlow next = this.listIterator.next();
            // Without an attached view the step is still consumed and the counter has already
            // moved, but nothing is shown.
            if (isViewAttached()) {
                this.currentStep = next;
                if (!next.isCompleted()) {
                    // valueOf throws IllegalArgumentException for a step name that matches no
                    // States constant.
                    int ordinal = States.valueOf(next.getStep()).ordinal();
                    if (ordinal == 0) {
                        getView().showChooseRoom(this.booking, this.currentStepCount, this.totalSteps);
                    } else if (ordinal == 1) {
                        getView().showRegistrationCard(this.booking);
                    } else if (ordinal == 2) {
                        getView().prepareOnBoarding(this.booking);
                    } else if (ordinal == 3) {
                        // The bill reply is handled by CheckInPresenter$3; with no stored bill the
                        // request carries a null bill id beside the booking id.
                        this.v2PaymentApi.getBill(this.bill != null ? this.bill.getId() : null, this.booking.getId()).enqueue(new CheckInPresenter$3(this));
                    } else if (ordinal == 4) {
                        // Arrival asks the view to check in with true; running out of steps asks
                        // with false.
                        getView().checkIn(true);
                    } else if (ordinal == 7) {
                        getView().showConfirmCheckIn(this.booking);
                    } else if (ordinal == 8) {
                        final String id = this.booking.getId();
                        final String guestId = this.booking.getGuestId(this.preferences.getCurrentUser().getUserId());
                        // Every outcome, success or failure, ends in showNextStep, so the flow
                        // continues whether or not the takeover happened.
                        this.hotelApi.takeOverBooking(id, guestId).enqueue(new ApiCallback() {
                            @Override
                            public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                                if (serverErrorResponse != null) {
                                    CheckInPresenter.this.logger.logE(new StringBuilder("Failed to TakeOver booking with id ").append(id).append(" for user ").append(guestId).append(serverErrorResponse.getDescription()).toString());
                                }
                                CheckInPresenter.this.showNextStep();
                            }

                            @Override
                            public final void onError(ApiError apiError) {
                                if (apiError != null) {
                                    // A 409 is logged as the booking already having an owner;
                                    // other codes log the id, the guest and the error message.
                                    if (apiError.code == 409) {
                                        CheckInPresenter.this.logger.logE("Booking already has a owner");
                                    } else {
                                        StringBuilder append = new StringBuilder("Failed to TakeOver booking with id ").append(id).append(" for user ").append(guestId);
                                        append.append(apiError.getMessage());
                                        CheckInPresenter.this.logger.logE(append.toString());
                                    }
                                }
                                CheckInPresenter.this.showNextStep();
                            }

                            @Override
                            public final void onSuccess(Object o) {
                                CheckInPresenter.this.logger.logE(new StringBuilder("Succeeded TakeOver booking with id ").append(id).append(" for user ").append(guestId).toString());
                                CheckInPresenter.this.showNextStep();
                            }
                        });
                    }
                } else {
                    // Completed steps return early, so updateStepOverview only runs for the step
                    // actually shown.
                    showNextStep();
                    return;
                }
                updateStepOverview(next);
            }
        } else if (isViewAttached()) {
            // Reached when the iterator is exhausted, including at once for an empty flow.
            getView().checkIn(false);
        }
    }

    /**
     * Always updates the step counter but sets nav bar text only for ChooseRoom, Terms, Info and
     * Pay, leaving it unchanged here for other steps. It needs an attached view, which
     * showNextStep checks before calling.
     */
    public final void updateStepOverview(CheckInFlow checkInFlow) {
        getView().setCurrentStep(this.currentStepCount);
        int ordinal = States.valueOf(checkInFlow.getStep()).ordinal();
        if (ordinal == 0) {
            getView().setNavBarText(Utils.getString(this.context, R.string.bookings_checkIn), Utils.getString(this.context, R.string.checkin_chooseorupgraderoom));
        } else if (ordinal == 1) {
            getView().setNavBarText(Utils.getString(this.context, R.string.bookings_checkIn), Utils.getString(this.context, R.string.registrationCard_termsTitle));
        } else if (ordinal == 2) {
            getView().setNavBarText(Utils.getString(this.context, R.string.bookings_checkIn), " ");
        } else if (ordinal == 3) {
            getView().setNavBarText(Utils.getString(this.context, R.string.bookings_checkIn), Utils.getString(this.context, R.string.checkin_payment));
        }
    }

    public final void trackSkippedPaymentForStats() {
        // Sends the booking id, hotel id and start date; the reply goes to CheckInPresenter$1.
        this.statisticsApi.skipPayment(new SkipPaymentRequest(this.booking.getId(), this.booking.getHotelId(), this.booking.getStartDate())).enqueue(new CheckInPresenter$1());
    }

    /** The hotel's room types for onboarding; without them onboarding goes on to the programme. */
    public final void getHotelRoomType(ReservationModel booking) {
        this.hotelApi.getHotelRoomTypes(booking.getHotelId()).enqueue(new ApiCallback<List<HotelRoomType>>() {
            @Override
            public void onSuccess(List<HotelRoomType> roomTypes) {
                if (isViewAttached()) getView().setHotelRoomTypes(roomTypes);
            }

            @Override
            public void onError(ApiError apiError) {
                // Both failure paths pass null, so setHotelRoomTypes must accept null as well as a
                // list.
                if (isViewAttached()) getView().setHotelRoomTypes(null);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().setHotelRoomTypes(null);
            }
        });
    }

    /** The hotel's loyalty programmes for onboarding; without them onboarding is shown as it is. */
    public final void getProgramForHotel(ReservationModel booking) {
        this.loyaltyApi.getHotelPrograms(booking.getHotelId()).enqueue(new ApiCallback<List<Program>>() {
            @Override
            public void onSuccess(List<Program> programs) {
                if (isViewAttached()) getView().setProgram(programs);
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) getView().setProgram(null);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (isViewAttached()) getView().setProgram(null);
            }
        });
    }

    /** Records the journey step the booking has reached; the answer is only logged. */
    public final void updateJourneyType(String step) {
        // The request carries the step with the reservation number, hotel id and PMS booking
        // number of the stored booking, so subscribeToBooking must have run first.
        this.V3hotelApi.updateJourneyType(new JourneyTypeModel(step, this.booking.getReservationNumber(), this.booking.getHotelId(), this.booking.getPMSBookingNumber())).enqueue(new CheckInPresenter$9(step));
    }

    /** Starts the check-in flow of a booking: its steps, their count, then the first open one. */
    public final void subscribeToBooking(ReservationModel booking) {
        // A null booking ends the flow with the check-in failed message before any state is set.
        if (booking == null) {
            if (isViewAttached()) getView().finishFlowWithError(Utils.getString(this.context, R.string.bookings_checkInFailed));
            return;
        }
        this.booking = booking;
        // A missing flow becomes an empty list, so totalSteps is 0 and showNextStep goes straight
        // to checkIn(false).
        this.checkInFlowList = booking.getCheckInFlow() != null ? booking.getCheckInFlow() : new ArrayList<>();
        this.listIterator = this.checkInFlowList.listIterator();
        this.totalSteps = this.checkInFlowList.size();
        if (isViewAttached()) getView().finishedInitializing();
        showNextStep();
    }

    /**
     * Checks the guest in. With showCompleteScreen the arrival-time screen follows; otherwise the
     * flow ends on the finished loader.
     */
    public final void onCheckin(final boolean showCompleteScreen) {
        // The guest id is the one matching the signed-in user's id on the stored booking.
        String guestId = this.booking.getGuestId(this.preferences.getCurrentUser().getUserId());
        this.V2guestApi.checkIn(guestId).enqueue(new ApiCallback<ReservationModel>() {
            @Override
            public void onSuccess(ReservationModel updated) {
                if (!isViewAttached()) return;
                // A null reply keeps the previously stored booking, so the view still gets one to
                // show.
                if (updated != null) booking = updated;
                if (showCompleteScreen) getView().showCheckInComplete(booking);
                else getView().showCheckedIn();
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) getView().finishFlowWithError(Utils.getString(context, R.string.bookings_checkInFailed));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // Server errors show their own description, while other failures show the generic
                // check-in failed text.
                if (isViewAttached()) getView().finishFlowWithError(serverErrorResponse.getDescription());
            }
        });
    }
}
