package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Beta features, as the server sends it and the screens use it.
 */
public class BetaFeatures implements Serializable {
    private String GrabHotelLocationSuggestion;

    public BetaFeatures() {
    }

    public String getGrabHotelLocationSuggestion() {
        return GrabHotelLocationSuggestion;
    }

    public void setGrabHotelLocationSuggestion(String grabHotelLocationSuggestion) {
        GrabHotelLocationSuggestion = grabHotelLocationSuggestion;
    }
}
