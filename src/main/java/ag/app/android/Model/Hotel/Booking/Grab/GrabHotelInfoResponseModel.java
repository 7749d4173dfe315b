package ag.app.android.Model.Hotel.Booking.Grab;

import ag.app.android.Model.Request.Message;
import java.io.Serializable;

/**
 * Grab hotel info response model, as the server sends it and the screens use it.
 */
public class GrabHotelInfoResponseModel implements Serializable {
    private Message Message;

    public GrabHotelInfoResponseModel() {
    }

    public Message getMessage() {
        return Message;
    }

    public void setMessage(Message message) {
        Message = message;
    }
}
