/*
 * Lists the calls the check-in screen answers: showing each step, moving between steps, setting
 * nav bar text, taking programmes, room types and terms, and ending the flow.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Model.BookAStay.HotelRoomType;
import ag.app.android.Model.BookAStay.Program;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the presenters and step fragments of the check-in screen ask of it.
 */
public interface CheckInView extends View, Error {
    void showChooseRoom(ReservationModel booking, int currentStep, int totalSteps);
    void showRegistrationCard(ReservationModel booking);
    /**
     * The bill callback calls this once the bill has arrived.
     */
    void showPayment(ReservationModel booking, Bill bill);
    void showConfirmCheckIn(ReservationModel booking);
    void showCheckInComplete(ReservationModel booking);
    void showCheckedIn();
    void prepareOnBoarding(ReservationModel booking);
    void checkIn(boolean showCompleteScreen);
    void checkInComplete();
    void preCheckInComplete();
    /**
     * Takes ready text: either a localized string or a server's description.
     */
    void finishFlowWithError(String errorMsg);
    void finishedInitializing();
    void setProgram(List<Program> programs);
    void setHotelRoomTypes(List<HotelRoomType> hotelRoomTypes);
    void setTerms(String terms);
    void setCurrentStep(int currentStep);
    void setNavBarText(String header, String body);
    /**
     * The onboarding start button calls this to move check-in on to its first step.
     */
    void stepCompleted();
    void wentBackInSteps();
    void addFragmentsToBackStackFromCache(String step);
    void hideNavBar();
    void showNavBar();
    void updateJourneyType(String step);
}
