/*
 * Loads the current user's saved cards for an AllCardsView in two stages: the list cached in the
 * local store is shown first, then the list is fetched from the payment API and the result is
 * shown and written back to the cache. Every view call is guarded by isViewAttached because the
 * network answer can arrive after the view has detached.
 */
package ag.app.android.view.Profile.CreditCard.CardList;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Model.Database.DbCreditCardList;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public final class AllCardsPresenter extends BasePresenter<AllCardsView> {

    @Inject
    public V3PaymentApi paymentApi;

    @Inject
    public V2PaymentApi v2PaymentApi;

    @Inject
    public Context context;

    @Inject
    public Preferences preferences;

    @Inject
    public UserDb db;

    public final String TAG = AllCardsPresenter.class.getSimpleName();

    /**
     * Holds the last list received from the API; stays null until a request succeeds.
     */
    public List<CreditCard> creditCards;

    @Inject
    public AllCardsPresenter() {

    }

    public void loadCards() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        List<CreditCard> cards;
        try {
            // Any failure reading the cache, such as a missing entry or a value that cannot be
            // cast, falls back to an empty list.
            cards = ((DbCreditCardList) db.db.getData("CREDIT_CARDS", DbCreditCardList.class)).getList();
        } catch (Exception e) {
            cards = Collections.emptyList();
        }
        // An empty cache shows nothing, so the placeholder row does not flash before the network
        // answers and the spinner stays up until then.
        if (!Utils.isCollectionEmpty(cards) && isViewAttached()) {
            getView().showContent(cards);
        }
        // Get the current logged in user from preferences
        String userId = preferences.getCurrentUser().getUserId();
        // The request runs asynchronously; one of the three callbacks below answers it later.
        v2PaymentApi.getAllCards(userId).enqueue(new ApiCallback<List<CreditCard>>() {
            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                Log.e(TAG, "", serverErrorResponse);
                if (isViewAttached()) {
                    getView().showError(serverErrorResponse.getDescription());
                }
            }

            @Override
            public void onError(ApiError error) {
                if (isViewAttached()) {
                    // With no connection the message is the network one; any other error code
                    // except 404 shows a generic error; a 404 is treated as the user having no
                    // cards and shows an empty list, which the fragment turns into the placeholder
                    // row.
                    if (!Connectivity.isConnected(context)) {
                        getView().showError(context.getString(R.string.common_networkNotReachable));
                    } else if(error.code != 404) {
                        getView().showError(context.getString(R.string.rateHotelDialog_error));
                    } else {
                        getView().showContent(Collections.<CreditCard>emptyList());
                    }
                }
            }

            @Override
            public void onSuccess(List<CreditCard> response) {
                if (isViewAttached()) {
                    getView().showContent(response);
                }
                // The cache is written even when no view is attached, so the next loadCards can
                // show this list straight away.
                db.db.putData("CREDIT_CARDS", new DbCreditCardList(response));
                creditCards = response;
            }
        });
    }
}
