/*
 * Lists the calls the map screen's presenter makes on its view, beyond the shared error and
 * loading calls. The presenter can show hotels, move the camera to a position, start location, and
 * open one hotel's page with the current filter.
 */
package ag.app.android.view.Map;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface MapView extends View, Error, Loading {
    void showHotels(List<BookAStayHotel> hotels);
    void zoomToPosition(LatLng position);

    void startGPS();

    void showHotelInfoPage(BookAStayHotel hotel, BookAStayFilter bookAStayFilter);
}
