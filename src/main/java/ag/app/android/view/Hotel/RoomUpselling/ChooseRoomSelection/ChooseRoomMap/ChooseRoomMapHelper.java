/*
 * Builds and restyles the map markers for the rooms on an indoor floor plan. Each marker's tag
 * holds an AvailableRoomModel, and its type picks the pin drawable, the content layout, the label
 * styling and the draw order. The shared iconGenerator is set up with a background and a content
 * view before each makeIcon call, so those two settings must come first. highlightMarker styles
 * one marker as selected and records it, and removeMarkerHighlight later gives that recorded
 * marker back its status-based look. The four layouts, iconGenerator and context must be assigned
 * before any styling method runs.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.Fonts.CustomTypeFaceSpan;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.ui.IconGenerator;

import com.quadarix.mapssdk.MPFilter;
import com.quadarix.mapssdk.MPQuery;
import com.quadarix.mapssdk.OnLocationsReadyListener;
import com.quadarix.mapssdk.QuadaRix;

import java.util.ArrayList;

import javax.inject.Inject;

public final class ChooseRoomMapHelper {

    /**
     * Markers currently on the map; updateLocationMarkers removes each one from the map and then
     * empties the list.
     */
    public final ArrayList<Marker> mapMarkers = new ArrayList<>();
    public IconGenerator iconGenerator;

    /**
     * Set by highlightMarker and read by removeMarkerHighlight, which does not clear it, so
     * repeated remove calls restyle the same marker again.
     */
    public Marker previouslySelectedMarker;

    public LinearLayout largeMarkerLayout;
    public LinearLayout largeSelectedMarkerLayout;
    public LinearLayout selectedMarkerLayout;
    public LinearLayout defaultMarkerLayout;

    public LayoutInflater myInflater;

    @Inject
    public Context context;

    @Inject
    public ChooseRoomMapHelper() {}

    /**
     * For an upgrade, the label is the room number in bold on one line and the signed price in
     * medium weight on the next. Any other type gets just the number, and so does any exception
     * while the styled text is built. Example: number 204, currency EUR, amount 30 gives "204\n+
     * EUR 30", which is 12 characters, with bold on 0 to 3 and medium on 4 to 12.
     */
    public final SpannableString getIconStringBasedOnStatus(AvailableRoomModel availableRoomModel) {
        try {
            switch (availableRoomModel.getType()) {
                case "Upgrade":
                    String number = availableRoomModel.getNumber();
                    String amount = String.format(
                            "%s %s %s",
                            "+",
                            availableRoomModel.getPrioritizedCurrency(),
                            availableRoomModel.getPrioritizedAmount()
                    );
                    String combined = String.format("%s\n%s", number, amount);
                    SpannableString spannable = new SpannableString(
                            combined
                    );
                    CustomTypeFaceSpan mediumTypefaceSpan = new CustomTypeFaceSpan(
                            Utils.getFont(context, R.font.poppins_medium)
                    );
                    CustomTypeFaceSpan boldTypefaceSpan = new CustomTypeFaceSpan(
                            Utils.getFont(context, R.font.poppins_bold)
                    );
                    spannable.setSpan(
                            boldTypefaceSpan,
                            0,
                            combined.indexOf(number) + number.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    spannable.setSpan(
                            mediumTypefaceSpan,
                            number.length() + 1,
                            combined.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    return spannable;
                case "NotAvailable":
                    return new SpannableString(availableRoomModel.getNumber());
                default:
                    return new SpannableString(availableRoomModel.getNumber());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block threw, since every switch branch returns; the label
        // falls back to the unstyled number.
        return new SpannableString(availableRoomModel.getNumber());
    }

    /**
     * Upgrade rooms, whose labels carry a second price line, use the large layout; blank,
     * NotAvailable and any other status use the default one.
     */
    public final LinearLayout getLayoutBasedOnStatus(String status) {
        if (TextUtils.isBlank(status)) {
            return defaultMarkerLayout;
        }
        switch (status) {
            case "Upgrade":
                return largeMarkerLayout;
            case "NotAvailable":
            default:
                return defaultMarkerLayout;
        }
    }

    public final Drawable getPinLayoutBasedOnStatus(String status) {
        if (TextUtils.isBlank(status)) {
            return Utils.getDrawable(context, R.drawable.ic_map_pin_green);
        }
        switch (status) {
            case "Upgrade":
                return Utils.getDrawable(context, R.drawable.ic_map_pin_gold);
            case "NotAvailable":
                return Utils.getDrawable(context, R.drawable.ic_map_pin_grey);
            default:
                return Utils.getDrawable(context, R.drawable.ic_map_pin_green);
        }
    }

    /**
     * Draw order: Upgrade (2) sits above ordinary rooms (1), which sit above NotAvailable (0); a
     * highlighted marker uses 3 to sit above all of them.
     */
    public final int getZIndexBasedOnStatus(String status) {
        if (TextUtils.isBlank(status)) {
            return 1;
        }
        switch (status) {
            case "Upgrade":
                return 2;
            case "NotAvailable":
                return 0;
            default:
                return 1;
        }
    }

    public final void highlightMarker(Marker marker) {
        // Recorded before the tag check, so a marker without a room model still becomes the
        // remembered one, and removeMarkerHighlight then skips it.
        previouslySelectedMarker = marker;
        AvailableRoomModel availableRoomModel = (AvailableRoomModel) marker.getTag();
        if (availableRoomModel == null) {
            return;
        }

        // The selected look always uses the black pin, whatever the status, and it must be
        // configured before makeIcon renders the generator's current setup.
        iconGenerator.setBackground(
                Utils.getDrawable(context, R.drawable.ic_map_pin_black)
        );
        iconGenerator.setContentView(
                TextUtils.isBlank(availableRoomModel.getType()) ?
                        selectedMarkerLayout :
                        (availableRoomModel.getType().equals("Upgrade") ? largeSelectedMarkerLayout : selectedMarkerLayout));
        marker.setIcon(
                BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getIconStringBasedOnStatus(availableRoomModel)))
        );
        marker.setZIndex(3F);
    }

    public final void removeMarkerHighlight() {
        // Only a recorded marker whose tag is an AvailableRoomModel is restored, using the same
        // status rules for pin, layout and z-index; in any other case nothing changes.
        AvailableRoomModel availableRoomModel = previouslySelectedMarker != null
                && previouslySelectedMarker.getTag() instanceof AvailableRoomModel ?
                (AvailableRoomModel) previouslySelectedMarker.getTag() : null;
        if (availableRoomModel == null) {
            return;
        }

        iconGenerator.setBackground(
                getPinLayoutBasedOnStatus(availableRoomModel.getType())
        );
        iconGenerator.setContentView(
                getLayoutBasedOnStatus(availableRoomModel.getType())
        );
        previouslySelectedMarker.setIcon(
                BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(getIconStringBasedOnStatus(availableRoomModel)))
        );
        previouslySelectedMarker.setZIndex(getZIndexBasedOnStatus(availableRoomModel.getType()));
    }

    /**
     * Clears the room markers and looks up the indoor map's locations on the floor (its number times ten); the
     * listener hears what was found.
     */
    public final void updateLocationMarkers(String floorNumber, String buildingId, OnLocationsReadyListener listener) {
        // Null entries are skipped, and each marker is taken off the map before the list is
        // cleared, so no old pins stay visible.
        for (Marker marker : mapMarkers) {
            if (marker != null) {
                marker.remove();
            }
        }
        mapMarkers.clear();
        // floorNumber must parse as an int, otherwise NumberFormatException is thrown after the
        // old markers are already gone; for example "3" becomes index 30.
        MPFilter filter = new MPFilter.Builder().setFloorIndex(Integer.parseInt(floorNumber) * 10).build();
        // The query is built with no criteria, so the floor filter is the only narrowing set here.
        QuadaRix.getLocationsAsync(new MPQuery.Builder().build(), filter, listener);
    }
}
