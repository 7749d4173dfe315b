package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * Ruko activate request, as the server sends it and the screens use it.
 */
public class RukoActivateRequest implements Serializable {

    public RukoActivateRequest() {
    }
}
