/*
 * Declares the form's callbacks. RegistrationCardPresenter.setupSignedData calls setupCovidButton
 * and then checkForVerification with the loaded card, and getCovidPass calls setupCovidButton
 * again after storing the pass.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Model.RegistrationCard.BaseRegistrationCard;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface RegistrationCardView extends View, Loading {
    void setHotelRegistrationCard(HotelRegistrationCard hotelRegistrationCard);

    void onError(String message);

    void checkForVerification(HotelRegistrationCard card);

    /**
     * Takes the base card type, so the hotel card passed by the presenter fits.
     */
    void setupCovidButton(BaseRegistrationCard registrationCard);

    void saveRegCardAutoFillData();
}
