/*
 * Callbacks a trip card gets from its presenter: the hotel's key site, the doors to show as keys,
 * notifications turned on, and errors.
 */
package ag.app.android.view.Hotel.HotelUniverse;

import ag.app.android.Model.Key.Hotek.Door;
import ag.app.android.Model.Key.Site;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

import java.util.List;

/**
 * What the trip card's presenter asks of it.
 */
public interface ReservationLayoutView extends View, Error {
    void setSite(Site site);
    void setupApiKey(List<Door> doors);
    void notificationsEnabled();
}
