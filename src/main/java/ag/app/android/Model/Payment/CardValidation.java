package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * What the card-type check answers for the first digits of a card number; no screen reads it yet.
 */
public class CardValidation implements Serializable {
}
