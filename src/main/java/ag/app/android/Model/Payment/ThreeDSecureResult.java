/*
 * Carries a string value, a billing address and a launcher string as one serializable unit, with
 * plain getters and setters and no checks on any field.
 */
package ag.app.android.Model.Payment;

import ag.app.android.Model.Payment.SubClasses.BillingAddress;
import java.io.Serializable;

/**
 * Three dSecure result, as the server sends it and the screens use it.
 */
public class ThreeDSecureResult implements Serializable {
    private String Value0;
    /**
     * Java serialization of this object also writes this address, so its type must be serializable
     * whenever the field is set.
     */
    private BillingAddress BillingAddress;
    private String ActivityResultLauncher;

    /**
     * Leaves every field null.
     */
    public ThreeDSecureResult() {
    }

    /**
     * Leaves ActivityResultLauncher null; only its setter fills it.
     */
    public ThreeDSecureResult(String value0, BillingAddress billingAddress) {
        Value0 = value0;
        BillingAddress = billingAddress;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public BillingAddress getBillingAddress() {
        return BillingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        BillingAddress = billingAddress;
    }

    public String getActivityResultLauncher() {
        return ActivityResultLauncher;
    }

    public void setActivityResultLauncher(String ActivityResultLauncher) {
        this.ActivityResultLauncher = ActivityResultLauncher;
    }
}
