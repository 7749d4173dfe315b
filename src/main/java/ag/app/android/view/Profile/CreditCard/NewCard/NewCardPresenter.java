/*
 * Runs the add-card screen's card checks and saving. getCardType asks the payment API for the
 * brand of the digits typed so far and passes it to the screen. validateNewCard checks the input
 * locally and keeps the parsed parts in the presenter's fields. It then builds PaymentTokens and
 * saves them through one of two v2 endpoints, picked by billId. Every outcome reaches the view
 * only while it is attached, and each error code goes through handleErrorCode. The isValidating
 * flag lets only one save request be in flight at a time.
 */
package ag.app.android.view.Profile.CreditCard.NewCard;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApexxFintechApi;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3PaymentApi;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Payment.CardValidation;
import ag.app.android.Model.Payment.PaymentTokens;
import ag.app.android.Model.Payment.SubClasses.ApexxFintechEncrypted;
import ag.app.android.Model.Payment.SubClasses.CardUpdateRequest;
import ag.app.android.Model.Payment.SubClasses.PaymentMethod;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import javax.inject.Inject;

public final class NewCardPresenter extends BasePresenter<NewCardView> {

    @Inject
    public Context context;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public PaymentApi paymentApi;
    @Inject
    public V2PaymentApi v2PaymentApi;
    @Inject
    public V3PaymentApi v3PaymentApi;
    @Inject
    public ApexxFintechApi apexxFintechApi;

    /**
     * When non-null, validateNewCard saves the card through createPaymentMethodFromPayment for
     * this bill id; when null, it uses the plain createPaymentMethod.
     */
    public String billId;
    /** The bill the card is added for, if any; its accepted cards decide which brands are taken. */
    public Bill bill;
    /**
     * Filled by validateNewCard from the last input that passed the local checks; cvc is the value
     * handed to the view with the created card.
     */
    public String currentBrand, expiryMonth, expiryYear, name, firstSix, lastFour, cvc;
    public PaymentTokens paymentTokens;
    public ApexxFintechEncrypted apexxFintechEncryptedToken;
    /**
     * Set just before the save request and cleared in each of its three callbacks; while it is
     * true, validateNewCard returns at once, so repeated taps send one request.
     */
    public boolean isValidating = false;
    public final String TAG = "NewCardPresenter";

    @Inject
    public NewCardPresenter() {
    }

    /**
     * Connectivity is checked before the code, so when Connectivity.isConnected(context) is false the
     * network message is shown whatever errorCode is.
     */
    public final void handleErrorCode(int errorCode) {
        if (!Connectivity.isConnected(context)) {
            showError(context.getString(R.string.common_networkNotReachable));
        } else {
            // Only 409 and 500 get their own texts; 422 and any other code, for example 404, show
            // the same "card details, try again" message.
            switch (errorCode) {
                case 409:
                    showError(context.getString(R.string.addCard_cardAlreadyExist));
                    break;
                case 422:
                    showError(context.getString(R.string.payment_errorSuffix_cardDetailsTryAgain));
                    break;
                case 500:
                    showError(context.getString(R.string.rateHotelDialog_error));
                    break;
                default:
                    showError(Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain));
            }
        }
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    public final void setBill(Bill bill) {
        this.bill = bill;
    }

    /** Looks up the brand of the digits typed so far; the screen shows it and sizes the number by it. */
    public final void getCardType(String number) {
        // The request is asynchronous, so the view may have gone by the time it answers; a null
        // result is ignored.
        v2PaymentApi.validateCardType(number).enqueue(new ApiCallback<CardValidation>() {
            @Override
            public void onSuccess(CardValidation validation) {
                if (validation != null && isViewAttached()) getView().setCardType(validation.getBrand());
            }

            @Override
            public void onError(ApiError apiError) {
                // Failures are only logged and setCardType is not called, so the screen keeps
                // whatever brand it showed before.
                logger.logE(TAG + ": no card type: " + apiError.getMessage());
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                logger.logE(TAG + ": no card type: " + serverErrorResponse.getDescription());
            }
        });
    }

    /**
     * Checks the typed card (a number of at least 12 digits, an "MM/YY" expiry, a code of 3 or 4 digits)
     * and saves it as the user's payment method, on the bill being paid when there is one. The screen then
     * gets the new card and its security code.
     */
    public final void validateNewCard(String cardName, String cardNumber, String cardExpiry, String cardCvc, String clientEncryptionKey) {
        // Every non-digit is stripped, so "4111 1111-1111 1111" gives 16 digits; a null number
        // becomes empty and fails the length check below.
        String digits = cardNumber == null ? "" : cardNumber.replaceAll("\\D", "");
        // "12/27" splits into two parts and passes; "1227" gives one part and "12/2/7" gives
        // three, so both are rejected. "12/" also gives one part, because split drops trailing
        // empty strings.
        String[] expiry = cardExpiry == null ? new String[0] : cardExpiry.split("/");
        // The guard sits before any field is written, so a call made while a request is in flight
        // changes nothing.
        if (isValidating) {
            return;
        }
        // The code must match entirely 3 or 4 digits, so "12a" and "12345" fail; the month and
        // year texts are only trimmed below and are not range-checked here.
        if (digits.length() < 12 || expiry.length != 2 || cardCvc == null || !cardCvc.matches("\\d{3,4}")) {
            showError(Utils.getString(context, R.string.payment_errorSuffix_cardDetailsTryAgain));
            return;
        }
        // Set before the request is sent, so the guard holds for the whole time the request is in
        // flight.
        isValidating = true;
        name = cardName;
        cvc = cardCvc;
        expiryMonth = expiry[0].trim();
        expiryYear = expiry[1].trim();
        // With at least 12 digits, both substrings exist and never overlap; for 4111111111111111,
        // firstSix is 411111 and lastFour is 1111.
        firstSix = digits.substring(0, 6);
        lastFour = digits.substring(digits.length() - 4);
        // The tokens carry the full digit string, not just the first six and last four.
        paymentTokens = new PaymentTokens(name, digits, expiryMonth, expiryYear, cvc);
        String customerId = preferences.getCurrentUser().getUserId();
        (billId != null ? v2PaymentApi.createPaymentMethodFromPayment(customerId, billId, paymentTokens)
                : v2PaymentApi.createPaymentMethod(customerId, paymentTokens)).enqueue(new ApiCallback<PaymentMethod>() {
            @Override
            public void onSuccess(PaymentMethod method) {
                // Cleared before the view check, so a new attempt is allowed even if the screen
                // was detached meanwhile.
                isValidating = false;
                if (isViewAttached()) {
                    getView().hideLoading();
                    // Passes the code kept in the cvc field, which holds this attempt's value
                    // because no second attempt can start until the flag clears.
                    getView().showCardCreated(method, cvc);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                isValidating = false;
                // Both failure paths end in handleErrorCode, which shows the message and hides the
                // loader.
                handleErrorCode(apiError.code);
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                isValidating = false;
                handleErrorCode(serverErrorResponse.getCode());
            }
        });
    }

    // ----- Error ----
    public final void showError(String error) {
        // While no view is attached, the message is dropped.
        if (isViewAttached()) {
            getView().showError(error);
            getView().hideLoading();
        }
    }

    // Sends a card update request for the given card; the response is handled by NewCardPresenter$5.
    public static void updateCardName(NewCardPresenter presenter, PaymentMethod method, boolean flag) {
        // Because the method is static, it reaches the API through the given presenter, and the
        // card is identified by method's card id.
        presenter.v2PaymentApi.updateCardName(method.getCardId(), new CardUpdateRequest(null, false))
                .enqueue(new NewCardPresenter$5(presenter, flag, method));
    }
}
