package ag.app.android.view.Grab.GrabOptionsFragment;

import ag.app.android.Model.Hotel.Booking.Locker.HotelFacilityRules;

/**
 * What the claim options' rows ask of their screen.
 */
public interface GrabOptionsView {
    void onAreaClicked(HotelFacilityRules rules);

    /** The name the rows call a tap by: the tapped area. */
    default void onItemClick(HotelFacilityRules rules) {
        onAreaClicked(rules);
    }
}
