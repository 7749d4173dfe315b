/*
 * Describes a planned trip: a location prediction, its title and image, and start and end dates
 * kept as unparsed strings. It is built empty and filled through setters, so any field not set
 * stays null.
 */
package ag.app.android.Model.Hotel.Booking.FutureTrips;

import ag.app.android.Model.BookAStay.Prediction;

import java.io.Serializable;

/**
 * Future trip, as the server sends it and the screens use it.
 */
public class FutureTrip implements Serializable {
    /**
     * The field is not transient, so serializing a FutureTrip needs Prediction to be Serializable
     * as well.
     */
    private Prediction LocationPrediction;
    /**
     * Nothing here checks that EndDate falls after StartDate, or what format either uses.
     */
    private String EndDate;
    private String StartDate;
    private String LocationTitle;
    private String ImageURL;

    public FutureTrip() {
    }

    public Prediction getLocationPrediction() {
        return LocationPrediction;
    }

    public void setLocationPrediction(Prediction locationPrediction) {
        LocationPrediction = locationPrediction;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getLocationTitle() {
        return LocationTitle;
    }

    public void setLocationTitle(String locationTitle) {
        LocationTitle = locationTitle;
    }

    public String getImageURL() {
        return ImageURL;
    }

    public void setImageURL(String imageURL) {
        ImageURL = imageURL;
    }
}
