package ag.app.android.Model.BookAStay;

import java.io.Serializable;

/**
 * Availability circle request, as the server sends it and the screens use it.
 */
public class AvailabilityCircleRequest implements Serializable {
    private String SearchSessionToken;

    public AvailabilityCircleRequest() {
    }

    public AvailabilityCircleRequest(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }

    public String getSearchSessionToken() {
        return SearchSessionToken;
    }

    public void setSearchSessionToken(String searchSessionToken) {
        SearchSessionToken = searchSessionToken;
    }
}
