/*
 * Builds the hotel facilities screen by looking up a hotel's content from the code in the
 * "content" argument, handing its facilities to a summary component and listing them under section
 * headers in a RecyclerView. Grouping happens in three passes over the facility list: missing
 * primary types become General, the list is sorted by each type's localized header text, and a
 * header entry is inserted before the first facility of each header. getHeader turns a primary
 * type name into that header text and serves as both the sort key and the group key. onResume sets
 * the support context for this screen.
 */
package ag.app.android.view.Hotel.Facilities;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.HotelFacility;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.PropertyFacilitiesFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class FacilitiesFragment extends BaseFragment {
    // Data binding:
    public PropertyFacilitiesFragmentBinding binding;

    // Injected variables:
    @Inject
    public FontProvider fontProvider;

    @Inject
    public BookAStayDb bookAStayDb;

    /* ------------------------------
     *             View
     * ------------------------------ */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PropertyFacilitiesFragmentBinding.inflate(inflater, container, false);

        // Inject the dagger dependencies:
        AeroGuestApplication api = (AeroGuestApplication) getActivity().getApplication();
        // The @Inject fields are filled by hand here from the application's component, so they can
        // only be used after onCreateView has run.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = api.component;
        fontProvider = component.fontProvider.get();
        bookAStayDb = component.bookAStayDbProvider.get();

        // Setup the fonts:
        fontProvider.setFont(binding.facilitiesHeader, "Poppins-Bold");
        fontProvider.setFont(binding.mainAmenities, "Poppins-Bold");

        // Set the navbar click listeners:
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, getActivity() == null ? null : view -> getActivity().onBackPressed());

        // Set the title text:
        binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.bookAStay_book));
        binding.navBar.setActivityTitleBody(Utils.getString(getContext(), R.string.bookAStay_facilities_and_policies));

        // With no arguments the code is the empty string, and if getHotelContent returns null for
        // it, the screen shows only the nav bar and headings.
        String hotelCode = getArguments() != null ? getArguments().getString("content") : "";
        BookAStayHotelContent hotelContent = bookAStayDb.getHotelContent(hotelCode);
        if (hotelContent != null) {
            // Populate the facilities component:
            List<HotelFacility> facilities = hotelContent.getFacilities();
            // setupFacilities is called before the defaulting, sorting and header insertion below.
            binding.facilitiesComponent.setupFacilities(facilities);

            // Facilities without a primary type are treated as general:
            List<HotelFacility> facilityItems = hotelContent.getFacilities();
            // getHeader cannot take a null type, since AmenityTypes.valueOf(null) throws
            // NullPointerException rather than the IllegalArgumentException it catches, so nulls
            // are replaced with General before any header lookup.
            facilityItems.stream().filter(facility -> facility.getPrimaryType() == null).forEach(hotelFacility -> hotelFacility.setPrimaryType(HotelFacility.AmenityTypes.General.name()));

            // Sort the facilities by their header so each group is contiguous:
            Collections.sort(facilityItems, (f1, f2) -> getHeader(f1.getPrimaryType()).compareTo(getHeader(f2.getPrimaryType())));

            try {
                // Insert a header row before the first facility of each group:
                List<HotelFacility> result = new ArrayList<>();
                // addedTypes holds the header texts already emitted, and because the list is
                // sorted by that same text, each header is inserted exactly once, just before its
                // group.
                Set<String> addedTypes = new HashSet<>();
                facilityItems.stream().forEach(facility -> {
                    if (!addedTypes.contains(getHeader(facility.getPrimaryType()))) {
                        // The 1 is the value FacilitiesAdapter.getItemViewType tests getListType()
                        // against to pick a header row. For example, sorted items A(Pool),
                        // B(Wellness), C(WiFi) become header(wellness text), A, B, header(internet
                        // access text), C, assuming the wellness text sorts first.
                        result.add(new HotelFacility(getHeader(facility.getPrimaryType()), 1));
                    }
                    result.add(facility);
                    addedTypes.add(getHeader(facility.getPrimaryType()));
                });
                // facilityItems is replaced only once the whole pass finishes; if it throws, the
                // sorted list without header rows is shown instead.
                facilityItems = result;
            } catch (Exception ex) {

            }

            // Populate the recycler with the facilities adapter:
            binding.facilitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(getContext(), fontProvider, facilityItems);
            binding.facilitiesRecyclerView.setAdapter(facilitiesAdapter);
        }


        return binding.getRoot();
    }

    /* ------------------------------
     *           Helper methods
     * ------------------------------ */
    public final String getHeader(String primaryType) {
        String headerText;
        try {
            // valueOf matches enum constant names exactly, including case; a name that matches no
            // constant throws IllegalArgumentException and ends up under the general header.
            // Several types share one header, for example SmallPets and LargePets both go under
            // policies.
            switch (HotelFacility.AmenityTypes.valueOf(primaryType)) {
                case Restaurant:
                case HotelBar:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_resturantServices);
                    break;

                case Breakfast:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_mealsDrinks);
                    break;

                case Pool:
                case Wellness:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_wellness);
                    break;

                case WiFi:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_internetAccess);
                    break;

                case Entertainment:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_entertainment);
                    break;

                case Activities:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_activities);
                    break;

                case Services:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_services);
                    break;

                case Business:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_business);
                    break;

                case Accessibility:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_accessibility);
                    break;

                case Payment:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_payment);
                    break;

                case Policies:
                case SmallPets:
                case LargePets:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_policies);
                    break;

                case General:
                // default covers any constant not listed above, which also gets the general
                // header.
                default:
                    headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_general);
                    break;
            }
        } catch (IllegalArgumentException e) {
            headerText = Utils.getString(getContext(), R.string.bookAStay_facilities_general);
        }
        return headerText;
    }

    /* ------------------------------
    *        BaseFragment Methods
    * ------------------------------ */

    @Override
    public void onResume() {
        // The support context is set again on every resume, so coming back to this screen from
        // another one restores the Book and Facilities context.
        super.onResume();

        // Set the support context:
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Facilities.name());
    }
}
