/*
 * Supplies the arrival-time metric's properties: a new map on each call, with the presenter's
 * picked hour under "ArrivalTimeChosen".
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Logging.Function;

import java.util.HashMap;
import java.util.Map;

// The arrival-time metric: the hour the guest picked.
public final class CheckInCompletePresenter$1 implements Function {
    public final CheckInCompletePresenter presenter;

    public CheckInCompletePresenter$1(CheckInCompletePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Map<String, String> apply() {
        Map<String, String> properties = new HashMap<>();
        // Read when apply runs, so the map holds the latest pick, e.g. "15".
        properties.put("ArrivalTimeChosen", this.presenter.time);
        return properties;
    }
}
