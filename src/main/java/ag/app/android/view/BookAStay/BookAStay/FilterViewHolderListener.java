/*
 * Serves two unrelated callbacks through one target object, cast on each call to the type that
 * callback expects: a FilterViewHolder for minus clicks, a ChooseRoomMapFragment for loaded map
 * locations. A minus click is passed with its index to the adapter's minus listener. Loaded
 * locations are matched against the presenter's roomsOnSpecificFloor, given coordinates, and drawn
 * as Google Maps markers whose look comes from the fragment's ChooseRoomMapHelper. On an error,
 * the fragment shows the error message instead.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Coordinates;
import ag.app.android.view.Components.AgTripleStepper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.ChooseRoomMapHelper;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap.RoomNumberMatcher;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quadarix.mapssdk.MPLocation;
import com.quadarix.mapssdk.OnLocationsReadyListener;
import com.quadarix.mapssdk.errors.MIError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

// Shared listener: handles the minus button of a FilterViewHolder, or the loaded locations of a ChooseRoomMapFragment.
public final class FilterViewHolderListener implements AgTripleStepper.MinusButtonListener, OnLocationsReadyListener {
    /**
     * The target must match the callback that fires; a minus click on a ChooseRoomMapFragment
     * target, or locations on a holder target, throws ClassCastException.
     */
    public final Object target;

    public FilterViewHolderListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onMinusButtonClicked(int i) {
        ((BookAStayFilterAdapter.FilterViewHolder) target).adapter.mMinusButtonAdapterListener.onMinusButtonInAdapterClicked(i);
    }

    @Override
    public final void onLocationsReady(List list, MIError mIError) {
        ChooseRoomMapFragment chooseRoomMapFragment = (ChooseRoomMapFragment) target;
        if (mIError == null) {
            ChooseRoomMapHelper chooseRoomMapHelper = chooseRoomMapFragment.chooseRoomMapHelper;
            Collection roomsOnSpecificFloor = chooseRoomMapFragment.presenter.roomsOnSpecificFloor;
            Objects.requireNonNull(chooseRoomMapHelper);

            // The first pass builds one AvailableRoomModel per location, in location order.
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MPLocation mPLocation = (MPLocation) it.next();

                // Takes any room that RoomNumberMatcher accepts for this location; if several
                // match, which one is picked is not fixed.
                AvailableRoomModel availableRoomModel = (AvailableRoomModel) roomsOnSpecificFloor.stream().filter(new RoomNumberMatcher(mPLocation)).findAny().orElse(null);
                if (availableRoomModel == null) {
                    // A location with no matching room still gets a model, named after the
                    // location and typed "NotAvailable", so every location gets a marker.
                    availableRoomModel = new AvailableRoomModel(mPLocation.getName(), "NotAvailable", new Coordinates(mPLocation.getPoint().getLatLng().latitude, mPLocation.getPoint().getLatLng().longitude));
                } else {
                    // A matched room keeps its other data and only takes the location's
                    // coordinates; this changes the presenter's own object.
                    availableRoomModel.setCoordinates(new Coordinates(mPLocation.getPoint().getLatLng().latitude, mPLocation.getPoint().getLatLng().longitude));
                }

                arrayList.add(availableRoomModel);
            }

            // The second pass turns each model into a marker whose z-index, pin background,
            // content layout and label all follow the model's type.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                AvailableRoomModel availableRoomModel2 = (AvailableRoomModel) it2.next();
                GoogleMap googleMap = chooseRoomMapFragment.googleMap;
                ChooseRoomMapHelper chooseRoomMapHelper2 = chooseRoomMapFragment.chooseRoomMapHelper;
                Objects.requireNonNull(chooseRoomMapHelper2);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(availableRoomModel2.parseCoordinatesToLatLng());
                markerOptions.title(availableRoomModel2.getNumber());
                markerOptions.zIndex(chooseRoomMapHelper2.getZIndexBasedOnStatus(availableRoomModel2.getType()));
                chooseRoomMapHelper2.iconGenerator.setBackground(chooseRoomMapHelper2.getPinLayoutBasedOnStatus(availableRoomModel2.getType()));
                chooseRoomMapHelper2.iconGenerator.setContentView(chooseRoomMapHelper2.getLayoutBasedOnStatus(availableRoomModel2.getType()));
                // The label-taking makeIcon runs first, and the bitmap used for the marker comes
                // from the following makeIcon() call on the same iconGenerator.
                chooseRoomMapHelper2.iconGenerator.makeIcon(chooseRoomMapHelper2.getIconStringBasedOnStatus(availableRoomModel2));
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(chooseRoomMapHelper2.iconGenerator.makeIcon()));
                Marker addMarker = googleMap.addMarker(markerOptions);
                // addMarker can return null, so only a real marker gets the model as its tag,
                // letting the room be read back from the marker.
                if (addMarker != null) {
                    addMarker.setTag(availableRoomModel2);
                }
                // Each addMarker result is appended to mapMarkers in location order.
                chooseRoomMapFragment.chooseRoomMapHelper.mapMarkers.add(addMarker);
            }
        }
        else {
            // On an error no markers are drawn; only the error message is shown.
            chooseRoomMapFragment.showError(mIError.message);
        }
    }
}
