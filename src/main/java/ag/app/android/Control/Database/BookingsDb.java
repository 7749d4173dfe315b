package ag.app.android.Control.Database;

import ag.app.android.Model.Hotel.AddOns;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Experience;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.Filters;
import ag.app.android.Model.RoomUpselling.RoomUpsellingModel;
import ag.app.android.Model.RoomUpselling.RoomUpsellingRoomModel;
import ag.app.android.Model.RoomUpselling.UpgradeRoomOptions;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's bookings, kept offline: each booking under its id, and the user's active bookings as one
 * list.
 */
@Singleton
public class BookingsDb {
    public static final String BOOKING = "BOOKING";
    public static final String ACTIVE_BOOKINGS = "ACTIVE_BOOKINGS";
    public static final String ARCHIVED_BOOKINGS = "ARCHIVED_BOOKINGS";
    public static final String FUTURE_TRIP = "FUTURE_TRIP";
    public static final String GRAB_OPTIONS = "GRAB_OPTIONS";
    public static final String UPSELLING_MODEL = "UPSELLING_MODEL";
    public static final String UPSELLING_LIST_MODEL = "UPSELLING_LIST_MODEL";
    public static final String UPSELLING_UPGRADE = "UPSELLING_UPGRADE";
    public static final String AVAILABLE_ROOM_MODEL = "AVAILABLE_ROOM_MODEL";
    /** The room-choice screens read these two keys directly as well. */
    public static final String FLOOR_MODEL = "FLOOR_MODEL";
    public static final String FEATURE_MODEL = "FEATURE_MODEL";

    public final Database db;
    public final Gson gson;

    @Inject
    public BookingsDb(Database db, Gson gson) {
        this.db = db;
        this.gson = gson;
    }

    public ReservationModel getBooking(String bookingId) {
        return (ReservationModel) db.getData(BOOKING + bookingId, ReservationModel.class);
    }

    public void storeBooking(String bookingId, ReservationModel booking) {
        db.putData(BOOKING + bookingId, booking);
    }

    /** A planned trip stored under its id, or null. */
    public FutureTrip getFutureTrip(String tripId) {
        return (FutureTrip) db.getData(FUTURE_TRIP + tripId, FutureTrip.class);
    }

    /** The user's active bookings as last loaded; empty when none are stored. */
    @SuppressWarnings("unchecked")
    /** A hotel's claim options as the server last gave them, under the hotel's id. */
    public GrabBookingResponseModel getGrabOptions(String hotelId) {
        return (GrabBookingResponseModel) db.getData(GRAB_OPTIONS + hotelId, GrabBookingResponseModel.class);
    }

    public void storeGrabOptions(String hotelId, GrabBookingResponseModel options) {
        db.putData(GRAB_OPTIONS + hotelId, options);
    }

    public ArrayList<ReservationModel> getActiveBookingList(String userId) {
        ArrayList<ReservationModel> bookings = (ArrayList<ReservationModel>) db.getData(ACTIVE_BOOKINGS + userId, ArrayList.class);
        return bookings != null ? bookings : new ArrayList<>();
    }

    public void storeActiveBookingList(String userId, List<ReservationModel> bookings) {
        db.putData(ACTIVE_BOOKINGS + userId, new ArrayList<>(bookings));
    }

    /** The user's archived bookings as last loaded; empty when none are stored. */
    @SuppressWarnings("unchecked")
    public ArrayList<ReservationModel> getArchivedBookingList(String userId) {
        ArrayList<ReservationModel> bookings = (ArrayList<ReservationModel>) db.getData(ARCHIVED_BOOKINGS + userId, ArrayList.class);
        return bookings != null ? bookings : new ArrayList<>();
    }

    public void storeArchivedBookingList(String userId, List<ReservationModel> bookings) {
        db.putData(ARCHIVED_BOOKINGS + userId, new ArrayList<>(bookings));
    }

    /** The add-on services booked at the hotel, as last loaded; null when none are stored. */
    @SuppressWarnings("unchecked")
    public List<AddOns> getAddonServicesReservation(String hotelId) {
        return (List<AddOns>) db.getData("ADDONS" + hotelId, ArrayList.class);
    }

    /** The hotel's experiences, as last loaded; null when none are stored. */
    @SuppressWarnings("unchecked")
    public List<Experience> getExperienceReservation(String hotelId) {
        return (List<Experience>) db.getData("EXPERIENCES" + hotelId, ArrayList.class);
    }

    /** The hotel's room-service menu, as last loaded; null when none is stored. */
    public RoomServiceMenuModel getPoSRoomServiceMenu(String hotelId) {
        return (RoomServiceMenuModel) db.getData("ROOM_SERVICE_MENU" + hotelId, RoomServiceMenuModel.class);
    }

    public void storePoSRoomServiceMenu(String hotelId, RoomServiceMenuModel menu) {
        db.putData("ROOM_SERVICE_MENU" + hotelId, menu);
    }

    /** The booking's receipts, as last loaded; null when none are stored. */
    @SuppressWarnings("unchecked")
    public List<Receipt> getDbReceipts(String bookingId) {
        return (List<Receipt>) db.getData("RECEIPTS" + bookingId, ArrayList.class);
    }

    /** Forgets the user's stored booking lists, so the next load starts from the server. */
    public void clearAllBookingDbs(String userId) {
        db.clearData(ACTIVE_BOOKINGS + userId);
        db.clearData(ARCHIVED_BOOKINGS + userId);
    }

    /** The rooms offered at the booked type, as the room-choice screens last loaded them. */
    public RoomUpsellingModel getUpsellingModel(String bookingId) {
        return (RoomUpsellingModel) db.getData(UPSELLING_MODEL + bookingId, RoomUpsellingModel.class);
    }

    public void storeUpsellingModel(String bookingId, RoomUpsellingModel model) {
        db.putData(UPSELLING_MODEL + bookingId, model);
    }

    /** The room option the filter sheet filters when rooms at the booked type are shown. */
    public RoomUpsellingRoomModel getUpsellingListModel(String bookingId) {
        return (RoomUpsellingRoomModel) db.getData(UPSELLING_LIST_MODEL + bookingId, RoomUpsellingRoomModel.class);
    }

    public void storeUpsellingListModel(RoomUpsellingRoomModel model, String bookingId) {
        db.putData(UPSELLING_LIST_MODEL + bookingId, model);
    }

    public UpgradeRoomOptions getUpsellingUpgrade(String bookingId) {
        return (UpgradeRoomOptions) db.getData(UPSELLING_UPGRADE + bookingId, UpgradeRoomOptions.class);
    }

    /** The upgrade options, and their room types for the type list ("ROOMUPSELLINGTYPES" plus the booking's id). */
    public void storeUpsellingUpgrade(String bookingId, UpgradeRoomOptions options) {
        db.putData(UPSELLING_UPGRADE + bookingId, options);
        if (options != null && options.getRoomTypes() != null) db.putData("ROOMUPSELLINGTYPES" + bookingId, new ArrayList<>(options.getRoomTypes()));
    }

    /** The room the guest opened last, for its details screen. */
    public AvailableRoomModel getAvailableRoomModel(String bookingId) {
        return (AvailableRoomModel) db.getData(AVAILABLE_ROOM_MODEL + bookingId, AvailableRoomModel.class);
    }

    public void storeAvailableRoomModel(AvailableRoomModel room, String bookingId) {
        db.putData(AVAILABLE_ROOM_MODEL + bookingId, room);
    }

    public void storeFloorModelList(List<Filters> floors, String bookingId) {
        db.putData(FLOOR_MODEL + bookingId, new ArrayList<>(floors));
    }

    /** The features of the rooms shown, grouped by category, for the filter sheet. */
    public void storeFeatureModelList(Set<?> features, String bookingId) {
        db.putData(FEATURE_MODEL + bookingId, new HashSet<>(features));
    }
}
