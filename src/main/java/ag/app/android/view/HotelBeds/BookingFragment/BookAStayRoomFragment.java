/*
 * Shows the details of one bookable hotel room. It restores the hotel, room, room images and
 * search filter from local stores using keys passed in its arguments, then renders the name, stay
 * dates, price, breakfast and cancellation badges, scarcity text and an image pager. onCreateView
 * does all setup in a fixed order: it checks each required child view and builds the binding,
 * fills the injected fields by hand from the application component, loads the data, attaches
 * itself to the presenter, and then, through the BookAStayRoomView methods, renders the room or
 * opens the rate-not-available dialog. The current pager page is kept in pageNr, which goes with
 * the images into the full-screen gallery; the page the gallery returns is applied to the pager. A
 * separate activity result with a matching request code passes booking extras up to the host
 * activity and finishes it.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.Room;
import ag.app.android.Model.BookAStay.RoomImageContainer;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.ClickableViewPager;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookAStayRoomFragmentBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.Components.AGExpandTextSheet$$ExternalSyntheticLambda1;
import ag.app.android.view.Components.AgRecyclerView;
import ag.app.android.view.Components.CheckInOutText;
import ag.app.android.view.Components.FullScreenNavbar;
import ag.app.android.view.Components.Hotelbeds.Stepper;
import ag.app.android.view.Components.ProfileInformationFormClickListener;
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Profile.Email.EmailFragment$$ExternalSyntheticLambda0;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves both as the view the presenter renders into and as the listener of the room-count
 * stepper; the stepper listener is hooked up in onCreateView before the stepper value is set.
 */
public class BookAStayRoomFragment
extends BaseFragment
implements BookAStayRoomView,
Stepper.StepperListener {
    @Inject
    public BookAStayDb bookAStayDb;
    /**
     * Search filter of the current user, read from preferences in onCreateView. Its room filter
     * count seeds the stepper, and it is handed to the presenter and on to initView.
     */
    public BookAStayFilter bookAStayFilter;
    /**
     * Built by hand in onCreateView once every required view is found. Each view method below
     * dereferences it, so none of them may run before onCreateView has built it.
     */
    public BookAStayRoomFragmentBinding binding;
    @Inject
    public Context context;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public HotelDb hotelDb;
    public IBookAStayRoomFragment listener;
    /**
     * Zero-based index of the page shown in the image pager. It starts at 0, is updated while
     * paging, selects the first page shown in initImages, and is stored with the images before the
     * gallery opens.
     */
    public int pageNr;
    public InfoImageViewPagerAdapter pagerAdapter;
    @Inject
    public BookAStayRoomPresenter presenter;
    @Inject
    public Preferences preferences;
    public RoomDetailListAdapter roomDetailsAdapter;
    /**
     * Launcher for the full-screen gallery, registered in onCreateView; its callback moves the
     * pager to the page the gallery returns.
     */
    public ActivityResultLauncher<Intent> showRoomImages;
    /**
     * Set when the room's rate list holds a FreeCancellation entry. It is only ever set to true in
     * this class, so once set it stays set for later initView calls on the same fragment.
     */
    public boolean fc = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Ends the loading state of the book button: both text lines come back and the progress bar is
     * removed from layout. showError calls this before the base error display.
     */
    @Override
    public void hideLoading() {
        this.binding.bookingButtonTopText.setVisibility(View.VISIBLE);
        this.binding.bookingButtonBotText.setVisibility(View.VISIBLE);
        this.binding.bookingButtonLoader.setVisibility(View.GONE);
    }

    /**
     * Fills the image pager and its "page / total" counter, or hides the whole image area when the
     * utility reports the list empty.
     */
    @Override
    public void initImages(List<String> images) {
        if (!Utils.isCollectionEmpty(images)) {
            // The adapter takes the host as a BaseActivity, so the fragment must be hosted in one
            // or this cast throws ClassCastException.
            this.pagerAdapter = new InfoImageViewPagerAdapter(images, (BaseActivity) this.getActivity());
            this.binding.hotelImages.setAdapter(this.pagerAdapter);
            // Opens on the last known page rather than always on the first.
            this.binding.hotelImages.setCurrentItem(this.pageNr);
            // With five images and pageNr 0, the size text becomes " / 5 " and the count text "
            // 1", which read together as "1 / 5". The shown count is one-based while pageNr is
            // zero-based.
            this.binding.viewPagerSizeIndicator.setText(String.format(" / %s ", new Object[]{this.pagerAdapter.getCount()}));
            this.binding.viewPagerCountIndicator.setText(String.format(" %s", new Object[]{this.pageNr + 1}));
            this.binding.hotelImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                // During a drag, position is the leftmost page still on screen; the counter and
                // pageNr follow it, and pageNr is what showRoomImages later hands to the gallery.
                // The other two callbacks do nothing.
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                    BookAStayRoomFragment.this.binding.viewPagerCountIndicator.setText(String.format(" %s", new Object[]{position + 1}));
                    BookAStayRoomFragment.this.pageNr = position;
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
        } else {
            // With no images the image area is set to GONE, so it takes no space in the layout.
            this.binding.imageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Renders one room from the presenter's hotel, room and filter; onCreateView always passes
     * non-null objects, using empty ones for a missing hotel or filter. The steps run in order:
     * header and dates, button text, price, breakfast and cancellation badges, detail list,
     * scarcity bubble, and last the collapse of the availability row.
     */
    @Override
    public void initView(BookAStayHotel bookAStayHotel, Room room, BookAStayFilter bookAStayFilter) {
        boolean breakfastIncluded;
        // A null name leaves the header, and the button's bottom line below, with whatever text
        // the layout gives them.
        if (room.getName() != null) {
            this.binding.roomDetailsHeader.setText(room.getName());
        }
        // The room number line is always hidden on this screen.
        this.binding.roomDetailsRoomNumber.setVisibility(View.GONE);
        // Both dates use the same weekday, month, day and year pattern. The check-in/out view gets
        // only the two formatted dates, with null for its other two parameters.
        String checkIn = DateUtils.formatDate(bookAStayFilter.getCheckInDate(), "EEE MMM d, yyyy");
        String checkOut = DateUtils.formatDate(bookAStayFilter.getCheckOutDate(), "EEE MMM d, yyyy");
        this.binding.roomCheckInOutLayout.setupBooking(checkIn, null, checkOut, null);
        // The button's top line always carries the choose-room-type text; the bottom line carries
        // the room name when there is one.
        this.binding.bookingButtonTopText.setText(Utils.getString(this.getContext(), R.string.bookAStay_chooseRoomType));
        if (room.getName() != null) {
            this.binding.bookingButtonBotText.setText(room.getName());
        }
        // Whether a price exists is judged by the base rate's converted minimum, but the number
        // shown is the room's own converted minimum rounded up. For example, 129.20 becomes 130
        // and prints with no decimals after the currency, as in "EUR 130". A base rate of zero or
        // below shows the generic error text instead.
        if (room.getBaseRateInformation().getConvertedMinRate() > 0.0) {
            double roundedRate = Math.ceil(room.getConvertedMinRate());
            this.binding.chooseRoomPrice.setText(String.format("%s %.0f", new Object[]{bookAStayHotel.getPrioritizedCurrency(), roundedRate}));
        } else {
            this.binding.chooseRoomPrice.setText(Utils.getString(this.getContext(), R.string.common_error));
        }
        ArrayList<String> roomDetails = new ArrayList<>();
        // BB, HB, FB, CB and DB are the board codes that include breakfast
        for (String rate : room.getRateAvailableList()) {
            if (rate.equals("BB") || rate.equals("HB") || rate.equals("FB") || rate.equals("CB") || rate.equals("DB")) {
                this.binding.bookAStayRoomBreakfastAvailable.setVisibility(View.VISIBLE);
                continue;
            }
            this.binding.bookAStayRoomBreakfastAvailable.setVisibility(View.GONE);
        }
        // Stops at the first FreeCancellation entry. fc is not cleared when none is found.
        for (String rate : room.getRateAvailableList()) {
            if (!rate.equals("FreeCancellation")) continue;
            this.fc = true;
            break;
        }
        // The base rate's own free-cancellation flag takes precedence: it shows the
        // rate-cancellation badge and hides the general one. Only without that flag does a
        // FreeCancellation rate entry show the general badge; with neither, both are hidden.
        if (room.getBaseRateInformation().isFreeCancellation()) {
            this.binding.bookAStayRoomRateCancellation.setVisibility(View.VISIBLE);
            this.binding.bookAStayRoomCancellationAvailable.setVisibility(View.GONE);
        } else if (this.fc) {
            this.binding.bookAStayRoomRateCancellation.setVisibility(View.GONE);
            this.binding.bookAStayRoomCancellationAvailable.setVisibility(View.VISIBLE);
        } else {
            this.binding.bookAStayRoomRateCancellation.setVisibility(View.GONE);
            this.binding.bookAStayRoomCancellationAvailable.setVisibility(View.GONE);
        }
        // Searches the base rate includes for a breakfast code and stops at the first match; no
        // match, or an empty list, gives false. For example, one non-breakfast code followed by HB
        // gives true on the second item.
        Iterator<String> iterator = room.getBaseRateInformation().getIncludes().iterator();
        do {
            if (!iterator.hasNext()) {
                breakfastIncluded = false;
                break;
            }
            String include = iterator.next();
            if (!include.equals("BB") && !include.equals("HB") && !include.equals("FB") && !include.equals("CB") && !include.equals("DB")) continue;
            breakfastIncluded = true;
            break;
        } while (true);
        // Overrides the breakfast-available visibility set by the loop above: included makes it
        // INVISIBLE, and not included makes it VISIBLE.
        this.showBreakfast(breakfastIncluded);
        this.roomDetailsAdapter = new RoomDetailListAdapter(roomDetails, this.fontProvider, this.context);
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed item order.
        this.binding.roomDetailList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.binding.roomDetailList.setAdapter(this.roomDetailsAdapter);
        // Exactly 1 room uses the single-room text. Any other count up to 3, including 0 or below,
        // uses the counted text, so 2 formats that text with 2. A count of 4 or more hides the
        // bubble.
        if (room.getRoomsLeft() == 1) {
            this.binding.bubbleText.setText(Utils.getString(this.getContext(), R.string.bookAStay_onlyOneRoomLeft));
        } else if (room.getRoomsLeft() <= 3) {
            this.binding.bubbleText.setText(Utils.getString(this.getContext(), R.string.bookAStay_onlyRoomsLeft, new Object[]{room.getRoomsLeft()}));
        } else {
            this.binding.bubbleText.setVisibility(View.GONE);
        }
        // Collapses the availability row and its divider only when both badges inside are GONE; a
        // badge that is INVISIBLE still counts as present.
        if (this.binding.bookAStayRoomCancellationAvailable.getVisibility() == View.GONE && this.binding.bookAStayRoomBreakfastAvailable.getVisibility() == View.GONE) {
            this.binding.roomAvailabilityLayout.setVisibility(View.GONE);
            this.binding.availableDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on an OK result for request code 431 that carries data. It copies the booking id,
     * hotel id and dialog type extras into a new intent aimed at HotelUniverseActivity, where a
     * missing extra is copied as null. Any other result goes only to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && requestCode == 431 && intent != null) {
            Intent result = new Intent(this.getActivity(), HotelUniverseActivity.class);
            result.putExtra("bookingId", intent.getStringExtra("bookingId"));
            result.putExtra("HotelId", intent.getStringExtra("HotelId"));
            result.putExtra("hotelUniverseDialogType", intent.getStringExtra("hotelUniverseDialogType"));
            // The result is set on the host before finish, so the activity that started the host
            // receives the booking extras.
            this.getActivity().setResult(Activity.RESULT_OK, result);
            this.getActivity().finish();
        }
    }

    /**
     * Builds the binding, wires the dependencies, loads the data and renders the room. Returns the
     * binding's root, or throws when the layout lacks a required view.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = layoutInflater.inflate(R.layout.book_a_stay_room_fragment, viewGroup, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null, the
        // exception at the end names exactly that view. Views are checked in a fixed order and the
        // first missing one is reported; for example, a layout lacking bubble_text but holding
        // every view before it fails with bubble_text's resource name.
        int missingId = R.id.available_divider;
        View availableDivider = ViewBindings.findChildViewById(root, R.id.available_divider);
        if (availableDivider != null) {
            missingId = R.id.book_a_stay_room_breakfast_available;
            TextView breakfastAvailable = (TextView)ViewBindings.findChildViewById(root, R.id.book_a_stay_room_breakfast_available);
            if (breakfastAvailable != null) {
                missingId = R.id.book_a_stay_room_breakfast_included;
                TextView breakfastIncluded = (TextView)ViewBindings.findChildViewById(root, R.id.book_a_stay_room_breakfast_included);
                if (breakfastIncluded != null) {
                    missingId = R.id.book_a_stay_room_cancellation_available;
                    TextView cancellationAvailable = (TextView)ViewBindings.findChildViewById(root, R.id.book_a_stay_room_cancellation_available);
                    if (cancellationAvailable != null) {
                        missingId = R.id.book_a_stay_room_rate_cancellation;
                        TextView rateCancellation = (TextView)ViewBindings.findChildViewById(root, R.id.book_a_stay_room_rate_cancellation);
                        if (rateCancellation != null) {
                            missingId = R.id.booking_button_bot_text;
                            TextView bookingButtonBotText = (TextView)ViewBindings.findChildViewById(root, R.id.booking_button_bot_text);
                            if (bookingButtonBotText != null) {
                                missingId = R.id.booking_button_loader;
                                ProgressBar bookingButtonLoader = (ProgressBar)ViewBindings.findChildViewById(root, R.id.booking_button_loader);
                                if (bookingButtonLoader != null) {
                                    missingId = R.id.booking_button_top_text;
                                    TextView bookingButtonTopText = (TextView)ViewBindings.findChildViewById(root, R.id.booking_button_top_text);
                                    if (bookingButtonTopText != null) {
                                        missingId = R.id.booking_conditions_layout;
                                        ConstraintLayout bookingConditionsLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.booking_conditions_layout);
                                        if (bookingConditionsLayout != null) {
                                            missingId = R.id.bubble_text;
                                            TextView bubbleText = (TextView)ViewBindings.findChildViewById(root, R.id.bubble_text);
                                            if (bubbleText != null) {
                                                missingId = R.id.choose_room_price;
                                                TextView chooseRoomPrice = (TextView)ViewBindings.findChildViewById(root, R.id.choose_room_price);
                                                if (chooseRoomPrice != null) {
                                                    missingId = R.id.fragment_content;
                                                    LinearLayout fragmentContent = (LinearLayout)ViewBindings.findChildViewById(root, R.id.fragment_content);
                                                    if (fragmentContent != null) {
                                                        missingId = R.id.hotel_book_room_button;
                                                        RelativeLayout hotelBookRoomButton = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.hotel_book_room_button);
                                                        if (hotelBookRoomButton != null) {
                                                            missingId = R.id.hotel_images;
                                                            ClickableViewPager hotelImages = (ClickableViewPager)ViewBindings.findChildViewById(root, R.id.hotel_images);
                                                            if (hotelImages != null) {
                                                                missingId = R.id.image_layout;
                                                                RelativeLayout imageLayout = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.image_layout);
                                                                if (imageLayout != null) {
                                                                    missingId = R.id.nav_bar;
                                                                    FullScreenNavbar navBar = (FullScreenNavbar)ViewBindings.findChildViewById(root, R.id.nav_bar);
                                                                    if (navBar != null) {
                                                                        missingId = R.id.room_availability_layout;
                                                                        LinearLayout roomAvailabilityLayout = (LinearLayout)ViewBindings.findChildViewById(root, R.id.room_availability_layout);
                                                                        if (roomAvailabilityLayout != null) {
                                                                            missingId = R.id.room_available;
                                                                            TextView roomAvailable = (TextView)ViewBindings.findChildViewById(root, R.id.room_available);
                                                                            if (roomAvailable != null) {
                                                                                missingId = R.id.room_booking_conditions;
                                                                                if ((TextView)ViewBindings.findChildViewById(root, R.id.room_booking_conditions) != null) {
                                                                                    missingId = R.id.room_booking_conditions_guideline;
                                                                                    if (ViewBindings.findChildViewById(root, R.id.room_booking_conditions_guideline) != null) {
                                                                                        missingId = R.id.room_booking_conditions_loader;
                                                                                        ProgressBar roomBookingConditionsLoader = (ProgressBar)ViewBindings.findChildViewById(root, R.id.room_booking_conditions_loader);
                                                                                        if (roomBookingConditionsLoader != null) {
                                                                                            missingId = R.id.room_booking_conditions_text;
                                                                                            TextView roomBookingConditionsText = (TextView)ViewBindings.findChildViewById(root, R.id.room_booking_conditions_text);
                                                                                            if (roomBookingConditionsText != null) {
                                                                                                missingId = R.id.room_cancellation_policies;
                                                                                                TextView roomCancellationPolicies = (TextView)ViewBindings.findChildViewById(root, R.id.room_cancellation_policies);
                                                                                                if (roomCancellationPolicies != null) {
                                                                                                    missingId = R.id.room_cancellation_policies_text;
                                                                                                    TextView roomCancellationPoliciesText = (TextView)ViewBindings.findChildViewById(root, R.id.room_cancellation_policies_text);
                                                                                                    if (roomCancellationPoliciesText != null) {
                                                                                                        missingId = R.id.room_check_in_out_layout;
                                                                                                        CheckInOutText roomCheckInOutLayout = (CheckInOutText)ViewBindings.findChildViewById(root, R.id.room_check_in_out_layout);
                                                                                                        if (roomCheckInOutLayout != null) {
                                                                                                            missingId = R.id.room_count_stepper;
                                                                                                            Stepper roomCountStepper = (Stepper)ViewBindings.findChildViewById(root, R.id.room_count_stepper);
                                                                                                            if (roomCountStepper != null) {
                                                                                                                missingId = R.id.room_detail_list;
                                                                                                                AgRecyclerView roomDetailList = (AgRecyclerView)ViewBindings.findChildViewById(root, R.id.room_detail_list);
                                                                                                                if (roomDetailList != null) {
                                                                                                                    missingId = R.id.room_details_header;
                                                                                                                    TextView roomDetailsHeader = (TextView)ViewBindings.findChildViewById(root, R.id.room_details_header);
                                                                                                                    if (roomDetailsHeader != null) {
                                                                                                                        missingId = R.id.room_details_room_number;
                                                                                                                        TextView roomDetailsRoomNumber = (TextView)ViewBindings.findChildViewById(root, R.id.room_details_room_number);
                                                                                                                        if (roomDetailsRoomNumber != null) {
                                                                                                                            missingId = R.id.room_facilities_list;
                                                                                                                            if ((AgRecyclerView)ViewBindings.findChildViewById(root, R.id.room_facilities_list) != null) {
                                                                                                                                missingId = R.id.room_facilities_policies_layout;
                                                                                                                                ConstraintLayout roomFacilitiesPoliciesLayout = (ConstraintLayout)ViewBindings.findChildViewById(root, R.id.room_facilities_policies_layout);
                                                                                                                                if (roomFacilitiesPoliciesLayout != null) {
                                                                                                                                    missingId = R.id.room_facilities_policies_text;
                                                                                                                                    if ((TextView)ViewBindings.findChildViewById(root, R.id.room_facilities_policies_text) != null) {
                                                                                                                                        missingId = R.id.room_included;
                                                                                                                                        TextView roomIncluded = (TextView)ViewBindings.findChildViewById(root, R.id.room_included);
                                                                                                                                        if (roomIncluded != null) {
                                                                                                                                            missingId = R.id.view_pager_count_indicator;
                                                                                                                                            TextView viewPagerCountIndicator = (TextView)ViewBindings.findChildViewById(root, R.id.view_pager_count_indicator);
                                                                                                                                            if (viewPagerCountIndicator != null) {
                                                                                                                                                missingId = R.id.view_pager_size_indicator;
                                                                                                                                                TextView viewPagerSizeIndicator = (TextView)ViewBindings.findChildViewById(root, R.id.view_pager_size_indicator);
                                                                                                                                                if (viewPagerSizeIndicator != null) {
                                                                                                                                                    // The constructor takes the root as a
                                                                                                                                                    // ConstraintLayout, followed by the found views in
                                                                                                                                                    // exactly this order. Many of them share the
                                                                                                                                                    // TextView type, so reordering the arguments would
                                                                                                                                                    // still compile but bind views to the wrong fields.
                                                                                                                                                    this.binding = new BookAStayRoomFragmentBinding((ConstraintLayout)root, availableDivider, breakfastAvailable, breakfastIncluded, cancellationAvailable, rateCancellation, bookingButtonBotText, bookingButtonLoader, bookingButtonTopText, bookingConditionsLayout, bubbleText, chooseRoomPrice, fragmentContent, hotelBookRoomButton, hotelImages, imageLayout, navBar, roomAvailabilityLayout, roomAvailable, roomBookingConditionsLoader, roomBookingConditionsText, roomCancellationPolicies, roomCancellationPoliciesText, roomCheckInOutLayout, roomCountStepper, roomDetailList, roomDetailsHeader, roomDetailsRoomNumber, roomFacilitiesPoliciesLayout, roomIncluded, viewPagerCountIndicator, viewPagerSizeIndicator);
                                                                                                                                                    // The component is read from the application object,
                                                                                                                                                    // so the host's application must be an
                                                                                                                                                    // AeroGuestApplication. requireNonNull fails at once
                                                                                                                                                    // with a NullPointerException if its component field
                                                                                                                                                    // is unset.
                                                                                                                                                    DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication)this.getActivity().getApplication()).component;
                                                                                                                                                    Objects.requireNonNull(component);
                                                                                                                                                    // Resolve the dependencies from the application component
                                                                                                                                                    BookAStayRoomPresenter newPresenter = new BookAStayRoomPresenter();
                                                                                                                                                    component.preferences();
                                                                                                                                                    newPresenter.paymentApi = component.providesPaymentApiProvider.get();
                                                                                                                                                    newPresenter.bookAStayApi = component.providesBookAStayApiProvider.get();
                                                                                                                                                    newPresenter.bookingApi = component.providesBookingApiProvider2.get();
                                                                                                                                                    this.presenter = newPresenter;
                                                                                                                                                    component.provideGsonProvider.get();
                                                                                                                                                    component.providesContextProvider.get();
                                                                                                                                                    component.providesLoggerProvider.get();
                                                                                                                                                    this.presenter = newPresenter;
                                                                                                                                                    component.provideGsonProvider.get();
                                                                                                                                                    // Each field is filled before its first use:
                                                                                                                                                    // bookAStayDb before the lookups below, preferences
                                                                                                                                                    // before the filter read, fontProvider before the
                                                                                                                                                    // font calls, and hotelDb before showRoomImages
                                                                                                                                                    // stores images. Moving an assignment after its use
                                                                                                                                                    // would throw a NullPointerException.
                                                                                                                                                    this.fontProvider = component.fontProvider.get();
                                                                                                                                                    this.preferences = component.preferences();
                                                                                                                                                    this.context = component.providesContextProvider.get();
                                                                                                                                                    component.providesLoggerProvider.get();
                                                                                                                                                    component.paymentDbProvider.get();
                                                                                                                                                    this.bookAStayDb = component.bookAStayDbProvider.get();
                                                                                                                                                    component.bookingsDbProvider.get();
                                                                                                                                                    this.hotelDb = component.hotelDbProvider.get();
                                                                                                                                                    component.hotelInfoPresenter();
                                                                                                                                                    // The arguments carry string keys: "hotel" for this
                                                                                                                                                    // lookup, and "room" and "roomImages" for the
                                                                                                                                                    // entries read below. getArguments() returns null
                                                                                                                                                    // when no arguments were set, and this line would
                                                                                                                                                    // then throw.
                                                                                                                                                    BookAStayHotel hotel = this.bookAStayDb.getHotel(this.getArguments().getString("hotel"));
                                                                                                                                                    this.bookAStayDb.getHotelContent(this.getArguments().getString("content"));
                                                                                                                                                    String roomKey = this.getArguments().getString("room");
                                                                                                                                                    Room room = null;
                                                                                                                                                    try {
                                                                                                                                                        // The stored key is the prefix "room" plus the
                                                                                                                                                        // argument, so argument "12" reads "room12". Any
                                                                                                                                                        // exception from the read is swallowed and leaves
                                                                                                                                                        // room null, which the presenter block later
                                                                                                                                                        // replaces with an empty Room.
                                                                                                                                                        room = (Room)this.bookAStayDb.db.getData("room" + roomKey, Room.class);
                                                                                                                                                    }
                                                                                                                                                    catch (Exception exception) {}
                                                                                                                                                    String roomImagesKey = this.getArguments().getString("roomImages");
                                                                                                                                                    RoomImageContainer loadedImages = null;
                                                                                                                                                    try {
                                                                                                                                                        // Same scheme with the "roomImages" prefix. A failed
                                                                                                                                                        // read leaves the images null, which skips
                                                                                                                                                        // initImages and makes image taps do nothing.
                                                                                                                                                        loadedImages = (RoomImageContainer)this.bookAStayDb.db.getData("roomImages" + roomImagesKey, RoomImageContainer.class);
                                                                                                                                                    }
                                                                                                                                                    catch (Exception exception) {}
                                                                                                                                                    // loadedImages is assigned twice, so it is not
                                                                                                                                                    // effectively final and the anonymous click listener
                                                                                                                                                    // cannot capture it; this final copy can be
                                                                                                                                                    // captured.
                                                                                                                                                    final RoomImageContainer container = loadedImages;
                                                                                                                                                    // Needs a current user, because the filter is stored
                                                                                                                                                    // per user id. Its room filter list sizes the
                                                                                                                                                    // stepper below; for example, a filter for two rooms
                                                                                                                                                    // starts the stepper at 2.
                                                                                                                                                    this.bookAStayFilter = this.preferences.getSelectedBookAStayFilter(this.preferences.getCurrentUser().getUserId());
                                                                                                                                                    // The content container and the button's bottom line
                                                                                                                                                    // get the regular weight; headings, badges, price
                                                                                                                                                    // and the button's top line get bold.
                                                                                                                                                    this.fontProvider.setPoppinsRegular(this.binding.fragmentContent);
                                                                                                                                                    this.fontProvider.setPoppinsRegular(this.binding.bookingButtonBotText);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.roomDetailsHeader);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.roomAvailable);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.roomIncluded);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.bookingButtonTopText);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.bookAStayRoomBreakfastAvailable);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.bookAStayRoomBreakfastIncluded);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.bookAStayRoomRateCancellation);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.roomCancellationPoliciesText);
                                                                                                                                                    this.fontProvider.setPoppinsBold(this.binding.chooseRoomPrice);
                                                                                                                                                    this.binding.navBar.setOnCloseButtonClickedListener(new EmailFragment$$ExternalSyntheticLambda0(this, 2));
                                                                                                                                                    // The listener is assigned before setValue, so the
                                                                                                                                                    // fragment is already registered when the initial
                                                                                                                                                    // value is applied.
                                                                                                                                                    this.binding.roomCountStepper.listener = this;
                                                                                                                                                    this.binding.roomCountStepper.setValue(this.bookAStayFilter.getRoomFilterList().size());
                                                                                                                                                    this.binding.roomCountStepper.getValue();
                                                                                                                                                    // attachView comes first, and the presenter's hotel,
                                                                                                                                                    // room and filter are set before any view callback,
                                                                                                                                                    // because the rendering below reads them back from
                                                                                                                                                    // the presenter.
                                                                                                                                                    this.presenter.attachView(this);
                                                                                                                                                    this.presenter.hotel = hotel;
                                                                                                                                                    this.presenter.room = room;
                                                                                                                                                    this.presenter.bookAStayFilter = this.bookAStayFilter;
                                                                                                                                                    if (this.presenter.isViewAttached()) {
                                                                                                                                                        // A missing room is replaced by an empty Room in
                                                                                                                                                        // both the presenter and the local variable, so the
                                                                                                                                                        // later getMinRate and include reads work on that
                                                                                                                                                        // same object.
                                                                                                                                                        if (this.presenter.room == null) {
                                                                                                                                                            room = new Room();
                                                                                                                                                            this.presenter.room = room;
                                                                                                                                                        }
                                                                                                                                                        // A minimum rate of exactly 0.0 means no price, and
                                                                                                                                                        // the rate-not-available dialog replaces rendering.
                                                                                                                                                        // Any other value, negatives included, renders the
                                                                                                                                                        // room.
                                                                                                                                                        if (room.getMinRate() != 0.0) {
                                                                                                                                                            BookAStayRoomView roomView = this.presenter.getView();
                                                                                                                                                            BookAStayHotel presenterHotel = this.presenter.hotel;
                                                                                                                                                            // A null hotel or filter becomes an empty object, so
                                                                                                                                                            // initView always receives three non-null arguments;
                                                                                                                                                            // the room is already non-null at this point.
                                                                                                                                                            presenterHotel = presenterHotel == null ? new BookAStayHotel() : presenterHotel;
                                                                                                                                                            Room presenterRoom = this.presenter.room;
                                                                                                                                                            presenterRoom = presenterRoom == null ? new Room() : presenterRoom;
                                                                                                                                                            BookAStayFilter presenterFilter = this.presenter.bookAStayFilter;
                                                                                                                                                            presenterFilter = presenterFilter == null ? new BookAStayFilter() : presenterFilter;
                                                                                                                                                            roomView.initView(presenterHotel, presenterRoom, presenterFilter);
                                                                                                                                                            // Without an image container, initImages is not
                                                                                                                                                            // called, so the image area is neither filled nor
                                                                                                                                                            // hidden here.
                                                                                                                                                            if (container != null) {
                                                                                                                                                                this.presenter.getView().initImages(container.getRoomImages());
                                                                                                                                                            }
                                                                                                                                                        } else if (this.presenter.isViewAttached()) {
                                                                                                                                                            this.presenter.getView().rateNotAvailable();
                                                                                                                                                        }
                                                                                                                                                        // showBreakfast runs per include code in order until
                                                                                                                                                        // a breakfast code is found, so any breakfast code
                                                                                                                                                        // leaves breakfast shown as included. An empty list
                                                                                                                                                        // leaves what initView set.
                                                                                                                                                        Iterator<String> includes = room.getBaseRateInformation().getIncludes().iterator();
                                                                                                                                                        do {
                                                                                                                                                            if (!includes.hasNext()) break;
                                                                                                                                                            String include = includes.next();
                                                                                                                                                            boolean isBreakfast = include.equals("BB") || include.equals("HB") || include.equals("FB") || include.equals("CB") || include.equals("DB");
                                                                                                                                                            this.presenter.getView().showBreakfast(isBreakfast);
                                                                                                                                                            if (isBreakfast) break;
                                                                                                                                                        } while (true);
                                                                                                                                                    }
                                                                                                                                                    // The booking-conditions, cancellation-policy and
                                                                                                                                                    // facilities sections start hidden whatever the
                                                                                                                                                    // room.
                                                                                                                                                    this.binding.roomCancellationPoliciesText.setVisibility(View.GONE);
                                                                                                                                                    this.binding.bookingConditionsLayout.setVisibility(View.GONE);
                                                                                                                                                    this.binding.roomBookingConditionsText.setVisibility(View.GONE);
                                                                                                                                                    this.binding.roomBookingConditionsLoader.setVisibility(View.GONE);
                                                                                                                                                    this.binding.roomCancellationPolicies.setVisibility(View.GONE);
                                                                                                                                                    this.binding.roomFacilitiesPoliciesLayout.setVisibility(View.GONE);
                                                                                                                                                    this.binding.hotelBookRoomButton.setOnClickListener(new AGExpandTextSheet$$ExternalSyntheticLambda1(this, 3));
                                                                                                                                                    // Opening the gallery needs an attached view and a
                                                                                                                                                    // loaded image list; otherwise a tap does nothing.
                                                                                                                                                    // Each tap builds a fresh PropertyImages from the
                                                                                                                                                    // list.
                                                                                                                                                    this.binding.hotelImages.setOnClickListener(new View.OnClickListener(){

                                                                                                                                                        @Override
                                                                                                                                                        public void onClick(View view) {
                                                                                                                                                            BookAStayRoomPresenter clickPresenter = BookAStayRoomFragment.this.presenter;
                                                                                                                                                            if (clickPresenter.isViewAttached() && container != null && container.getRoomImages() != null) {
                                                                                                                                                                PropertyImages propertyImages = new PropertyImages(container.getRoomImages());
                                                                                                                                                                clickPresenter.getView().showRoomImages(propertyImages);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    });
                                                                                                                                                    // registerForActivityResult must be called before
                                                                                                                                                    // the fragment reaches STARTED, and onCreateView
                                                                                                                                                    // runs earlier than that. -1 is the value of
                                                                                                                                                    // Activity.RESULT_OK; the gallery's "result" extra,
                                                                                                                                                    // defaulting to 0, becomes the pager's page.
                                                                                                                                                    this.showRoomImages = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                                                                                                                                                        if (result.getResultCode() == -1) {
                                                                                                                                                            int position = result.getData().getIntExtra("result", 0);
                                                                                                                                                            this.binding.hotelImages.setCurrentItem(position);
                                                                                                                                                        }
                                                                                                                                                    });
                                                                                                                                                    return this.binding.rootView;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the attachView call made in onCreateView.
        this.presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and sets the support context to the Book feature's label and the
        // RoomConfiguration sub-feature's enum name.
        this.setSupportFeatureContext(SupportEnums.SupportFeatures.Book.label);
        this.setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.RoomConfiguration.name());
    }

    /**
     * Shown when the room's minimum rate is 0.0. The dialog cannot be dismissed by touching
     * outside it, and shows an error title, the reservation-failed text, and a continue button
     * wired to a completion listener for this fragment.
     */
    @Override
    public void rateNotAvailable() {
        Context activity = this.getActivity();
        String title = this.getString(R.string.common_error);
        String info = this.getString(R.string.hotelUniverse_reservationFailedInfo);
        String buttonLabel = this.getString(R.string.hotelUniverse_continueReservation);
        BookAStayRoomFragmentBookingCompletedListener dialogListener = new BookAStayRoomFragmentBookingCompletedListener(this);
        Dialog dialog = new Dialog(activity);
        // A transparent window background leaves only the dialog layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.hotelbeds_booking_completed_dialog);
        // The dialog takes 82% of the screen in each direction, truncated to whole pixels; a 1080
        // × 2340 screen gives 885 × 1918.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.82);
        int height = (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.82);
        dialog.getWindow().setLayout(width, height);
        // The dialog layout must contain these four IDs; a missing one yields null, and the
        // setText or setOnClickListener call below then throws.
        TextView titleView = (TextView)dialog.findViewById(R.id.title);
        TextView infoText = (TextView)dialog.findViewById(R.id.info_text);
        TextView buttonText = (TextView)dialog.findViewById(R.id.button_text);
        CardView okButton = (CardView)dialog.findViewById(R.id.ok_button);
        titleView.setText(title);
        infoText.setText(info);
        buttonText.setText(buttonLabel);
        okButton.setOnClickListener(new ProfileInformationFormClickListener(dialogListener, dialog, 1));
        dialog.show();
    }

    /**
     * When included is true, the included badge is shown and the available badge becomes
     * INVISIBLE, which keeps its layout space. When false, the included badge is GONE and the
     * available badge is shown. initView calls this once, and onCreateView's include loop calls it
     * again.
     */
    @Override
    public void showBreakfast(boolean included) {
        if (included) {
            this.binding.bookAStayRoomBreakfastIncluded.setVisibility(View.VISIBLE);
            this.binding.bookAStayRoomBreakfastAvailable.setVisibility(View.INVISIBLE);
        } else {
            this.binding.bookAStayRoomBreakfastIncluded.setVisibility(View.GONE);
            this.binding.bookAStayRoomBreakfastAvailable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the book button's text before the base class displays the error.
     */
    @Override
    public void showError(String string) {
        this.hideLoading();
        super.showError(string);
    }

    /**
     * Stores the images with the current page in hotelDb before launching; the intent itself
     * carries no extras. The pager is the shared element under the transition name "images", and
     * the page picked in the gallery comes back through the callback registered in onCreateView.
     */
    @Override
    public void showRoomImages(PropertyImages propertyImages) {
        propertyImages.setImageNumber(this.pageNr);
        this.hotelDb.storePropertyImages(propertyImages);
        Intent intent = new Intent((Context)this.getActivity(), PropertyImagesActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.getActivity(), this.binding.hotelImages, "images");
        this.showRoomImages.launch(intent, options);
    }

    public static interface IBookAStayRoomFragment {
    }
}
