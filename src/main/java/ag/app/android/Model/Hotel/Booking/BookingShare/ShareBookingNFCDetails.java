package ag.app.android.Model.Hotel.Booking.BookingShare;

import java.io.Serializable;

/**
 * Share booking nFCDetails, as the server sends it and the screens use it.
 */
public class ShareBookingNFCDetails implements Serializable {
    private String Id;
    private String Code;

    public ShareBookingNFCDetails() {
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
