/*
 * Contract between the room service payment presenters and their screen. It covers setup calls for
 * the Adyen and Cardinal SDKs, handing back a card lookup's JWT and PaReq, and outcomes reported
 * as a receipt or an error. getBillingAddress is the one method whose answer the screen returns.
 */
package ag.app.android.view.inRoomDining.roomServicePayment;

import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.SubClasses.BillingAddress;
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import org.json.JSONObject;

/**
 * What the presenters of this screen ask of it.
 */
public interface RoomServicePaymentView extends View, Error, Loading {
    void setupAdyenConfig();
    void setupCardinalCustomization();
    void setupView(RoomServiceOrderModel orderModel);
    void handleLookupResponse(String parsedJWT, String parsedPaReq);
    /**
     * Receipt is null when the order was placed without the hotel's PMS, as PostOrderCallback
     * does.
     */
    void showPaymentConfirmed(Receipt receipt);
    void postPaymentErrorResponse(String response);
    void addInfoForSupport(String title, String string);
    void showRecacheDialog(String paymentMethodsRequestBody);
    void showDefaultPaymentError();
    void showDropIn(JSONObject adyenPaymentMethods);
    void setupCardinalWithServerToken(String serverToken);
    BillingAddress getBillingAddress();
}
