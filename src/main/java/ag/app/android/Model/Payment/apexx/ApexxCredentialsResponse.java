package ag.app.android.Model.Payment.apexx;

import java.io.Serializable;

/**
 * The app's credentials at the Apexx gateway, as the server hands them out; nothing reads them yet.
 */
public class ApexxCredentialsResponse implements Serializable {
}
