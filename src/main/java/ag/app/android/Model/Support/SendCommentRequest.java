package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * Send comment request, as the server sends it and the screens use it.
 */
public class SendCommentRequest implements Serializable {

    public SendCommentRequest() {
    }
}
