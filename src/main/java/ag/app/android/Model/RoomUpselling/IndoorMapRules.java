package ag.app.android.Model.RoomUpselling;

import java.io.Serializable;

/**
 * The hotel's indoor-map settings that come with its room options: whether the map is on, its key,
 * the building the rooms are in, where it stands and how far the map zooms in (0 for the default).
 */
public class IndoorMapRules implements Serializable {
    private boolean Enabled;
    private String ApiKey;
    private String BuildingId;
    private double ZoomFactor;
    private double Latitude;
    private double Longitude;

    public IndoorMapRules() {
    }

    public boolean isEnabled() {
        return Enabled;
    }

    public String getApiKey() {
        return ApiKey;
    }

    public String getBuildingId() {
        return BuildingId;
    }

    public double getZoomFactor() {
        return ZoomFactor;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
