package ag.app.android.Model.Payment.adyen;

import java.io.Serializable;

/**
 * What a bill carries for the Adyen payment drop-in to authenticate with; the app hands it on
 * without reading it.
 */
public class AdyenAuthenticationCredentials implements Serializable {
}
