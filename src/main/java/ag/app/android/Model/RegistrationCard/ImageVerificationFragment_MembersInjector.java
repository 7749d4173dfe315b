/*
 * Writes each dependency straight into a same-package field of an ImageVerificationFragment, one
 * static method per field, with no checks. The six methods are independent and may run in any
 * order. A field whose method is never called keeps whatever value it held.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;

/**
 * Fills the injected fields of ImageVerificationFragment one by one, as Dagger's members injector does; callers that are
 * not built by the component inject themselves through it.
 */
public final class ImageVerificationFragment_MembersInjector {
    public static void injectHotelDb(ImageVerificationFragment instance, HotelDb hotelDb) {
        instance.hotelDb = hotelDb;
    }

    public static void injectBookingsDb(ImageVerificationFragment instance, BookingsDb bookingsDb) {
        instance.bookingsDb = bookingsDb;
    }

    public static void injectFontProvider(ImageVerificationFragment instance, FontProvider fontProvider) {
        instance.fontProvider = fontProvider;
    }

    public static void injectProminentDisclosureHelper(ImageVerificationFragment instance, ProminentDisclosureHelper prominentDisclosureHelper) {
        instance.prominentDisclosureHelper = prominentDisclosureHelper;
    }

    public static void injectPreferences(ImageVerificationFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Sets the VerificationFormPresenter, whose uploadImage reports back through VerificationView.
     * The presenter's own VerifyHotelApi is filled separately, by its own injector.
     */
    public static void injectPresenter(ImageVerificationFragment instance, VerificationFormPresenter presenter) {
        instance.presenter = presenter;
    }
}
