/*
 * Validates phone numbers with the server, optionally checks that a valid number is available, and
 * loads and stores the list of calling country codes. The injected fields supply the context, the
 * two APIs, preferences and a logger. Views set the callback fields, and each callback is cast to
 * a concrete view (PhoneNumberField or CountryCodeFragment) before use. isValidPhoneNumber runs a
 * validation request and, when it succeeds and an availability callback is set, chains an
 * availability request; isRunning allows one request in flight at a time. updateListOfCountryCodes
 * fetches the list and hands it to updateCountryCodesPreferences, which saves it, picks the
 * current country with getCountryCode and refreshes the fragment's list.
 */
package ag.app.android.Control;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.PhoneNumberValidation;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.PhoneNumberField;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;

import javax.inject.Inject;

public final class PhoneNumberController {

    /**
     * When set, this must be a PhoneNumberField, since every result path casts it to one.
     */
    public PhoneNumberValidCallback phoneNumberValidCallback;
    /**
     * Only its presence is read here: when non-null, a valid number goes on to the availability
     * check.
     */
    public PhoneNumberAvailabilityCallback phoneNumberAvailabilityCallback;
    /**
     * Set from each successful validation reply, including replies that mark the number invalid.
     */
    public PhoneNumberValidation latestValidation;
    /**
     * When set, this must be a CountryCodeFragment; it receives loading state, errors and list
     * refreshes.
     */
    public ICountryCodesUpdatedCallback countryCodeCallback;

    @Inject
    public Context context;
    @Inject
    public V2SecurityApi v2SecurityApi;
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public Preferences preferences;
    @Inject
    public AGLogger logger;

    /**
     * While true, new isValidPhoneNumber calls are dropped without any callback; every callback of
     * both requests clears it.
     */
    public boolean isRunning = false;

    @Inject
    public PhoneNumberController() {}

    /**
     * The saved current country's alpha-2 code overrides the device default, and the first element
     * whose alpha-2 or alpha-3 code equals it is returned. Elements with either code null are
     * skipped, and the comparison is case-sensitive. For example, a saved code "DE" matches an
     * element with alpha-2 "DE". The method returns null when nothing matches.
     */
    public final CountryCode getCountryCode(ArrayList<CountryCode> countryCodes) {
        String defaultCountryCode = Utils.getDefaultCountryCode(context).toUpperCase();
        final CountryCode currentCountryCode = preferences.getCurrentCountryCode();
        if (currentCountryCode != null) {
            defaultCountryCode = currentCountryCode.getAlpha2Code();
        }
        CountryCode countryCode1 = null;

        // An empty list skips the search and the method returns null.
        if (!Utils.isCollectionEmpty(countryCodes)) {
            for (CountryCode element : countryCodes) {
                if (element.getAlpha2Code() != null && element.getAlpha3Code() != null &&
                        (element.getAlpha2Code().equals(defaultCountryCode) ||
                                element.getAlpha3Code().equals(defaultCountryCode))) {
                    countryCode1 = element;
                    break;
                }
            }
        }

        return countryCode1;
    }

    public interface PhoneNumberValidCallback {}

    public interface PhoneNumberAvailabilityCallback {}

    /**
     * A blank number or a request already in flight makes this a no-op. prefix is used only to
     * strip the country prefix from the server's international format.
     */
    public final void isValidPhoneNumber(String prefix, String numberWithoutPrefix) {
        if (!TextUtils.isBlank(numberWithoutPrefix) && !isRunning) {
            isRunning = true;
            v2SecurityApi.isValidPhoneNumber(numberWithoutPrefix).enqueue(
                    new ApiCallback<>() {
                        @Override
                        public void onSuccess(final PhoneNumberValidation data) {
                            latestValidation = data;
                            isRunning = false;
                            if (phoneNumberValidCallback != null) {
                                // An invalid number is reported on the field, and no availability
                                // check follows.
                                if (!data.isValid()) {
                                    ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(
                                            Utils.getString(
                                                    context,
                                                    R.string.common_invalidPhoneNumber
                                            )
                                    );
                                } else {
                                    final String internationalNumber = data.getInternationalNumber();
                                    String nationalNumber = "";
                                    try {
                                        // Removes the prefix and the space after it, so prefix
                                        // "+49" turns "+49 30 123456" into "30 123456". A null
                                        // international number throws here, and the catch keeps
                                        // the initial value.
                                        nationalNumber = internationalNumber.replace(String.format("%s ", prefix), "");
                                    } catch (Exception e) {}

                                    final PhoneNumberField field = (PhoneNumberField) phoneNumberValidCallback;
                                    // The field is rewritten, and the disclaimer shown, only when
                                    // the server's national format differs from what the field
                                    // holds.
                                    if (!nationalNumber.equals(field.getPhoneNumber())) {
                                        field.setPhoneNumber(nationalNumber);
                                        field.binding.internationalFormatDisclaimer.setVisibility(View.VISIBLE);
                                    }

                                    // Without an availability check for this field, validity alone
                                    // is reported as "Valid".
                                    if (field.phoneNumberController.phoneNumberAvailabilityCallback == null) {
                                        field.triggerResponseCallback("Valid");
                                    }

                                    if (phoneNumberAvailabilityCallback != null) {
                                        final String isoPhoneNumber = data.getE164Number();
                                        // isRunning was cleared at the start of this callback, so
                                        // the chained request can start here.
                                        if (!TextUtils.isBlank(isoPhoneNumber) && !isRunning) {
                                            isRunning = true;
                                            v2UserApi.checkPhoneNumber(isoPhoneNumber).enqueue(
                                                    new ApiCallback() {
                                                        @Override
                                                        public void onSuccess(final Object result) {
                                                            isRunning = false;
                                                            // "Valid" is reported only after the server accepts
                                                            // the E.164 number.
                                                            field.triggerResponseCallback("Valid");
                                                        }

                                                        @Override
                                                        public void onCustomServerError(final ServerErrorResponse err) {
                                                            isRunning = false;
                                                            // The server's own description is shown as the field
                                                            // error.
                                                            field.phoneNumberError(err.getDescription());
                                                        }

                                                        @Override
                                                        public void onError(final ApiError apiError) {
                                                            isRunning = false;
                                                            // Without a connection the network message is shown;
                                                            // otherwise the failure is shown as an invalid
                                                            // number.
                                                            field.phoneNumberError(Utils.getString(context,
                                                                    Connectivity.isConnected(context)
                                                                            ? R.string.common_invalidPhoneNumber
                                                                            : R.string.common_networkNotReachable));
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                            // The flag is cleared before the null check, so later validations are
                            // not blocked even when no field is attached.
                            isRunning = false;
                            if (phoneNumberValidCallback == null) {
                                return;
                            }
                            ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(serverErrorResponse.getDescription());
                        }

                        @Override
                        public void onError(ApiError apiError) {
                            isRunning = false;
                            if (phoneNumberValidCallback == null) {
                                return;
                            }
                            // The message depends on connectivity at the time of the failure:
                            // network unreachable when offline, invalid number otherwise.
                            if (!Connectivity.isConnected(context)) {
                                ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(
                                        Utils.getString(context,
                                                R.string.common_networkNotReachable));
                            } else {
                                ((PhoneNumberField) phoneNumberValidCallback).phoneNumberError(
                                        Utils.getString(context,
                                                R.string.common_invalidPhoneNumber));
                            }
                        }
                    });
        }
    }


    /**
     * Get the list of country codes from the server.
     */
    public final void updateListOfCountryCodes() {

        // The loading indicator is hidden again in each of the three callbacks below.
        if (countryCodeCallback != null) {
            ((CountryCodeFragment) countryCodeCallback).showLoading();
        }

        v2UserApi.getCountryCode().enqueue(
                new ApiCallback<>() {
                    @Override
                    public void onSuccess(final ArrayList<CountryCode> body) {
                        // The list is stored and the view refreshed before the loading indicator
                        // is hidden.
                        updateCountryCodesPreferences(body);
                        if (countryCodeCallback != null) {
                            ((CountryCodeFragment) countryCodeCallback).hideLoading();
                        }
                    }

                    @Override
                    public void onCustomServerError(ServerErrorResponse error) {
                        // Both failure paths show the same network snackbar; this one logs through
                        // Log.e and the other through the injected logger.
                        Log.e("PhoneNumberController",
                                "onError: ", error);
                        if (countryCodeCallback != null) {
                            final CountryCodeFragment countryCodeFragment =
                                    (CountryCodeFragment) countryCodeCallback;

                            countryCodeFragment.showSnackbar(
                                    Utils.getString(
                                            countryCodeFragment.getContext(),
                                            R.string.countryPrefix_networkNotReachable
                                    ),
                                    "ErrorSnackBar");

                            countryCodeFragment.hideLoading();
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        logger.logE(error.getMessage());
                        if (countryCodeCallback != null) {
                            final CountryCodeFragment countryCodeFragment =
                                    (CountryCodeFragment) countryCodeCallback;

                            countryCodeFragment.showSnackbar(
                                    Utils.getString(
                                            countryCodeFragment.getContext(),
                                            R.string.countryPrefix_networkNotReachable
                                    ),
                                    "ErrorSnackBar");

                            countryCodeFragment.hideLoading();
                        }

                    }
                });
    }

    /**
     * Save the list of country preferences to shared preferences.
     *
     * @param countryCodes The country codes to save to memory.
     */
    public final void updateCountryCodesPreferences(ArrayList<CountryCode> countryCodes) {
        // The whole list is saved as JSON under "AllCountryCode" before the current country is
        // chosen from it.
        preferences.sharedPreferences.edit()
                .putString("AllCountryCode", preferences.gson.toJson(countryCodes)).apply();

        // The lookup uses the saved current country if one exists, else the device default.
        final CountryCode currentCountryCode = getCountryCode(countryCodes);

        // The lookup result is passed on as is, even when it is null because no element matched.
        preferences.setCurrentCountryCode(currentCountryCode);
        if (currentCountryCode != null) {
            // A "+" is prepended to the calling code, and the string is saved through Gson, which
            // stores it as a quoted JSON string under "CurrentPrefix".
            final String currentPrefix = "+" + currentCountryCode.getFirstCallingCodeWithPrefix();
            preferences.sharedPreferences.edit()
                    .putString("CurrentPrefix", preferences.gson.toJson(currentPrefix)).apply();
        }

        if (countryCodeCallback != null) {
            final CountryCodeFragment countryCodeFragment =
                    (CountryCodeFragment) countryCodeCallback;

            final RecyclerView.Adapter countryCodeAdapter =
                    countryCodeFragment.countryCodeAdapter;

            // An existing adapter is only notified and is not given countryCodes here; without an
            // adapter the list is built from the new codes.
            if (countryCodeAdapter != null) {
                countryCodeAdapter.notifyDataSetChanged();
            } else {
                countryCodeFragment.setupCountryCodeList(countryCodes);
            }
        }
    }

    /**
     * Through Loading, the fragment provides the showLoading and hideLoading calls used during the
     * fetch.
     */
    public interface ICountryCodesUpdatedCallback extends Loading {}
}
