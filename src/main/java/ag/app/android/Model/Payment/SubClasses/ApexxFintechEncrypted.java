package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * A card as the Apexx payment gateway encrypts it, before it becomes a payment method; the app hands
 * it on without reading it.
 */
public class ApexxFintechEncrypted implements Serializable {
}
