/*
 * Shows a fixed set of eight hotel facilities in a four-column grid and marks which of them a
 * given hotel offers. The constructor builds the eight entries from string resources, each flagged
 * unavailable and keyed by the name of an AmenityTypes constant. setupFacilities must be called
 * afterwards. It flags as available each entry whose key matches a primary type in the supplied
 * list, reorders the entries, and attaches a new FacilityComponentAdapter over this same list.
 */
package ag.app.android.view.Components.FacilityComponent;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyFacilitiesComponentBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PropertyFacilitiesComponent extends ConstraintLayout {

    public final PropertyFacilitiesComponentBinding binding;

    /**
     * The entries shown in the grid. The adapter receives this list itself, so its order and its
     * availability flags are exactly what gets drawn.
     */
    public final ArrayList<HotelFacility> hotelFacilities = new ArrayList<>();


//--------------------------
// CONSTRUCTOR
//--------------------------

    public PropertyFacilitiesComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.property_facilities_component
                , this, false);
        addView(rootView);
        binding = PropertyFacilitiesComponentBinding.bind(rootView);

        // In the layout editor the view stops here, so the list stays empty and setupFacilities
        // would show an empty grid.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication agApp = (AeroGuestApplication) context.getApplicationContext();
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = agApp.component;
        FontProvider fontProvider = component.fontProvider.get();
        Context mContext = component.providesContextProvider.get();

        //                Facilities
        String breakfast = Utils.getString(getContext(), R.string.bookAStay_facilities_breakfast);
        // The enum constant's name is the key that setupFacilities compares against incoming
        // primary types, so those types must match it exactly, including case.
        String breakfast_amenity = HotelFacility.AmenityTypes.Breakfast.name();
        hotelFacilities.add(new HotelFacility(breakfast, breakfast_amenity,false));

        String wifi = Utils.getString(getContext(), R.string.hotelUniverse_wifi);
        String wifi_amenity = HotelFacility.AmenityTypes.WiFi.name();
        hotelFacilities.add(new HotelFacility(wifi, wifi_amenity,false));

        String parking = Utils.getString(getContext(), R.string.bookAStay_sorting_parkingButton);
        String parking_amenity = HotelFacility.AmenityTypes.Parking.name();
        hotelFacilities.add(new HotelFacility(parking, parking_amenity,false));


        String AC = Utils.getString(getContext(), R.string.bookAStay_facilities_AC);
        String ac_amenity = HotelFacility.AmenityTypes.AC.name();
        hotelFacilities.add(new HotelFacility(AC, ac_amenity,false));


        String pool = Utils.getString(getContext(), R.string.bookAStay_sorting_poolButton);
        String pool_amenity = HotelFacility.AmenityTypes.Pool.name();
        hotelFacilities.add(new HotelFacility(pool, pool_amenity,false));

        String pets = Utils.getString(getContext(), R.string.bookAStay_facilities_pets);
        String pets_amenity = HotelFacility.AmenityTypes.LargePets.name();
        hotelFacilities.add(new HotelFacility(pets, pets_amenity,false));

        String hotelBar = Utils.getString(getContext(), R.string.bookAStay_sorting_barButton);
        String hotelBar_amenity = HotelFacility.AmenityTypes.HotelBar.name();
        hotelFacilities.add(new HotelFacility(hotelBar, hotelBar_amenity,false));

        String restaurant = Utils.getString(getContext(), R.string.bookAStay_sorting_restaurantButton);
        String restaurant_amenity = HotelFacility.AmenityTypes.Restaurant.name();

        hotelFacilities.add(new HotelFacility(restaurant, restaurant_amenity,false));
    }


//--------------------------
// METHODS
//--------------------------

    public void setupFacilities(List<HotelFacility> hotelFacilityList) {
        // Items with a null primary type, and types that are not among the eight keys, change
        // nothing. Flags are only ever set to true here, so a second call keeps the availability
        // marked by earlier calls.
        hotelFacilityList.stream().forEach(item -> {
            String primaryType = item.getPrimaryType();
            if (null != primaryType) {
            // findFirst marks at most one entry per incoming item, and a duplicate in the input
            // just marks the same entry again.
            hotelFacilities.stream().filter(facility -> facility.getPrimaryType().equals(primaryType)).findFirst().ifPresent(facility -> facility.setAvailable(true));

            }
        });
        binding.gridLayout.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Puts available entries before unavailable ones. Collections.sort is stable, so each
        // group keeps its constructor order.
        Collections.sort(hotelFacilities,(o1, o2) -> {
            if (o1.isAvailable() == o2.isAvailable()) return 0;
            else if (o1.isAvailable() && !o2.isAvailable()) return -1;
            else return 1;
        });
        // Reversing flips the sorted order, so unavailable entries come first in reverse
        // constructor order, followed by the available ones. For example, with WiFi and Pool
        // available the sort gives WiFi, Pool, Breakfast, Parking, AC, LargePets, HotelBar,
        // Restaurant, and the final order is Restaurant, HotelBar, LargePets, AC, Parking,
        // Breakfast, Pool, WiFi.
        Collections.reverse(hotelFacilities);
        // Each call replaces the layout manager and the adapter, so calling this again rebuilds
        // the grid from the list's current order and flags.
        FacilityComponentAdapter adapter = new FacilityComponentAdapter(hotelFacilities , getContext());
        binding.gridLayout.setAdapter(adapter);

    }
}
