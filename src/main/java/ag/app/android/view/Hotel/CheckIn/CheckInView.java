package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.mvp.View;

/**
 * What the presenters of this screen ask of it.
 */
public interface CheckInView extends View {
    void showChooseRoom(ReservationModel booking, int currentStep, int totalSteps);
    void showRegistrationCard(ReservationModel booking);
    void prepareOnBoarding(ReservationModel booking);
    void checkIn(boolean showCompleteScreen);
    void showConfirmCheckIn(ReservationModel booking);
    void setCurrentStep(int currentStep);
    void setNavBarText(String header, String body);
}
