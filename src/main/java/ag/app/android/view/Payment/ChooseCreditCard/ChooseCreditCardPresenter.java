/*
 * Presenter for the card list. It keeps the bill being paid and deletes saved cards through the
 * payment API. Every server answer first checks that the view is still attached, because the call
 * can finish after the screen has gone.
 */
package ag.app.android.view.Payment.ChooseCreditCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import javax.inject.Inject;

/**
 * Holds the bill being paid and deletes the cards the guest removes from the list.
 */
public final class ChooseCreditCardPresenter extends BasePresenter<ChooseCreditCardView> {
    @Inject
    public V2PaymentApi paymentApi;
    @Inject
    public Context context;

    public Bill bill;

    @Inject
    public ChooseCreditCardPresenter() {
    }

    /** The list drops the card once the server has deleted it. */
    public void deleteCard(PaymentMethod card) {
        // enqueue runs the request asynchronously; the card leaves the list only when
        // onCardDeleted is called after success.
        paymentApi.deleteCard(card.getCardId()).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (isViewAttached()) getView().onCardDeleted(card);
            }

            @Override
            public void onError(ApiError apiError) {
                if (!isViewAttached()) return;
                // A failure while connected shows the general error message; without a connection
                // it shows the network-unreachable message.
                getView().showError(Utils.getString(context, Connectivity.isConnected(context)
                        ? R.string.common_generalErrorMessage : R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                // The server's own error description is shown unchanged.
                if (isViewAttached()) getView().showError(serverErrorResponse.getDescription());
            }
        });
    }
}
