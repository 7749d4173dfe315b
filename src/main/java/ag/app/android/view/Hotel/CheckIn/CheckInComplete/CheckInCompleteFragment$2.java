/*
 * Supplies the properties of the check-in-completed metric when asked: a new map on each call,
 * holding the fragment's booking id under "CheckInCompleted".
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Logging.Function;

import java.util.HashMap;
import java.util.Map;

// The check-in-completed metric: which booking.
public final class CheckInCompleteFragment$2 implements Function {
    public final CheckInCompleteFragment fragment;

    public CheckInCompleteFragment$2(CheckInCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> apply() {
        Map<String, String> properties = new HashMap<>();
        // The id is read when apply runs, not when this object is built.
        properties.put("CheckInCompleted", this.fragment.getBookingId());
        return properties;
    }
}
