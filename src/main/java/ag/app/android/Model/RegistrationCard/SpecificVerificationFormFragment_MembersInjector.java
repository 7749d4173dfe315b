package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;

/**
 * Fills the injected fields of SpecificVerificationFormFragment one by one, as Dagger's members injector does; callers that are
 * not built by the component inject themselves through it.
 */
public final class SpecificVerificationFormFragment_MembersInjector {
    public static void injectHotelDb(SpecificVerificationFormFragment instance, HotelDb hotelDb) {
        instance.hotelDb = hotelDb;
    }

    public static void injectBookingsDb(SpecificVerificationFormFragment instance, BookingsDb bookingsDb) {
        instance.bookingsDb = bookingsDb;
    }
}
