package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * The account socket's message that a DormaKaba endpoint was created: the envelope around it.
 */
public class DormaKabaEndpointWebSocketMessage implements Serializable {
    private DormaKabaEndpointCreatedMessage Message;

    public DormaKabaEndpointCreatedMessage getMessage() {
        return Message;
    }
}
