/*
 * Shows one booked hotel on a Google map. The booking is looked up by its "BookingId" argument,
 * the child map fragment is asked for its map, and once the map is ready the camera moves to the
 * hotel and a marker is placed there. The lifecycle overrides forward each event to the child map
 * fragment.
 */
package ag.app.android.view.Map;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.databinding.FragmentMapsFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import javax.inject.Inject;

public class MapsFragment extends BaseFragment implements OnMapReadyCallback {

    public FragmentMapsFragmentBinding binding;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public AGLogger logger;

    public ReservationModel booking;
    public SupportMapFragment mapFragment;

    public GoogleMap mMap;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentMapsFragmentBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) getActivity().getApplication()).component.injectFragment(this);

        // The injection on the line above must run first, since bookingsDb is injected. Without
        // arguments an empty id is looked up, and a null booking leaves the map without camera
        // move or marker.
        booking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BookingId") : "");
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, once the map has loaded.
        mapFragment.getMapAsync(this);
        return binding.getRoot();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapFragment != null) mapFragment.onLowMemory();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before the fragment's own handling, and resume and start
        // reach it after, so the map's state follows the fragment's in both directions.
        if (mapFragment != null) mapFragment.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapFragment != null) mapFragment.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapFragment != null) mapFragment.onStart();
    }

    @Override
    public void onStop() {
        if (mapFragment != null) mapFragment.onStop();
        super.onStop();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // A fragment already detached from its activity gets no map set-up.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            mMap = googleMap;
            mMap.getUiSettings().setScrollGesturesEnabled(true);
            mMap.getUiSettings().setZoomGesturesEnabled(true);
            try {
                if (booking != null) {
                    // Zoom level 10 centres on the hotel; the marker uses the same booking
                    // coordinates.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(booking.getLatitude(), booking.getLongitude()), 10));
                    mMap.addMarker(new MarkerOptions().position(new LatLng(booking.getLatitude(), booking.getLongitude())).title("Hotel Marker"));
                }
            } catch (Exception e) {
                // A failure while moving the camera or adding the marker is logged, and the map is
                // left as it is.
                logger.logE("Error in on map ready - Thread exception");
            }
        });

    }
}
