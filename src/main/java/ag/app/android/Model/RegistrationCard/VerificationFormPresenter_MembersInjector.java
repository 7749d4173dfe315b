package ag.app.android.Model.RegistrationCard;

import ag.app.android.Integration.api.VerifyHotelApi;

/**
 * Fills the injected fields of VerificationFormPresenter one by one, as Dagger's members injector does; callers that are
 * not built by the component inject themselves through it.
 */
public final class VerificationFormPresenter_MembersInjector {
    public static void injectVerifyHotelApi(VerificationFormPresenter instance, VerifyHotelApi verifyHotelApi) {
        instance.verifyHotelApi = verifyHotelApi;
    }
}
