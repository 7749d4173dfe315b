/*
 * Wraps a PayBillRequest with the 3-D Secure results a payment is completed with: two tokens, the
 * transaction id, the directory-server transaction id and a hotel id. The two transaction ids
 * share names with fields of ThreeDSecureLookupResponse, which describes them as the ids the
 * payment is completed with.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Three dSecure payment request, as the server sends it and the screens use it.
 */
public class ThreeDSecurePaymentRequest implements Serializable {
    /**
     * The wrapped request is held by reference, so changing it after this object is built changes
     * what this object carries.
     */
    private PayBillRequest PayBillRequest;
    private String ThreeDSecureServerToken;
    private String ServerJwt;
    private String TransactionId;
    private String DirectoryServerTransactionId;
    /**
     * The hotel id lives here; PayBillRequest has no hotel field.
     */
    private String HotelId;

    public ThreeDSecurePaymentRequest() {
    }

    /**
     * Arguments follow field order; the no-argument constructor leaves every field null.
     */
    public ThreeDSecurePaymentRequest(PayBillRequest payBillRequest, String threeDSecureServerToken, String serverJwt, String transactionId, String directoryServerTransactionId, String hotelId) {
        PayBillRequest = payBillRequest;
        ThreeDSecureServerToken = threeDSecureServerToken;
        ServerJwt = serverJwt;
        TransactionId = transactionId;
        DirectoryServerTransactionId = directoryServerTransactionId;
        HotelId = hotelId;
    }

    public PayBillRequest getPayBillRequest() {
        return PayBillRequest;
    }

    public void setPayBillRequest(PayBillRequest payBillRequest) {
        PayBillRequest = payBillRequest;
    }

    public String getThreeDSecureServerToken() {
        return ThreeDSecureServerToken;
    }

    public void setThreeDSecureServerToken(String threeDSecureServerToken) {
        ThreeDSecureServerToken = threeDSecureServerToken;
    }

    public String getServerJwt() {
        return ServerJwt;
    }

    public void setServerJwt(String serverJwt) {
        ServerJwt = serverJwt;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getDirectoryServerTransactionId() {
        return DirectoryServerTransactionId;
    }

    public void setDirectoryServerTransactionId(String directoryServerTransactionId) {
        DirectoryServerTransactionId = directoryServerTransactionId;
    }

    public String getHotelId() {
        return HotelId;
    }

    public void setHotelId(String hotelId) {
        HotelId = hotelId;
    }
}
