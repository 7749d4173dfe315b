package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What editing a stored card asks of its screen.
 */
public interface EditCardView extends View, Error {
    void showCardAsPrimary();

    void showCardRemoved();
}
