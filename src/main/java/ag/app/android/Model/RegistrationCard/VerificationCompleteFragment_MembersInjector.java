package ag.app.android.Model.RegistrationCard;

import ag.app.android.Fonts.FontProvider;

/**
 * Fills the injected fields of VerificationCompleteFragment one by one, as Dagger's members injector does; callers that are
 * not built by the component inject themselves through it.
 */
public final class VerificationCompleteFragment_MembersInjector {
    public static void injectFontProvider(VerificationCompleteFragment instance, FontProvider fontProvider) {
        instance.fontProvider = fontProvider;
    }
}
