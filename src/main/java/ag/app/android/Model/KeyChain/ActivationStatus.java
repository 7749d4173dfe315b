package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Activation status, as the server sends it and the screens use it.
 */
public class ActivationStatus implements Serializable {

    public ActivationStatus() {
    }
}
