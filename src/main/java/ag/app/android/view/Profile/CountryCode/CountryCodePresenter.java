package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.PhoneNumberController;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Fetches the country list for a phone number field's prefix; the field asks through v2UserApi with
 * CountryCodePresenterCallback.
 */
public final class CountryCodePresenter extends BasePresenter<CountryCodeView> {
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public AGLogger logger;
    @Inject
    public PhoneNumberController phoneNumberController;

    @Inject
    public CountryCodePresenter() {
    }
}
