/*
 * Robolectric tests of the profile's currency form. For the first guest, the form shows DKK, and
 * choosing EUR from the sheet updates the server record and the field. A guest without a preferred
 * currency sees an empty field, and the screen stays open. openCurrency goes from the profile's
 * currency entry to the SettingsActivity and returns its fragment.
 */
package ag.app.android.view.Profile.Currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.Currency.ChooseCurrency.ChooseCurrencySheetFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;

import android.os.Looper;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyFragmentTest extends StandInTestServer {
    @Test
    public void aChosenCurrencyBecomesTheGuestsPreferredOne() {
        CurrencyFragment currency = openCurrency(signInToMainScreen(server));
        // The field is filled only once the guest's record has loaded, so the starting value is
        // awaited.
        waitFor(() -> currency.binding.currencyInput.getText().toString().equals("DKK"));

        fingerTap(currency.binding.currencyInputOverlay);
        // The sheet is found by its tag "SheetTag" in the form's child fragment manager, after the
        // tap on the overlay.
        ChooseCurrencySheetFragment sheet = (ChooseCurrencySheetFragment) currency.getChildFragmentManager().findFragmentByTag("SheetTag");
        fingerTap(shownRow(sheet.binding.countryCodeList, "EUR"));

        // The server record is awaited first; the field is then read without waiting.
        waitFor(() -> "EUR".equals(preferredCurrency()));
        assertEquals("EUR", currency.binding.currencyInput.getText().toString());
    }

    @Test
    public void aGuestWithNoPreferredCurrencySeesAnEmptyField() {
        CurrencyFragment currency = openCurrency(signInToMainScreen(server, "+44", "7700900123"));
        // The wait for the customer 1002 request makes sure the form has asked for this guest's
        // record before the field is read.
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("GET /v1/Customer/1002")));
        shadowOf(Looper.getMainLooper()).idle();
        // The settings activity must still be open after the empty answer.
        assertFalse(currency.requireActivity().isFinishing());
        assertEquals("", currency.binding.currencyInput.getText().toString());
    }

    /** The profile's currency entry opens the settings screen with the currency form. */
    private static CurrencyFragment openCurrency(NavigationDrawerActivity main) {
        profileTab(main).binding.currency.performClick();
        SettingsActivity settings = startedBy(main, SettingsActivity.class);
        return (CurrencyFragment) settings.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static String preferredCurrency() {
        JsonObject user = onServer("Users", "Id", "1001");
        // A missing user gives null, so a caller's "EUR".equals(...) is simply false and does not
        // throw.
        return user == null ? null : user.get("PreferredCurrency").getAsString();
    }
}
