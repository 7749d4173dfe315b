package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Customer, as the server sends it and the screens use it.
 */
public class Customer implements Serializable {
    private String PreferredCurrency;

    public Customer() {
    }

    public String getPreferredCurrency() {
        return PreferredCurrency;
    }

    public void setPreferredCurrency(String preferredCurrency) {
        PreferredCurrency = preferredCurrency;
    }
}
