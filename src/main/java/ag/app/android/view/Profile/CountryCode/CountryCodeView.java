package ag.app.android.view.Profile.CountryCode;

import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.mvp.View;

import java.util.ArrayList;

/**
 * A phone number field's country prefix, which follows the countries the server lists.
 */
public interface CountryCodeView extends View {
    void setDefaultCountryCode(String countryCode);

    void setupCountryCodePrefix(ArrayList<CountryCode> countryCodes);
}
