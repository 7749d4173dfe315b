package ag.app.android.view.Hotel.MyBookings.Bookings;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Notifications.BookingNotificationController;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookingApi;
import ag.app.android.Integration.api.GuestApi;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.KeychainApi;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.RequestApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The trips list: the user's active bookings (current and upcoming) and, below them, the archived ones, a page at a
 * time. Both are kept offline so the list shows at once and is refreshed from the server.
 */
public class BookingsPresenter extends BasePresenter<BookingsView> {
    public Preferences preferences;
    public BookingApi bookingApi;
    public V2HotelApi v2HotelApi;
    public HotelApi hotelApi;
    public GuestApi guestApi;
    public PaymentApi paymentApi;
    public KeychainApi keychainApi;
    public RegistrationCardApi registrationCardApi;
    public RequestApi requestApi;
    public Context context;
    public BookingsDb bookingsdb;
    public HotelDb db;
    public BookingNotificationController bookingNotificationController;

    public User user;
    public ArrayList<ReservationModel> bookingsList = new ArrayList<>();
    public ArrayList<ReservationModel> activeBookingsList = new ArrayList<>();
    public boolean isLastPage;
    public int archivePage;

    /**
     * Loads the active bookings and shows them with the archive. showLoader shows the screen's loader meanwhile;
     * reloadArchive starts the archive again from its first page, otherwise the archive shown so far stays.
     */
    public void loadBookings(boolean showLoader, boolean reloadArchive) {
        user = preferences.getCurrentUser();
        if (user == null) {
            return;
        }
        if (showLoader && isViewAttached()) {
            getView().showLoading();
        }
        String userId = user.getUserId();
        v2HotelApi.getBookings(userId).enqueue(new ApiCallback<List<ReservationModel>>() {
            @Override
            public void onSuccess(List<ReservationModel> result) {
                ArrayList<ReservationModel> active = result != null ? new ArrayList<>(result) : new ArrayList<>();
                activeBookingsList = active;
                bookingsdb.storeActiveBookingList(userId, active);
                for (ReservationModel booking : active) {
                    bookingsdb.storeBooking(booking.getId(), booking);
                }
                if (reloadArchive) {
                    archivePage = 0;
                    isLastPage = false;
                    bookingsdb.storeArchivedBookingList(userId, new ArrayList<>());
                }
                if (isViewAttached()) {
                    getView().setBookings(getArchivedBookings(), active, null);
                    getView().hideSpinner();
                }
                if (reloadArchive) {
                    getArchivedBookings(true);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) {
                    getView().hideSpinner();
                    getView().showError(apiError.getMessage());
                }
            }
        });
    }

    /** The archived bookings kept offline. */
    public ArrayList<ReservationModel> getArchivedBookings() {
        return user != null ? bookingsdb.getArchivedBookingList(user.getUserId()) : new ArrayList<>();
    }

    /**
     * Loads the next page of the archive and adds it below the list. fromStart loads the first page again and
     * replaces the archive shown. An empty page is the last one.
     */
    public void getArchivedBookings(boolean fromStart) {
        if (user == null) {
            return;
        }
        String userId = user.getUserId();
        int page = fromStart ? 0 : archivePage + 1;
        v2HotelApi.getArchivedBookings(userId, page).enqueue(new ApiCallback<List<ReservationModel>>() {
            @Override
            public void onSuccess(List<ReservationModel> result) {
                List<ReservationModel> archived = result != null ? result : new ArrayList<>();
                isLastPage = archived.isEmpty();
                archivePage = page;
                ArrayList<ReservationModel> stored = fromStart ? new ArrayList<>() : getArchivedBookings();
                stored.addAll(archived);
                bookingsdb.storeArchivedBookingList(userId, stored);
                if (!isViewAttached()) {
                    return;
                }
                if (fromStart) {
                    getView().setBookings(stored, activeBookingsList, null);
                } else {
                    getView().addArchivedReservations(archived);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (isViewAttached()) {
                    getView().showArchiveLoader(false);
                }
            }
        });
    }

    /** Puts the active bookings' pager row first and the archive's header above the archived bookings. */
    public void addBookingsView(ArrayList<ReservationModel> bookings) {
        addListRows(bookings, 1);
    }

    /** Puts the no-bookings row first and the archive's header above the archived bookings. */
    public void addNoBookingsView(ArrayList<ReservationModel> bookings) {
        addListRows(bookings, 2);
    }

    private void addListRows(ArrayList<ReservationModel> bookings, int firstRowType) {
        bookings.removeIf(row -> row.getListItemType() == 0 || row.getListItemType() == 1 || row.getListItemType() == 2);
        if (!bookings.isEmpty()) {
            bookings.add(0, new ReservationModel(0, Utils.getString(context, R.string.bookings_archived)));
        }
        bookings.add(0, new ReservationModel(firstRowType, null));
    }

    /** The header over an active booking: current once its stay has begun, upcoming before; singular when alone. */
    public String getActiveBookingsHeader(int position) {
        if (activeBookingsList == null || position < 0 || position >= activeBookingsList.size()) {
            return "";
        }
        boolean current = isCurrent(activeBookingsList.get(position));
        int inGroup = 0;
        for (ReservationModel booking : activeBookingsList) {
            if (isCurrent(booking) == current) inGroup++;
        }
        int header = current ? (inGroup == 1 ? R.string.bookings_currentSingular : R.string.bookings_current)
                : (inGroup == 1 ? R.string.bookings_upcomingSingular : R.string.bookings_upcoming);
        return Utils.getString(context, header);
    }

    private static boolean isCurrent(ReservationModel booking) {
        Date start = booking.parseStartDate();
        return start != null && !start.after(new Date());
    }

    /** A booking shared with the user arrived: the list is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookingReceived(OneSignalBookingReceivedMessage message) {
        loadBookings(false, false);
    }
}
