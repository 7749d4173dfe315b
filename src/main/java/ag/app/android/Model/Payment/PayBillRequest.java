package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Pay bill request, as the server sends it and the screens use it.
 */
public class PayBillRequest implements Serializable {
    private String BillId;
    private String PhoneNumber;
    private double AuthorizeAmount;

    public PayBillRequest() {
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String billId) {
        BillId = billId;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public double getAuthorizeAmount() {
        return AuthorizeAmount;
    }

    public void setAuthorizeAmount(double authorizeAmount) {
        AuthorizeAmount = authorizeAmount;
    }
}
