/*
 * Holds one answer to a search-suggestion request: a session token and five suggestion lists, one
 * per kind of place. Nothing here merges or checks the lists. Each is null when the data left it
 * out, and the same place can appear in more than one list, which Prediction.listContainsPlaceId
 * can detect.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;
import java.util.List;

/**
 * Prediction response, as the server sends it and the screens use it.
 */
public class PredictionResponse implements Serializable {
    /**
     * Kept exactly as sent. This class neither creates nor checks the token.
     */
    private String SessionToken;
    /**
     * The getters return the stored lists themselves, so a caller that filters one in place
     * changes what every other reader of this response sees.
     */
    private List<Prediction> PlacesPredictions;
    private List<Prediction> HotelPredictions;
    private List<Prediction> OrganizationPredictions;
    private List<Prediction> LandmarkPredictions;
    private List<Prediction> TransportPredictions;

    public PredictionResponse() {
    }

    public String getSessionToken() {
        return SessionToken;
    }

    public void setSessionToken(String sessionToken) {
        SessionToken = sessionToken;
    }

    public List<Prediction> getPlacesPredictions() {
        return PlacesPredictions;
    }

    public void setPlacesPredictions(List<Prediction> placesPredictions) {
        PlacesPredictions = placesPredictions;
    }

    public List<Prediction> getHotelPredictions() {
        return HotelPredictions;
    }

    public void setHotelPredictions(List<Prediction> hotelPredictions) {
        HotelPredictions = hotelPredictions;
    }

    public List<Prediction> getOrganizationPredictions() {
        return OrganizationPredictions;
    }

    public void setOrganizationPredictions(List<Prediction> organizationPredictions) {
        OrganizationPredictions = organizationPredictions;
    }

    public List<Prediction> getLandmarkPredictions() {
        return LandmarkPredictions;
    }

    public void setLandmarkPredictions(List<Prediction> landmarkPredictions) {
        LandmarkPredictions = landmarkPredictions;
    }

    public List<Prediction> getTransportPredictions() {
        return TransportPredictions;
    }

    public void setTransportPredictions(List<Prediction> transportPredictions) {
        TransportPredictions = transportPredictions;
    }
}
