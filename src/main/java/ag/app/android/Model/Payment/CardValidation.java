package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * What the card-type check answers for the first digits of a card number: the brand ("Visa",
 * "MasterCard", ... or "Unknown").
 */
public class CardValidation implements Serializable {
    private String Brand;

    public String getBrand() {
        return Brand;
    }
}
