package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Prediction response, as the server sends it and the screens use it.
 */
public class PredictionResponse implements Serializable {
    private String SessionToken;
    private String PlacesPredictions;
    private String HotelPredictions;
    private String OrganizationPredictions;
    private String LandmarkPredictions;
    private String TransportPredictions;

    public PredictionResponse() {
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public String getPlacesPredictions() {
        return PlacesPredictions;
    }

    public void setPlacesPredictions(String placesPredictions) {
        PlacesPredictions = placesPredictions;
    }

    public String getHotelPredictions() {
        return HotelPredictions;
    }

    public void setHotelPredictions(String hotelPredictions) {
        HotelPredictions = hotelPredictions;
    }

    public String getOrganizationPredictions() {
        return OrganizationPredictions;
    }

    public void setOrganizationPredictions(String organizationPredictions) {
        OrganizationPredictions = organizationPredictions;
    }

    public String getLandmarkPredictions() {
        return LandmarkPredictions;
    }

    public void setLandmarkPredictions(String landmarkPredictions) {
        LandmarkPredictions = landmarkPredictions;
    }

    public String getTransportPredictions() {
        return TransportPredictions;
    }

    public void setTransportPredictions(String transportPredictions) {
        TransportPredictions = transportPredictions;
    }
}
