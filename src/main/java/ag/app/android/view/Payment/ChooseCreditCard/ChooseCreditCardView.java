package ag.app.android.view.Payment.ChooseCreditCard;

import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * The list of the guest's cards to pay a bill with: pick one, add one, or delete one.
 */
public interface ChooseCreditCardView extends View, Error {
    void listUpdated(List<PaymentMethod> cards);

    void onAddCardClicked();

    void onCreditCardClicked(CreditCard chosenCreditCard);

    void onDeleteCardClicked(PaymentMethod card);

    void onCardDeleted(PaymentMethod card);
}
