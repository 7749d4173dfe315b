/*
 * Shows the room choices for one hotel and opens the booking screen for a tapped room.
 * onCreateView pulls dependencies from the application's component, sets up the list and attaches
 * the presenter. onResume reloads the hotel content and hotel from bookAStayDb, using keys from
 * its arguments, and hands them to the presenter. The RoomTypesView methods here fill the list,
 * hide the loader and navigate. updateRoomList creates the RoomAdapter once and afterwards only
 * swaps its rooms and images. A tapped room and its data are written to bookAStayDb, and the next
 * fragment receives only the keys they were stored under.
 */
package ag.app.android.view.HotelBeds.RoomTypesFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelbedsRoomTypesFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.HotelBeds.BookingFragment.BookAStayRoomFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class RoomTypesFragment extends BaseFragment implements RoomTypesView
{
    @Inject
    public RoomTypesPresenter presenter;
    @Inject
    public BookAStayDb bookAStayDb;

    // UI ELEMENTS
    public HotelbedsRoomTypesFragmentBinding binding;

    public RoomAdapter adapter;
    @Inject
    public FontProvider fontProvider;
    public BookAStayFilter bookAStayFilter;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout
        binding = HotelbedsRoomTypesFragmentBinding.inflate(inflater, container);
        View rootView = binding.getRoot();

        // The fields are filled from the application's component here, and these assignments must
        // run before preferences and presenter are used below.
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = application.component;
        presenter = component.roomTypesPresenter();
        Gson gson = component.provideGsonProvider.get();
        fontProvider = component.fontProvider.get();
        preferences = component.preferences();
        logger = component.providesLoggerProvider.get();
        bookAStayDb = component.bookAStayDbProvider.get();

        // The current user's saved filter. It is the one later passed to updateRoomList by
        // loadRoomsList.
        bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());

        // Stays visible until hideLoading is called.
        binding.infoLoadingIndicator.setVisibility(View.VISIBLE);

        // Set font for this fragment
        fontProvider.setPoppinsRegular(binding.hotelbedsFragmentLayout);

        //RecyclerView
        RecyclerView recyclerView = binding.roomList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // Attached only after the list is set up, and detached again in onDestroy.
        presenter.attachView(this); // On View create
        binding.navBarHotelBeds.setActivityTitleHeader(Utils.getString(getContext(), R.string.bookAStay_title));

        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.detachView(); // On View destroy
    }

    @Override
    public void onResume()
    {
        // On the first resume adapter is still null and updateRoomList sets it later. On later
        // resumes this reattaches the existing adapter to the newly created view.
        binding.roomList.setAdapter(adapter);

        // The arguments hold the keys under which content and hotel were stored in bookAStayDb.
        // The filter is reread so a value saved by showRoomBookingFragment is picked up on return.
        presenter.setupView(bookAStayDb.getHotelContent(getArguments().getString("content")), bookAStayDb.getHotel(getArguments().getString("hotel")), preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId()));

        RecyclerView recyclerView = binding.roomList;
        if (recyclerView != null)
        {
            // Every resume returns the list to the top.
            recyclerView.getLayoutManager().scrollToPosition(0);
        }

        super.onResume();
    }

    @Override
    public void hideLoading()
    {
        // Hide the loading indicator
        binding.infoLoadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void loadRoomsList(BookAStayHotelContent content, BookAStayHotel hotel)
    {
        // Index of the room availability entry this screen shows. Its additional rooms become the
        // list, and the adapter treats their first element as the header.
        int position = getArguments().getInt("position");

        // With no base availability, the list is left as it was.
        if(content.getBaseAvailability() != null)
            updateRoomList(content.getBaseAvailability().getRoomAvailabilityList().get(position).getAdditionalRooms(), content, hotel, bookAStayFilter, position);
    }

    @Override
    public void showNoRoomsAvailable()
    {

        List<Room> arrayList = new ArrayList<>();
        // An empty list gives zero rows, so the adapter never reads a header element. If no
        // adapter exists yet, one is created from the presenter's content and hotel.
        updateRoomList(arrayList, presenter.content, presenter.hotel, new BookAStayFilter(), 0);
    }

    @Override
    public void showRoomBookingInfo(Room room, RoomImageContainer container)
    {
        // Taps made while the presenter has no attached view are dropped.
        if(presenter.isViewAttached())
            presenter.getView().showRoomBookingFragment(room, presenter.hotel, container);
    }

    @Override
    public void showRoomBookingFragment(Room room, BookAStayHotel hotel, RoomImageContainer container)
    {
        // Records one ShowRoomsToBookClicked metric per tap.
        logger.withMetricI(new HashMap<String, Integer>()
            {{
                put("ShowRoomsToBookClicked", 1);
            }});
        BookAStayRoomFragment fragment = new BookAStayRoomFragment();
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_right);

        BookAStayHotelContent content = presenter.content;
        // The bundle below carries only the codes these objects are stored under, so each key must
        // match its store call. Room and hotel use the hotel's code, while images and content use
        // the content's code.
        bookAStayDb.storeHotelContent(content.getHotelCode(), content);
        bookAStayDb.storeHotel(hotel.getHotelCode(), hotel);
        bookAStayDb.storeHotelRoomImages(content.getHotelCode(), container);

        Bundle bundle = new Bundle();

        bookAStayDb.storeHotelRoom(hotel.getHotelCode(), room);

        bundle.putString("room", hotel.getHotelCode());
        bundle.putString("roomImages", content.getHotelCode());
        bundle.putString("hotel", hotel.getHotelCode());
        bundle.putString("content", content.getHotelCode());
        // The room type is passed by value, unlike the stored objects above.
        bundle.putString("typekey", room.getType());

        // Saves the presenter's current filter for the current user, which onResume reads back
        // when this screen returns.
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), presenter.bookAStayFilter);

        fragment.setArguments(bundle);
        // Replaces this screen in the container and adds it to the back stack, so Back recreates
        // this view and runs onResume again.
        ft.replace(R.id.hotelbeds_fragment_layout, fragment, null);
        ft.addToBackStack(null);
        // Allows the commit after state is saved, in which case the transaction can be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * The type argument becomes the adapter's highlighted type. Hotel and type are fixed when the
     * adapter is created, and later calls replace only rooms and images before redrawing every
     * row.
     */
    public void updateRoomList(List<Room> roomsList, BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter bookAStayFilter, int position)
    {
        String type = getArguments().getString("type");

        if(adapter == null)
        {
            adapter = new RoomAdapter(roomsList, getContext(), content.getImages(), fontProvider, this, hotel, type);
            binding.roomList.setAdapter(adapter);
        }
        else
        {
            List<String> images = content.getImages();
            adapter.rooms = roomsList;
            adapter.images = images;
            adapter.notifyDataSetChanged();
        }
    }
}
