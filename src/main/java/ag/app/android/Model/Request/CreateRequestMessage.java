package ag.app.android.Model.Request;

import java.io.Serializable;

/**
 * Create request message, as the server sends it and the screens use it.
 */
public class CreateRequestMessage implements Serializable {

    public CreateRequestMessage() {
    }
}
