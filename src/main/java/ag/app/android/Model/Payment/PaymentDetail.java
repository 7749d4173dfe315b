package ag.app.android.Model.Payment;

import ag.app.android.Model.User.Currency.Currency;
import java.io.Serializable;

/**
 * Payment detail, as the server sends it and the screens use it.
 */
public class PaymentDetail implements Serializable {
    private String Type;
    private Currency Currency;
    private double Amount;

    public PaymentDetail() {
    }

    public PaymentDetail(String type, Currency currency, double amount) {
        Type = type;
        Currency = currency;
        Amount = amount;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public Currency getCurrency() {
        return Currency;
    }

    public void setCurrency(Currency currency) {
        Currency = currency;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
