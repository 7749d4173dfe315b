package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface NewCardView extends View, Error, Loading {
    void showCardCreated(PaymentMethod card, String clientEncryptionKey);

    void setCardType(String brand);
}
