package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Customer, as the server sends it and the screens use it.
 */
public class Customer implements Serializable {
    private String PreferredCurrency;

    public Customer() {
    }

    /** The guest's preferred currency code; empty when the guest has chosen none. */
    public String getPreferredCurrency() {
        return PreferredCurrency != null ? PreferredCurrency : "";
    }

    public void setPreferredCurrency(String preferredCurrency) {
        PreferredCurrency = preferredCurrency;
    }
}
