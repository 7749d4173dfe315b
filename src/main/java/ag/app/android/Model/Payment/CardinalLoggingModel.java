package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Cardinal logging model, as the server sends it and the screens use it.
 */
public class CardinalLoggingModel implements Serializable {

    public CardinalLoggingModel() {
    }
}
