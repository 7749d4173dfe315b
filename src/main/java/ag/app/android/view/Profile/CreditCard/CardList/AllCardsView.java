package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface AllCardsView extends View, Error, Loading {
    void showContent(List<CreditCard> cardList);
}
