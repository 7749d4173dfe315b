/*
 * Builds the book-a-stay hotel screen and lets its presenter fill it. onCreateView takes every
 * collaborator from the application's component, attaches the presenter, gives it the signed-in
 * user's saved search, looks the hotel up in the book-a-stay store by the "hotel" argument and
 * asks the presenter for the hotel's content. The presenter answers through the HotelInfoView
 * methods below, which set dates, pictures, stars, rooms, included items, the kept rate and the
 * price. Room rows and the facilities entry open other screens through showFragment, which passes
 * the hotel and content codes. Book goes through the presenter, and a resulting bill goes to the
 * host activity to pay.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelInfoFragmentBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.NavBar;
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter;
import ag.app.android.view.Hotel.Facilities.FacilitiesFragment;
import ag.app.android.view.HotelBeds.BookAStayHotelActivity;
import ag.app.android.view.HotelBeds.IncludeItem;
import ag.app.android.view.HotelBeds.RoomTypesFragment.RoomTypesFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

/**
 * A book-a-stay hotel: its pictures, stars, the stay asked for, its rates, the rooms it offers for each room asked
 * for (a room opens that room's choices), its facilities and policies, and the price with the Book button. Opened
 * with the hotel's code under "hotel" (the hotel is kept in the book-a-stay store under it).
 */
public class HotelInfoFragment extends BaseFragment implements HotelInfoView, HotelInfoRoomAdapter.IHotelInfoRoomAdapter {
    /**
     * These fields are filled in onCreateView from the application's component rather than by
     * annotation injection, so they are unset until that method runs.
     */
    public HotelInfoFragmentBinding binding;
    public HotelInfoPresenter presenter;
    public BookAStayDb bookAStayDb;
    public HotelDb hotelDb;
    public Preferences preferences;
    public FontProvider fontProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HotelInfoFragmentBinding.inflate(inflater, container, false);
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
        presenter = component.hotelInfoPresenter();
        bookAStayDb = component.bookAStayDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        preferences = component.preferences();
        fontProvider = component.fontProvider.get();
        // Attached before any presenter call below, so the presenter's callbacks reach this
        // screen; onDestroy detaches it again.
        presenter.attachView(this);
        // The check-in and check-out dates and the rest of the search come from the filter saved
        // for the current user; setupCheckInOut formats those dates later.
        presenter.bookAStayFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());

        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments. The store lookup can still give null, and that null goes to getHotelContent
        // as it is.
        BookAStayHotel hotel = bookAStayDb.getHotel(requireArguments().getString("hotel"));
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, view -> requireActivity().finish());
        binding.navBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.bookAStay_book));
        binding.hotelInfoRooms.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.hotelInfoBookButton.setButtonText(Utils.getString(getContext(), R.string.bookAStay_book));
        // Book sends null rather than a room; the outcome comes back through showPayment, or
        // through showError, which also stops the button's spinner.
        binding.hotelInfoBookButton.setOnClickListener(view -> presenter.bookRoom(null));
        binding.hotelInfoFacilities.setOnClickListener(view -> showFragment(new FacilitiesFragment()));
        // The gallery opens only once content with at least one image has loaded. The images and
        // the page now on screen are written to the hotel store, and then PropertyImagesActivity
        // is started with no extras.
        binding.hotelImages.setOnClickListener(view -> {
            if (presenter.content != null && !Utils.isCollectionEmpty(presenter.content.getImages())) {
                PropertyImages images = new PropertyImages(presenter.content.getImages());
                images.setImageNumber(binding.hotelImages.getCurrentItem());
                hotelDb.storePropertyImages(images);
                startActivity(new Intent(getActivity(), PropertyImagesActivity.class));
            }
        });
        // The name is shown at once from the stored hotel, before any content loads; a missing
        // hotel or name leaves both the title body and the name view untouched.
        if (hotel != null && hotel.getHotelName() != null) {
            binding.navBar.setActivityTitleBody(hotel.getHotelName());
            binding.hotelInfoName.setText(hotel.getHotelName());
        }
        // Called after every view above is configured; the presenter answers through the
        // HotelInfoView methods that follow.
        presenter.getHotelContent(hotel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes to the front, its support feature context is set to the Book
        // label.
        setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
    }

    @Override
    public void onDestroy() {
        // Detaching first ends the presenter's hold on this screen before the fragment is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    /** Puts one of the hotel's screens over this one, with the hotel's codes as the arguments it reads. */
    private void showFragment(Fragment fragment) {
        // The codes of the presenter's hotel and loaded content go in first. Any arguments the new
        // fragment already carries are merged over them, so a fragment's own "hotel" or "content"
        // value would win. For a room tap, the bundle ends up holding hotel, content, position and
        // type.
        Bundle args = new Bundle();
        args.putString("hotel", presenter.hotel.getHotelCode());
        args.putString("content", presenter.content.getHotelCode());
        if (fragment.getArguments() != null) args.putAll(fragment.getArguments());
        fragment.setArguments(args);
        // Replaces the host's container and joins the back stack, so back returns to this hotel
        // screen. commitAllowingStateLoss lets the change run even after state is saved, at the
        // price of it not being restored.
        requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.hotelbeds_fragment_layout, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    /** A room of the list: the choices for that room asked for. */
    @Override
    public void onRoomClicked(int position, RoomType roomType) {
        // Writes the presenter's copy of the hotel back to the store under its code, which is the
        // same code showFragment passes as "hotel".
        bookAStayDb.storeHotel(presenter.hotel.getHotelCode(), presenter.hotel);
        RoomTypesFragment fragment = new RoomTypesFragment();
        Bundle args = new Bundle();
        // The row's index and room type travel alongside the hotel codes; for the second row,
        // position is 1.
        args.putInt("position", position);
        args.putString("type", roomType.getType());
        fragment.setArguments(args);
        showFragment(fragment);
    }

    @Override
    public void showNoContentDialog() {
        // Its only button finishes the whole host activity, not just this fragment, since there is
        // nothing to book.
        new AlertDialog.Builder(requireContext()).setMessage(R.string.bookAStay_noAvailability)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requireActivity().finish()).show();
    }

    @Override
    public void setPreviousFilter() {
        // Stops the loader first, then shows the no-availability dialog, whose OK button closes
        // the activity.
        hideLoading();
        showNoContentDialog();
    }

    @Override
    public void showFacilities(BookAStayHotelContent content) {
        // The content argument is not read; a call only reveals the facilities entry, which opens
        // FacilitiesFragment.
        binding.hotelInfoFacilities.setVisibility(View.VISIBLE);
    }

    @Override
    public void setupCheckInOut(BookAStayFilter bookAStayFilter) {
        // Both dates use the pattern EEE MMM d, yyyy, giving a short weekday, a short month, the
        // day and a four-digit year; null goes in the second and fourth slots.
        binding.hotelInfoCheckInOut.setupBooking(DateUtils.formatDate(bookAStayFilter.getCheckInDate(), "EEE MMM d, yyyy"), null,
                DateUtils.formatDate(bookAStayFilter.getCheckOutDate(), "EEE MMM d, yyyy"), null);
    }

    @Override
    public void setupGeneralHotelInfo(BookAStayHotelContent content, BookAStayHotel hotel) {
        // The pager gets a new adapter only when the content has images; with none, it keeps
        // whatever adapter it had. The cast throws ClassCastException if the host is not a
        // BaseActivity.
        if (!Utils.isCollectionEmpty(content.getImages())) {
            binding.hotelImages.setAdapter(new InfoImageViewPagerAdapter(content.getImages(), (BaseActivity) getActivity()));
        }
    }

    @Override
    public void setupRoomAdapter(BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter bookAStayFilter) {
        // A fresh adapter is made on each call, with this fragment as its listener, so row taps
        // come back through onRoomClicked.
        binding.hotelInfoRooms.setAdapter(new HotelInfoRoomAdapter(getContext(), fontProvider, hotel, bookAStayFilter, this, content));
    }

    @Override
    public void setupIncludes(ArrayList<BaseRateInfo> includes) {
        // Old rows are removed first, so a repeated call replaces the list instead of adding to
        // it.
        binding.hotelInfoIncludes.removeAllViews();
        for (BaseRateInfo rate : includes) {
            IncludeItem item = new IncludeItem(getContext());
            // Every row gets the same converted minimum rate from the content's base availability,
            // and every row is shown ticked.
            item.setup(rate, presenter.content.getBaseAvailability().getConvertedMinRate());
            item.setChecked(true);
            binding.hotelInfoIncludes.addView(item);
        }
    }

    @Override
    public void updateRate(BaseRateInfo rate) {
        // The rate is stored under "RATE" followed by BookAStayHotelActivity.paymentHotelId for
        // this hotel, so anything that reads it back must build the same key.
        hotelDb.db.putData("RATE" + BookAStayHotelActivity.paymentHotelId(presenter.hotel), rate);
    }

    @Override
    public void setupStarRating(BookAStayHotel hotel) {
        // The stars come from the hotel's type value.
        binding.hotelInfoStars.initializeRating(hotel.getType());
    }

    @Override
    public void updatePrices(double price) {
        // The price is rounded up to a whole amount and then printed with no decimals after the
        // currency. For example, 149.01 with EUR becomes "EUR 150".
        binding.hotelInfoPrice.setText(String.format("%s %.0f", presenter.hotel.getPrioritizedCurrency(), Math.ceil(price)));
    }

    @Override
    public void hideButtonLoading() {
        binding.hotelInfoBookButton.hideLoading();
    }

    /** The bill of the booking just made: the host pays it. */
    @Override
    public void showPayment(Bill bill) {
        ((BookAStayHotelActivity) requireActivity()).showPayment(bill, presenter.hotel);
    }

    @Override
    public void showLoading() {
        binding.hotelInfoLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.hotelInfoLoader.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The Book button's spinner is stopped before the base error display, so a failed booking
        // does not leave the button spinning.
        hideButtonLoading();
        super.showError(message);
    }
}
