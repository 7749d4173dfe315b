/*
 * Drives a RecyclerView of trip rows: each ReservationModel's list item type picks a view type,
 * onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. Active bookings
 * are shown inside one pager row and future trips in a nested horizontal list, both fed from the
 * adapter's own activeBookings and futureTrips lists. setItems swaps the three data sets together
 * while scrolling is turned off. Taps on a booking row come back through onButtonClicked and
 * either open the book-a-stay flow or start HotelUniverseActivity for that booking.
 */
package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.FirebaseUtils.Tracer.FirebaseTracer;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingItemViewPagerBinding;
import ag.app.android.aeroguest.databinding.BookingListItemBinding;
import ag.app.android.aeroguest.databinding.BookingsListHeaderItemBinding;
import ag.app.android.aeroguest.databinding.FutureTripViewPagerBinding;
import ag.app.android.aeroguest.databinding.ListFillerViewBinding;
import ag.app.android.aeroguest.databinding.NoBookingsLayoutBinding;
import ag.app.android.view.Components.ReservationLayout;
import ag.app.android.view.Grab.LayoutReleaseRunnable;
import ag.app.android.view.Grab.BookATripClickListener;
import ag.app.android.view.Grab.GrabBookingClickListener;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Hotel.MyBookings.FutureTrips.FutureTripAdapter;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.BetterViewPager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements ReservationLayout.IOnClick so booking rows report taps back here, and the pager
 * callback interface so BookingItemViewPageAdapter can reach this adapter, which is passed to it
 * as its callback.
 */
public final class BookingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BookingItemViewPageAdapter.ViewPagerAdapterView, ReservationLayout.IOnClick {
    public final BookingsView bookingsView;
    public final BookingAdapterView listener;
    public final FontProvider fontProvider;
    public final BookingNotificationController bookingNotificationController;
    /**
     * bookingToAnimate is the position whose check-in buttons animate on its next bind; -1 means
     * none, and it is reset to -1 after one use. activeBookingPosition is reset to 0 whenever
     * setItems replaces the data.
     */
    public int bookingToAnimate = -1, activeBookingPosition = 0;
    /**
     * These two lists are final and filled by copying, and the same objects are handed to
     * pagerAdapter and futureTripAdapter, so setItems clears and refills them instead of
     * reassigning them.
     */
    public final ArrayList<ReservationModel> activeBookings = new ArrayList<>();
    public final ArrayList<FutureTrip> futureTrips = new ArrayList<>();

    /**
     * Both nested adapters are created on the first bind of their row and reused on later binds.
     */
    public BookingItemViewPageAdapter pagerAdapter;
    public FutureTripAdapter futureTripAdapter;
    /**
     * Held by reference rather than copied, and indexed directly by adapter position.
     */
    public List<ReservationModel> bookingsList;
    /**
     * Both fields are set to the fragment's host activity in the constructor.
     */
    public FragmentActivity context, activity;

    public BookingsView bookingListener;
    public BookingsDb bookingsDb;
    public boolean hidePaymentModal;

    /**
     * Empty marker type; in the failure path of getItemViewType the listener is treated as a
     * TripsFragment.
     */
    public interface BookingAdapterView {

    }

    /**
     * The bookings list is kept as given, while active bookings and future trips are copied, and a
     * null list leaves the copy empty. context and activity come from bookingsView.getActivity(),
     * so they are null if the fragment is not attached at construction.
     */
    public BookingAdapter(List<ReservationModel> bookings, TripsFragment bookingsView, FontProvider fontProvider, BookingAdapterView activity, BookingNotificationController bookingNotificationController, List<ReservationModel> activeBookings, List<FutureTrip> futureTrips, BookingsView bookingListener, BookingsDb bookingsDb) {
        this.bookingsView = bookingsView;
        this.bookingsList = bookings;
        this.fontProvider = fontProvider;
        this.listener = activity;
        this.bookingNotificationController = bookingNotificationController;
        this.context = bookingsView.getActivity();
        this.activity = bookingsView.getActivity();
        this.bookingListener = bookingListener;
        if (activeBookings != null) {
            this.activeBookings.addAll(activeBookings);
        }
        this.bookingsDb = bookingsDb;
        if (futureTrips != null) {
            this.futureTrips.addAll(futureTrips);
        }
    }

    /**
     * For "RentAgainAction" on any product type other than "LOCKER" (compared case-insensitively),
     * this opens book-a-stay. Any other action, including null, opens HotelUniverseActivity with
     * request code 200 and a shared-element transition named "booking". Any exception is printed
     * and swallowed, so nothing opens.
     */
    public final void enterHotelUniverse(String actionName, ReservationModel booking, ReservationLayout reservationLayout) {
        try {
            // When the action is "RentAgainAction", a null product type throws here and is caught
            // below.
            if (actionName != null && actionName.equals("RentAgainAction") && !booking.getProductType().equalsIgnoreCase("LOCKER")) {
                this.bookingsView.showBookAStay(booking);
            } else {
                if (this.bookingListener != null) {
                    this.bookingListener.setListState();
                }
                ActivityOptionsCompat animBundle = ActivityOptionsCompat.makeSceneTransitionAnimation(this.context, reservationLayout, "booking");
                Intent intent = new Intent(this.context, HotelUniverseActivity.class);
                if (actionName != null) {
                    intent.setAction(actionName);
                    intent.putExtra("Action", actionName);
                }
                // Only the id and hotel id travel in the intent, so the full booking is first
                // written to bookingsDb under the same id.
                bookingsDb.storeBooking(booking.getId(), booking);
                intent.putExtra("bookingId", booking.getId());
                intent.putExtra("HotelId", booking.getHotelId());
                ((NavigationDrawerActivity) context).startActivityForResult(intent, 200, animBundle.toBundle());
                // Two seconds after launch, a LayoutReleaseRunnable for the tapped layout runs on
                // the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new LayoutReleaseRunnable(reservationLayout, 1), 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The header is plural when there is more than one active booking and singular otherwise, and
     * "current" when today falls between the booking's dates, otherwise "upcoming". Example: three
     * bookings with position 0 in progress gives bookings_current, and one future booking gives
     * bookings_upcomingSingular. An out-of-range position or an exception gives "".
     */
    public final String getActiveBookingsHeader(int position) {
        try {
            String header = "";
            if (position < activeBookings.size() && position >= 0) {
                if (activeBookings.size() > 1) {
                    if (DateUtils.isTodaysDateBetweenTwoDates(activeBookings.get(position)))
                        header = Utils.getString(context, R.string.bookings_current);
                    else
                        header = Utils.getString(context, R.string.bookings_upcoming);
                } else {
                    if (DateUtils.isTodaysDateBetweenTwoDates(activeBookings.get(position)))
                        header = Utils.getString(context, R.string.bookings_currentSingular);
                    else
                        header = Utils.getString(context, R.string.bookings_upcomingSingular);
                }
            }
            return header;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // View types: 0 header, 1 active bookings pager, 2 no bookings, 5 future trips,
    // 7 filler, 8 easter egg, -1 failed lookup; anything else is a booking item.
    @Override
    public int getItemViewType(int position) {
        // List item types 0, 1, 2, 4, 5, 7 and 8 map to a view type of the same number, and a null
        // entry or any other type maps to 3. For example, type 6 gives 3. An exception such as an
        // out-of-range position gives -1.
        try {
            if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 0)
                return 0;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 2)
                return 2;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 1)
                return 1;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 4)
                return 4;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 5)
                return 5;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 7)
                return 7;
            else if (bookingsList.get(position) != null && bookingsList.get(position).getListItemType() == 8)
                return 8;
            return 3;
        } catch (Exception e) {

            // Before returning -1, this clears every stored booking database for the current user,
            // reached through the listener as a TripsFragment.
            if(listener != null) {
                TripsFragment fragment = (TripsFragment) listener;
                fragment.bookingsDb.clearAllBookingDbs(fragment.preferences.getCurrentUser().getUserId());
            }
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // A -1 row was created as a HeaderViewHolder, so this cast holds; the row is only hidden.
        if(viewType == -1) {
            ((HeaderViewHolder)holder).itemView.setVisibility(View.GONE);
            return;
        }

        // Filler and easter egg rows have no data to bind.
        if(viewType != 7 && viewType != 8) {
            // This can be null for view type 3, because null entries map there; the booking branch
            // checks for it.
            ReservationModel booking = bookingsList.get(position);
            if (viewType == 0) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                if (booking.getListItemHeader() != null)
                    headerViewHolder.headerText.setText(booking.getListItemHeader());
                else
                    headerViewHolder.headerText.setVisibility(View.GONE);
            } else if (viewType == 2) {
                NoBookingsViewHolder noBookingsViewHolder = (NoBookingsViewHolder) holder;
                // New click listeners are created with argument 1 on every bind of the empty-state
                // row.
                noBookingsViewHolder.bookATripText.setOnClickListener(new BookATripClickListener(this, 1));
                noBookingsViewHolder.grabBookingText.setOnClickListener(new GrabBookingClickListener(this, 1));
            } else if (viewType == 5) {
                FutureTripsViewHolder futureTripsViewHolder = (FutureTripsViewHolder) holder;
                // A single FutureTripAdapter is kept; later binds point it at the same futureTrips
                // list and refresh it.
                if (futureTripAdapter == null) {
                    futureTripAdapter = new FutureTripAdapter(this.futureTrips, context, bookingListener, fontProvider);
                } else {
                    futureTripAdapter.trips = this.futureTrips;
                    futureTripAdapter.notifyDataSetChanged();
                }
                futureTripsViewHolder.headerText.setText(Utils.getString(context, R.string.bookings_futureTrips));
                // A new horizontal layout manager and the shared adapter are set on every bind.
                futureTripsViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                futureTripsViewHolder.recyclerView.setAdapter(futureTripAdapter);
            } else if (viewType == 1) {
                // With no active bookings, the pager row is left unbound.
                if (!Utils.isCollectionEmpty(activeBookings)) {
                    BookingItemViewPagerHolder bookingItemViewPagerHolder = (BookingItemViewPagerHolder) holder;
                    if (pagerAdapter == null) {
                        pagerAdapter = new BookingItemViewPageAdapter(activeBookings, context, bookingNotificationController, this);
                    } else {
                        pagerAdapter.notifyDataSetChanged();
                        // The pager adapter is pointed at the adapter's own activeBookings list
                        // again before it is refreshed.
                        pagerAdapter.bookings = activeBookings;
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // The listener is stored on the holder, so a recycled holder does not get a
                    // second listener added.
                    if (bookingItemViewPagerHolder.pageChangeListener == null) {
                        bookingItemViewPagerHolder.pageChangeListener = new BookingPageChangeListener(this, bookingItemViewPagerHolder);
                        bookingItemViewPagerHolder.viewPager.addOnPageChangeListener(bookingItemViewPagerHolder.pageChangeListener);
                    }
                    // The header is always computed for the first active booking on bind.
                    bookingItemViewPagerHolder.headerText.setText(getActiveBookingsHeader(0));
                    bookingItemViewPagerHolder.viewPager.setAdapter(pagerAdapter);
                    bookingItemViewPagerHolder.viewPager.setClipToPadding(true);
                    // The offscreen limit equals the number of bookings, so every page stays
                    // alive; for example, three bookings give a limit of 3.
                    bookingItemViewPagerHolder.viewPager.setOffscreenPageLimit(activeBookings.size());

                    // The indicator is shown and attached only when there is more than one page.
                    if (activeBookings.size() > 1) {
                        bookingItemViewPagerHolder.bubblePageIndicator.setVisibility(View.VISIBLE);
                        bookingItemViewPagerHolder.bubblePageIndicator.setViewPager(bookingItemViewPagerHolder.viewPager);
                    } else {
                        bookingItemViewPagerHolder.bubblePageIndicator.setVisibility(View.GONE);
                    }
                }
            } else {
                BookingViewHolder bookingViewHolder = (BookingViewHolder) holder;
                if (booking != null) {
                    // The date line is hidden when a booking row sits at position 0.
                    if (position == 0)
                        bookingViewHolder.longCheckInDate.setVisibility(View.GONE);
                    else
                        bookingViewHolder.longCheckInDate.setVisibility(View.VISIBLE);
                    // With a non-blank city, the line reads as city plus dates and shows the
                    // location icon; otherwise it shows dates only. Both dates use the "dd MMM"
                    // format.
                    if (!TextUtils.isBlank(booking.getHotelCity())) {
                        bookingViewHolder.longCheckInDate.setText(Utils.getString(context, R.string.bookings_locationDateHeader, booking.getHotelCity(), DateUtils.formatCheckInDate(booking, "dd MMM"), DateUtils.formatCheckOutDate(booking, "dd MMM")));
                        bookingViewHolder.locationImage.setVisibility(View.VISIBLE);
                    } else {
                        bookingViewHolder.longCheckInDate.setText(Utils.getString(context, R.string.bookings_dateHeader, DateUtils.formatCheckInDate(booking, "dd MMM"), DateUtils.formatCheckOutDate(booking, "dd MMM")));
                        bookingViewHolder.locationImage.setVisibility(View.GONE);
                    }
                    bookingViewHolder.reservationLayout.setActivity(activity);
                    bookingViewHolder.reservationLayout.setBooking(booking);
                    bookingViewHolder.reservationLayout.setEnabled(true);
                    bookingViewHolder.reservationLayout.setListener(this);
                    // The message badge count is looked up by booking id.
                    bookingViewHolder.reservationLayout.setAmountOfMessages(bookingNotificationController.getBookingMessageCount(booking.getId()));

                    // The animation runs once: the position is cleared so a later rebind does not
                    // repeat it.
                    if (position == bookingToAnimate) {
                        bookingViewHolder.reservationLayout.transitionCheckInButtons(booking);
                        bookingToAnimate = -1;
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's activity context rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type -1 shares the header layout, which is what lets onBindViewHolder cast it to
        // HeaderViewHolder.
        if (viewType == -1 || viewType == 0) {
            BookingsListHeaderItemBinding binding = BookingsListHeaderItemBinding.inflate(inflater, parent);
            return new HeaderViewHolder(binding);
        } else if (viewType == 2) {
            NoBookingsLayoutBinding binding = NoBookingsLayoutBinding.inflate(inflater, parent, false);
            return new NoBookingsViewHolder(binding);
        } else if (viewType == 1) {
            BookingItemViewPagerBinding binding = BookingItemViewPagerBinding.inflate(inflater, parent, false);
            return new BookingItemViewPagerHolder(binding);
        } else if (viewType == 5) {
            FutureTripViewPagerBinding binding = FutureTripViewPagerBinding.inflate(inflater, parent);
            return new FutureTripsViewHolder(binding);
        } else if (viewType == 7) {
            ListFillerViewBinding binding = ListFillerViewBinding.inflate(inflater, parent, false);
            return new FillerViewHolder(binding);
        } else if (viewType == 8) {
            // The easter egg layout is inflated by hand, and its root must be a LinearLayout or
            // the cast below throws.
            View view = inflater.inflate(R.layout.trips_easter_egg_layout, parent, false);
            Objects.requireNonNull(view, "rootView");
            FirebaseTracer binding = new FirebaseTracer((LinearLayout) view);
            return new EasterEggViewHolder(binding);
        } else {
            BookingListItemBinding binding = BookingListItemBinding.inflate(inflater, parent, false);
            return new BookingViewHolder(binding);
        }
    }

    /**
     * Scrolling is disabled around the swap. The bookings list is adopted by reference, while the
     * other two lists are cleared and refilled, so the nested adapters keep seeing the same list
     * objects, and then the whole list is redrawn.
     */
    public void setItems(List<ReservationModel> bookings, List<ReservationModel> activeBookings, List<FutureTrip> futureTrips) {
        bookingsView.enableScrolling(false);
        this.activeBookingPosition = 0;
        this.bookingsList = bookings;
        this.futureTrips.clear();
        if(futureTrips != null) {
            this.futureTrips.addAll(futureTrips);
        }
        this.activeBookings.clear();
        if (activeBookings != null) {
            this.activeBookings.addAll(activeBookings);
        }
        notifyDataSetChanged();
        bookingsView.enableScrolling(true);
    }

    public void setHidePaymentModal(boolean hidePaymentModal) {
        this.hidePaymentModal = hidePaymentModal;
    }

    @Override
    public int getItemCount() {
        // A null bookings list shows no rows.
        return bookingsList != null ? bookingsList.size() : 0;
    }

    @Override
    public void onButtonClicked(String actionName, ReservationModel booking, ReservationLayout root) {
        // Called by ReservationLayout when one of its buttons is tapped.
        enterHotelUniverse(actionName, booking, root);
    }

    /**
     * Inner, non-static holders, so they can use the adapter's fontProvider in their constructors.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(BookingsListHeaderItemBinding binding) {
            super(binding.getRoot());
            headerText = binding.headerText;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }

    public final class NoBookingsViewHolder extends RecyclerView.ViewHolder {
        public TextView noTripsTitle;
        public TextView bookATripText;
        public TextView grabBookingText;

        public NoBookingsViewHolder(NoBookingsLayoutBinding binding) {
            super(binding.getRoot());
            noTripsTitle = binding.noTripsTitle;
            // noTripsText is only styled here, not kept on the holder.
            TextView noTripsText = binding.noTripsText;
            bookATripText = binding.bookATripText;
            grabBookingText = binding.grabBookingText;
            fontProvider.setFont(noTripsText, "Poppins-Regular");
            fontProvider.setFont(noTripsTitle, "Poppins-Bold");
            fontProvider.setFont(bookATripText, "Poppins-Bold");
            fontProvider.setFont(grabBookingText, "Poppins-Bold");
        }
    }

    public final class FutureTripsViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public RecyclerView recyclerView;

        public FutureTripsViewHolder(FutureTripViewPagerBinding binding) {
            super(binding.getRoot());
            headerText = binding.futureTripsHeader;
            recyclerView = binding.futureTripsViewPager;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }

    public final class BookingItemViewPagerHolder extends RecyclerView.ViewHolder {
        public TextView headerText;
        public BetterViewPager viewPager;
        public BubblePageIndicator bubblePageIndicator;
        /**
         * Null until the first bind attaches a listener to this holder's pager.
         */
        public BookingPageChangeListener pageChangeListener;

        public BookingItemViewPagerHolder(BookingItemViewPagerBinding binding) {
            super(binding.getRoot());
            headerText = binding.headerText;
            viewPager = binding.viewPager;
            bubblePageIndicator = binding.circleIndicator;
            fontProvider.setFont(headerText, "Poppins-Bold");
        }
    }

    public final class BookingViewHolder extends RecyclerView.ViewHolder {
        public TextView longCheckInDate;
        public ImageView locationImage;
        public ReservationLayout reservationLayout;

        public BookingViewHolder(BookingListItemBinding binding) {
            super(binding.getRoot());
            longCheckInDate = binding.longCheckInDate;
            locationImage = binding.locationImage;
            reservationLayout = binding.bookingLayout;
        }
    }

    /**
     * A filler row binds nothing; it only occupies space in the list.
     */
    public final class FillerViewHolder extends RecyclerView.ViewHolder {

        public FillerViewHolder(ListFillerViewBinding binding) {
            super(binding.getRoot());
        }
    }

    public final class EasterEggViewHolder extends RecyclerView.ViewHolder {

        public EasterEggViewHolder(FirebaseTracer binding) {
            // The tracer's myTrace view, cast to LinearLayout, becomes the row's root view.
            super((LinearLayout) binding.myTrace);
        }
    }
}
