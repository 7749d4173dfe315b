package ag.app.android.Model.RemoteConfig;

import java.io.Serializable;

/**
 * Beta features, as the server sends it and the screens use it.
 */
public class BetaFeatures implements Serializable {
    private Feature GrabHotelLocationSuggestion;

    public BetaFeatures() {
    }

    public Feature getGrabHotelLocationSuggestion() {
        return GrabHotelLocationSuggestion;
    }

    public void setGrabHotelLocationSuggestion(Feature grabHotelLocationSuggestion) {
        GrabHotelLocationSuggestion = grabHotelLocationSuggestion;
    }
}
