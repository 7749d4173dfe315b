package ag.app.android.Model.Payment.SubClasses;

import java.io.Serializable;

/**
 * Card update request, as the server sends it and the screens use it.
 */
public class CardUpdateRequest implements Serializable {

    public CardUpdateRequest() {
    }
}
