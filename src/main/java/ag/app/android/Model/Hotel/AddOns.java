package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * An add-on service the guest has booked with a stay, as the server sends it; its page opens from the hotel
 * page.
 */
public class AddOns implements Serializable {
    private String Header;
    private String Description;
    private String Url;

    public String getHeader() {
        return Header;
    }

    public String getDescription() {
        return Description;
    }

    public String getUrl() {
        return Url;
    }
}
