package ag.app.android.Model.RegistrationCard;

import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;

/**
 * Fills the injected fields of ChooseVerificationFormFragment one by one, as Dagger's members injector does; callers that are
 * not built by the component inject themselves through it.
 */
public final class ChooseVerificationFormFragment_MembersInjector {
    public static void injectHotelDb(ChooseVerificationFormFragment instance, HotelDb hotelDb) {
        instance.hotelDb = hotelDb;
    }

    public static void injectPreferences(ChooseVerificationFormFragment instance, Preferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFontProvider(ChooseVerificationFormFragment instance, FontProvider fontProvider) {
        instance.fontProvider = fontProvider;
    }
}
