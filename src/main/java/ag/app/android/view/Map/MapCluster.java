/*
 * Wraps one hotel with its map position as a ClusterItem, so the map's clustering can group nearby
 * hotels and label each marker. The position is passed in beside the hotel rather than read from
 * it.
 */
package ag.app.android.view.Map;

import ag.app.android.Model.BookAStay.BookAStayHotel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One hotel on the book-a-stay map, at its position, as the map's clusters gather it.
 */
public class MapCluster implements ClusterItem {
    public final LatLng position;
    public final BookAStayHotel hotel;

    public MapCluster(LatLng position, BookAStayHotel hotel) {
        this.position = position;
        this.hotel = hotel;
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    @Override
    public String getTitle() {
        // A null hotel gives no title instead of throwing.
        return hotel != null ? hotel.getHotelName() : null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }
}
