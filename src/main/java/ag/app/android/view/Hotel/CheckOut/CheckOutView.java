/*
 * Lists the calls the check-out screen answers: showing confirmation, minibar, rating, payment,
 * money owed, progress and success steps, setting the step and nav bar text, moving on a step, and
 * ending the flow with success or an error. Loading comes from Loading.
 */
package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface CheckOutView extends View, Loading {
    void finishFlowWithError(String requestErrorMessageKey);
    void showConfirmCheckOut(ReservationModel booking);
    void showMinibar(ReservationModel model);
    void showRateHotel(ReservationModel booking);
    void showCheckOutInProgress(ReservationModel booking);
    void finishFlowWithSuccess();
    void setCurrentStep(int step);
    void setNavBarText(String header, String body);
    void showMoneyOwed();
    void showPayment(ReservationModel booking, Bill bilToPay);
    void showCheckOutSuccess(ReservationModel booking);
    void showCheckoutError(String errorMessage);
    void finishedInitializing();
    void progressStep();
}
