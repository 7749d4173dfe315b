/*
 * Shows the features of an available room from the bookings database as a grid of facility
 * components, under a bold heading and a nav bar with a back arrow. All the work happens in
 * onCreateView. It binds the views by hand, then takes the database and font provider from the
 * application component. It then wires the back arrow, styles the heading and fills the grid.
 */
package ag.app.android.view.Hotel.RoomUpselling.RoomFacilities;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.RoomFacilitiesFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Components.RoomFacilityComponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.gridlayout.widget.GridLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class RoomFacilitiesFragment extends BaseFragment {

    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public FontProvider fontProvider;

    /**
     * Set in onCreateView and null before it; the views are reached through this binding from then
     * on.
     */
    public RoomFacilitiesFragmentLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.room_facilities_fragment_layout, container, false);

        // Each lookup that comes back null throws with the resource name, so a layout missing any
        // of the three IDs fails at inflation and not later on first use.
        TextView amenitiesText = (TextView) ViewBindings.findChildViewById(view, R.id.amenities_text);
        if (amenitiesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.amenities_text)));
        }
        NavBar navBar = (NavBar) ViewBindings.findChildViewById(view, R.id.nav_bar);
        if (navBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_bar)));
        }
        GridLayout facilitiesLayout = (GridLayout) ViewBindings.findChildViewById(view, R.id.room_facilities_layout);
        if (facilitiesLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.room_facilities_layout)));
        }
        // The root is cast to ScrollView, so the layout's top element must be a ScrollView or this
        // line throws ClassCastException.
        binding = new RoomFacilitiesFragmentLayoutBinding((ScrollView) view, amenitiesText, navBar, facilitiesLayout);

        // Needs an attached activity whose application is an AeroGuestApplication.
        DaggerIApplicationsComponent$IApplicationsComponentImpl appComponent = ((AeroGuestApplication) getActivity().getApplication()).component;
        bookingsDb = appComponent.bookingsDbProvider.get();
        fontProvider = appComponent.fontProvider.get();

        // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry on the activity's back
        // stack, not just this fragment's.
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> {
            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        });

        fontProvider.setFont(binding.amenitiesText, "Poppins-Bold");

        // The model is read under the fixed key "RoomModel"; when nothing is stored the grid stays
        // empty while the heading and nav bar still show.
        AvailableRoomModel roomModel = bookingsDb.getAvailableRoomModel("RoomModel");
        if (roomModel != null) {
            for (RoomFeature feature : roomModel.getRoomFeatures()) {
                // One component is built per feature and added in list order, and the GridLayout
                // decides its row and column.
                RoomFacilityComponent component = new RoomFacilityComponent(this.getContext());
                component.setupView(feature);
                binding.roomFacilitiesLayout.addView(component);
            }
        }

        return binding.rootView;
    }
}
