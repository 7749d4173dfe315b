/*
 * Pairs an amount with its type and currency code as a simple bean; the three-argument constructor
 * takes them in the order type, currency, amount.
 */
package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Payment detail, as the server sends it and the screens use it.
 */
public class PaymentDetail implements Serializable {
    private String Type;
    private String Currency;
    /**
     * A double, so sums of many amounts can pick up binary rounding; it is 0.0 when never set.
     */
    private double Amount;

    public PaymentDetail() {
    }

    public PaymentDetail(String type, String currency, double amount) {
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

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }
}
