/*
 * Robolectric tests for the address and personal information forms opened from the profile tab.
 * They check what the test server and the app's stored current user hold after a save, and that
 * invalid birth dates produce no user update request. open taps a profile section and returns the
 * started YourInformationActivity once its fragments are committed; openAddress uses the address
 * section. storedUser and storedAddress read user 1001 from the server's state on each call, so
 * every wait sees fresh data.
 */
package ag.app.android.view.Profile.Information;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.Model.User.User;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.CountryCode.CountryCodeFragment;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;
import ag.app.android.view.Profile.Information.PersonalInformationFragment.PersonalInformationFragment;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;



@RunWith(RobolectricTestRunner.class)
public class YourInformationActivityTest extends StandInTestServer {
    private static YourInformationActivity openAddress(NavigationDrawerActivity main) {
        return open(main, profileTab(main).binding.addressInformationSection);
    }

    /**
     * Taps the section, takes the activity it started and idles the main looper, so the fragment
     * in the information frame can be looked up right away.
     */
    private static YourInformationActivity open(NavigationDrawerActivity main, View section) {
        section.performClick();
        YourInformationActivity information = startedBy(main, YourInformationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return information;
    }

    @Test
    public void aSavedAddressIsKeptByTheServerAndTheStoredUser() {
        YourInformationActivity information = openAddress(StandInTestServer.signInToMainScreen(server));
        AddressInformationFragment address = (AddressInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        address.binding.streetField.setText("Strandgade");
        address.binding.streetNumberField.setText("24");
        address.binding.saveButton.binding.agButton.performClick();

        // The server write arrives asynchronously, so the street is waited for. The number was
        // sent in the same save, so it can then be asserted directly.
        waitFor(() -> "Strandgade".equals(storedAddress().get("StreetName").getAsString()));
        assertEquals("24", storedAddress().get("StreetNumber").getAsString());
        // The locally kept user is updated apart from the server, so it is waited for too.
        waitFor(() -> "Strandgade".equals(information.preferences.getCurrentUser().getAddress().getStreetName()));
    }

    @Test
    public void aCountryPickedForTheAddressIsSavedWithoutThePreviousCountrysState() {
        YourInformationActivity information = openAddress(StandInTestServer.signInToMainScreen(server));
        AddressInformationFragment address = (AddressInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        // The test picks United States, then its state California, then United Kingdom. The state
        // belonged to the first country and must not be saved with the second.
        pickCountry(information, address, "United States");
        fingerTap(address.binding.stateClickableView);
        // The state list is shown in the main container, as the country picker is.
        StateFragment states = (StateFragment) information.getSupportFragmentManager().findFragmentById(R.id.main_container);
        fingerTap(shownRow(states.binding.countryCodeList, "California"));
        pickCountry(information, address, "United Kingdom");
        // Checked before saving, so a failure here points to the picker rather than the save.
        assertEquals("United Kingdom", address.binding.countryField.getText());

        address.binding.saveButton.binding.agButton.performClick();
        waitFor(() -> "United Kingdom".equals(storedAddress().get("Country").getAsString()));
        // The saved address has no State key at all, not merely an empty one.
        assertFalse(storedAddress().has("State"));
    }

    /**
     * Opens the country picker from the form, types a search and taps the named country's row.
     */
    private static void pickCountry(YourInformationActivity information, AddressInformationFragment address, String country) {
        fingerTap(address.binding.countryClickableView);
        CountryCodeFragment picker = (CountryCodeFragment) information.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Both countries this class picks begin with United, so one search string serves every
        // call.
        picker.binding.searchBarEditText.setText("United");
        fingerTap(shownRow(picker.binding.countryCodeList, country));
    }

    @Test
    public void savedPersonalInformationIsKeptByTheServer() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        YourInformationActivity information = open(main, profileTab(main).binding.personalInformationSection);
        PersonalInformationFragment personal = (PersonalInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        personal.binding.firstNameEditText.setText("Augusta Ada");
        personal.binding.saveButton.binding.agButton.performClick();

        waitFor(() -> "Augusta Ada".equals(storedUser().get("FirstName").getAsString()));
        waitFor(() -> "Augusta Ada".equals(information.preferences.getCurrentUser().getFirstName()));
        // the guest's title is kept
        assertEquals("MS", storedUser().get("Title").getAsString());
    }

    @Test
    public void aHalfClearedBirthDateIsRefusedAndTheStoredOneKept() {
        NavigationDrawerActivity main = StandInTestServer.signInToMainScreen(server);
        YourInformationActivity information = open(main, profileTab(main).binding.personalInformationSection);
        PersonalInformationFragment personal = (PersonalInformationFragment) information.getSupportFragmentManager().findFragmentById(R.id.information_framelayout);
        // typed key by key, the year keeps the second digit: the zeros put in after the first are replaced
        EditText year = personal.binding.dateOfBirthField.binding.year;
        // The field is cleared, then each key replaces the current selection, as a keyboard would
        // type it.
        year.setText("");
        for (String key : new String[] {"1", "9"}) year.getText().replace(year.getSelectionStart(), year.getSelectionEnd(), key);
        // The year holds only the two digits, so the date is incomplete.
        assertEquals("19", year.getText().toString());
        // Log position before saving; only lines added after it are searched.
        int sent = server.log().size();
        personal.binding.saveButton.binding.agButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A dialog is shown instead of a request being sent.
        assertNotNull(ShadowDialog.getLatestDialog());
        // The trailing space makes this match only the user update path, not longer paths such as
        // /v2/User/Email.
        assertFalse(server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.startsWith("PUT /v2/User ")));
        // The seeded birth date on the server is unchanged.
        assertEquals("10-12-1985", storedUser().get("BirthDate").getAsString());
    }

    @Test
    public void aBirthDateInTheFutureIsRefusedBeforeAnythingIsSent() {
        YourInformationActivity information = openAddress(StandInTestServer.signInToMainScreen(server));
        // The presenter is called directly with a user whose birth date lies in the future,
        // skipping the form.
        User user = information.preferences.getCurrentUser();
        user.setBirthDate("01-01-2999");
        int sent = server.log().size();

        information.presenter.updateUser(user);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.startsWith("PUT /v2/User ")));
        // A fresh read of the current user still gives the seeded date.
        assertEquals("10-12-1985", information.preferences.getCurrentUser().getBirthDate());
    }

    /**
     * Returns the Address object of user 1001 as the server holds it at the moment of the call.
     */
    private static JsonObject storedAddress() {
        return storedUser().getAsJsonObject("Address");
    }

    private static JsonObject storedUser() {
        return onServer("Users", "Id", "1001");
    }
}
