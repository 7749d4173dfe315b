/*
 * Collects what a 3-D Secure lookup needs: the Cardinal session id, an Id, the payment method's
 * type, the card id and security code, the phone number, a payment time and the billing address.
 * Most of these fields share names with fields of PayBillRequest. A lookup's answer is modelled by
 * ThreeDSecureLookupResponse, which reports either a finished payment or a challenge.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;
import java.io.Serializable;

/**
 * Three dSecure lookup request, as the server sends it and the screens use it.
 */
public class ThreeDSecureLookupRequest implements Serializable {
    private String CardinalSessionId;
    private String Id;
    private String PhoneNumber;
    private String PaymentMethodType;
    private String CardId;
    private String Cvc;
    /**
     * The payment time is kept as text, and this class sets no format for it.
     */
    private String PaymentTime;
    /**
     * The lookup carries a full BillingAddress; its anyNull check covers the parts a payment
     * needs.
     */
    private BillingAddress BillingAddress;

    public ThreeDSecureLookupRequest() {
    }

    /**
     * Arguments follow field order, with the session id first and the billing address last.
     */
    public ThreeDSecureLookupRequest(String cardinalSessionId, String id, String phoneNumber, String paymentMethodType, String cardId, String cvc, String paymentTime, BillingAddress billingAddress) {
        CardinalSessionId = cardinalSessionId;
        Id = id;
        PhoneNumber = phoneNumber;
        PaymentMethodType = paymentMethodType;
        CardId = cardId;
        Cvc = cvc;
        PaymentTime = paymentTime;
        BillingAddress = billingAddress;
    }

    public String getCardinalSessionId() {
        return CardinalSessionId;
    }

    public void setCardinalSessionId(String cardinalSessionId) {
        CardinalSessionId = cardinalSessionId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getCvc() {
        return Cvc;
    }

    public void setCvc(String cvc) {
        Cvc = cvc;
    }

    public String getPaymentTime() {
        return PaymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        PaymentTime = paymentTime;
    }

    public BillingAddress getBillingAddress() {
        return BillingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        BillingAddress = billingAddress;
    }
}
