/*
 * Sends card changes through v2PaymentApi and, once the server accepts, mirrors them in userDb
 * under "CREDIT_CARD" plus the card id before telling the attached view. Both failures go through
 * failed. setCardData works on the creditCard field, which must be set first, while removeCard
 * takes its card as an argument.
 */
package ag.app.android.view.Profile.CreditCard.EditCard;

import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest;
import ag.app.android.Model.Settings.CreditCard;
import ag.app.android.mvp.BasePresenter;

/**
 * Edits a stored card: its name and whether it is the primary card, or removes it. The card kept offline follows.
 */
public class EditCardPresenter extends BasePresenter<EditCardView> {
    public V2PaymentApi v2PaymentApi;
    public UserDb userDb;
    public AGLogger logger;

    /**
     * The card setCardData edits; while it is null, setCardData sends nothing.
     */
    public CreditCard creditCard;

    public void setCardData(boolean isPrimary, String description) {
        if (creditCard == null) {
            return;
        }
        v2PaymentApi.updateCardName(creditCard.getCardId(), new CardUpdateRequest(description, isPrimary)).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The fields and the stored copy change only after the server accepts, so a failed
                // update leaves both as they were.
                creditCard.setDescription(description);
                creditCard.setIsPrimary(isPrimary);
                // This key matches the one removeCard clears, so for card id 42 both use
                // "CREDIT_CARD42".
                userDb.db.putData("CREDIT_CARD" + creditCard.getCardId(), creditCard);
                if (isViewAttached()) {
                    getView().showCardAsPrimary();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                failed(apiError.getMessage());
            }
        });
    }

    public void removeCard(CreditCard card) {
        if (card == null) {
            return;
        }
        v2PaymentApi.deleteCard(card.getCardId()).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                userDb.db.clearData("CREDIT_CARD" + card.getCardId());
                if (isViewAttached()) {
                    getView().showCardRemoved();
                }
            }

            @Override
            public void onError(ApiError apiError) {
                failed(apiError.getMessage());
            }
        });
    }

    /**
     * Shared by both requests: the message is logged even when no view is attached to show it.
     */
    private void failed(String message) {
        logger.logE("Editing the card failed: " + message);
        if (isViewAttached()) {
            getView().showError(message);
        }
    }
}
