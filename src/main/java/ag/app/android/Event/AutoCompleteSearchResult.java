package ag.app.android.Event;

import ag.app.android.Model.Map.LocationSearchPlace;

/** Posted when the user picks a destination in the search; fromUserLocation when it is where the user is. */
public class AutoCompleteSearchResult {
    public final LocationSearchPlace place;
    private final boolean fromUserLocation;

    public AutoCompleteSearchResult(LocationSearchPlace place, boolean fromUserLocation) {
        this.place = place;
        this.fromUserLocation = fromUserLocation;
    }

    public boolean isFromUserLocation() {
        return fromUserLocation;
    }
}
