package ag.app.android.Model.Payment;

import java.io.Serializable;

/**
 * Accepted payment method, as the server sends it and the screens use it.
 */
public class AcceptedPaymentMethod implements Serializable {
    private String Type;
    private boolean Enabled;
    private String ImageUrl;

    public AcceptedPaymentMethod() {
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getType() {
        return Type;
    }

    public boolean getEnabled() {
        return Enabled;
    }
}
