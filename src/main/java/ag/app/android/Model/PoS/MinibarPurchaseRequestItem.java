package ag.app.android.Model.PoS;

import java.io.Serializable;

/**
 * Minibar purchase request item, as the server sends it and the screens use it.
 */
public class MinibarPurchaseRequestItem implements Serializable {

    public MinibarPurchaseRequestItem() {
    }
}
