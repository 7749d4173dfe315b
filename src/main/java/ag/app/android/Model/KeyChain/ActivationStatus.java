package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Activation status, as the server sends it and the screens use it.
 */
public class ActivationStatus implements Serializable {
    private boolean Value0;

    public ActivationStatus() {
    }

    public ActivationStatus(boolean value0) {
        Value0 = value0;
    }

    public boolean getValue0() {
        return Value0;
    }

    public void setValue0(boolean value0) {
        Value0 = value0;
    }
}
