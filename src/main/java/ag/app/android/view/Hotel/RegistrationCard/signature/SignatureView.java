package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface SignatureView extends View, Loading {
    void onSuccess();
    void onError(String message);

    void setupColors(String color);

    void setupLockerSignature();

    void setupBookingSignature();
}
