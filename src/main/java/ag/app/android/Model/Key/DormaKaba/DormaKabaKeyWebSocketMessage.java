package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * The account socket's message that a DormaKaba key was created: the envelope around it.
 */
public class DormaKabaKeyWebSocketMessage implements Serializable {
    private DormaKabaKeyCreatedMessage Message;

    public DormaKabaKeyCreatedMessage getMessage() {
        return Message;
    }
}
