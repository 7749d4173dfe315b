/*
 * Lists the room types saved for a booking in a vertical RecyclerView under a bold, localized
 * title, so one can be chosen for an upgrade. newInstance stores the color, booking id and view
 * context name as arguments, and onCreateView reads them back. onCreateView sets the top layout's
 * enabled state from the view context, loads the type list from the bookings database and hands it
 * with the color to ChooseRoomTypeAdapter. expand and collapse use the binding created in
 * onCreateView, so they work only after it has run.
 */
package ag.app.android.view.Hotel.RoomUpselling.UpgradeRoom;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.RoomUpselling.RoomType;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.GenericRecyclerviewLayoutBinding;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomCommons;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomFlow.ChooseRoomDefaultFragment.ChooseRoomTransition.FragmentExpandable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ChooseRoomTypeView lets the fragment pass itself as the adapter's listener; the
 * adapter casts it back to this class on a click.
 */
public class ChooseRoomTypeFragment extends Fragment implements FragmentExpandable, ChooseRoomTypeView {
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public FontProvider fontProvider;

    public GenericRecyclerviewLayoutBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_recyclerview_layout, container, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        }
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title_text)));
        }
        RelativeLayout rootLayout = (RelativeLayout) view;
        // The root layout is passed both as the root and as topLevelLayout, so expand and collapse
        // toggle the whole root.
        binding = new GenericRecyclerviewLayoutBinding(rootLayout, recyclerView, titleText, rootLayout);

        // Both @Inject fields are filled here from the application component, so the activity's
        // application must be an AeroGuestApplication.
        DaggerIApplicationsComponent$IApplicationsComponentImpl appComponent = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = appComponent.fontProvider.get();
        bookingsDb = appComponent.bookingsDbProvider.get();

        fontProvider.setFont(binding.titleText, "Poppins-Bold");
        binding.titleText.setText(Utils.getString(getContext(), R.string.roomUpselling_upgradeRoom_selectType));

        // The first view context collapses the list, the second expands it
        int contextOrdinal = ChooseRoomCommons.ViewContexts.valueOf(
            this.getArguments() != null ? getArguments().getString("ViewContextKey") : null).ordinal();
        // An ordinal other than 0 or 1 leaves the layout's enabled state as it was inflated.
        if (contextOrdinal == 0) {
            collapse();
        } else if (contextOrdinal == 1) {
            expand();
        }

        // Stays null when there are no arguments or when the read throws, and the adapter receives
        // it as it is.
        List<RoomType> typeList = null;
        if (this.getArguments() != null) {
            String bookingId = getArguments().getString("BookingId");
            try {
                // The key joins a fixed prefix and the booking id, so booking "42" reads
                // "ROOMUPSELLINGTYPES42". The cast to List<RoomType> is unchecked, so the element
                // types are not verified here.
                typeList = (List<RoomType>) bookingsDb.db.getData("ROOMUPSELLINGTYPES" + bookingId, ArrayList.class);
            } catch (Exception e) {
                typeList = null;
            }
        }

        // The color may be null when it is missing from the arguments, and it is passed to every
        // card unchanged.
        ChooseRoomTypeAdapter adapter = new ChooseRoomTypeAdapter(
            this,
            typeList,
            getContext(),
            this.getArguments() != null ? getArguments().getString("ColorKey") : null);

        // Lays rows out top to bottom, with reverseLayout false.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);

        return binding.rootView;
    }

    /**
     * The keys written here are the ones read in onCreateView; viewContext must name a
     * ChooseRoomCommons.ViewContexts constant, since valueOf throws for any other name.
     */
    public static ChooseRoomTypeFragment newInstance(String color, String bookingId, String viewContext) {
        Bundle args = new Bundle();
        ChooseRoomTypeFragment fragment = null;

        fragment = new ChooseRoomTypeFragment();

        args.putString("ColorKey", color);
        args.putString("BookingId", bookingId);
        args.putString("ViewContextKey", viewContext);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void expand() {
        // View.setEnabled on a ViewGroup does not carry over to its children, so only the root's
        // own enabled flag changes.
        binding.topLevelLayout.setEnabled(true);
    }

    @Override
    public void collapse() {
        // Disables the root view only, in the same way expand enables it.
        binding.topLevelLayout.setEnabled(false);
    }
}
