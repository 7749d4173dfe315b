package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;

/**
 * Room service order request model, as the server sends it and the screens use it.
 */
public class RoomServiceOrderRequestModel implements Serializable {
    private String RequestOptions;

    public RoomServiceOrderRequestModel() {
    }

    public String getRequestOptions() {
        return RequestOptions;
    }

    public void setRequestOptions(String RequestOptions) {
        RequestOptions = RequestOptions;
    }
}
