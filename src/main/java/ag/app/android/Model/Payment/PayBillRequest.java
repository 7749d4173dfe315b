/*
 * Gathers what a bill payment sends: which payment method and card, the card's security code, the
 * phone number, a fee, a billing address and a 3-D Secure result. The nine-argument constructor
 * fills every field but BillId and AuthorizeAmount, which stay null and 0.0 until their setters
 * run. ThreeDSecurePaymentRequest holds one of these as its PayBillRequest field.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;
import java.io.Serializable;

/**
 * Pay bill request, as the server sends it and the screens use it.
 */
public class PayBillRequest implements Serializable {
    private String Id;
    private String CardId;
    private String PhoneNumber;
    private double Fee;
    private String PaymentMethodType;
    private String Cvc;
    private String Value6;
    /**
     * The field has the same name as its type. Inside this class, the simple name
     * ThreeDSecureResult in an expression means the field, while in declarations it still means
     * the type.
     */
    private ThreeDSecureResult ThreeDSecureResult;
    /**
     * BillingAddress.anyNull tells whether the first or last name, street name, city, postal code
     * or country code is null; nothing in this class calls it.
     */
    private BillingAddress BillingAddress;
    private String BillId;
    /**
     * Fee and AuthorizeAmount are plain doubles with no currency of their own. The 0.0 default
     * cannot be told apart from an amount that was set to zero.
     */
    private double AuthorizeAmount;

    public PayBillRequest() {
    }

    public PayBillRequest(String id, String cardId, String phoneNumber, double fee, String paymentMethodType, String cvc, String value6, ThreeDSecureResult threeDSecureResult, BillingAddress billingAddress) {
        Id = id;
        CardId = cardId;
        PhoneNumber = phoneNumber;
        Fee = fee;
        PaymentMethodType = paymentMethodType;
        Cvc = cvc;
        Value6 = value6;
        ThreeDSecureResult = threeDSecureResult;
        BillingAddress = billingAddress;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCardId() {
        return CardId;
    }

    public void setCardId(String cardId) {
        CardId = cardId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public String getPaymentMethodType() {
        return PaymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        PaymentMethodType = paymentMethodType;
    }

    public String getCvc() {
        return Cvc;
    }

    public void setCvc(String cvc) {
        Cvc = cvc;
    }

    public String getValue6() {
        return Value6;
    }

    public void setValue6(String value6) {
        Value6 = value6;
    }

    public ThreeDSecureResult getThreeDSecureResult() {
        return ThreeDSecureResult;
    }

    public void setThreeDSecureResult(ThreeDSecureResult threeDSecureResult) {
        ThreeDSecureResult = threeDSecureResult;
    }

    public BillingAddress getBillingAddress() {
        return BillingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public double getAuthorizeAmount() {
        return AuthorizeAmount;
    }

    public void setAuthorizeAmount(double authorizeAmount) {
        AuthorizeAmount = authorizeAmount;
    }
}
