package ag.app.android.Control;

import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.OneSignal.Player;
import ag.app.android.Model.User.CountryCode.CountryCode;
import ag.app.android.Model.User.Currency.Currency;
import ag.app.android.Model.User.User;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.UUID;

import javax.inject.Inject;

/**
 * The app's settings and session over SharedPreferences: the signed-in user and its token, the device
 * id, the country list, the push player, the connection state and the key ids. Values that are objects
 * are kept as JSON. The component hands every instance the same SharedPreferences.
 */
public class Preferences {
    public SharedPreferences sharedPreferences;
    public final Gson gson = new Gson();

    @Inject
    public Preferences() {
    }

    private <T> T read(String key, java.lang.reflect.Type type) {
        String json = sharedPreferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        sharedPreferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private String string(String key) {
        return sharedPreferences.getString(key, null);
    }

    private void string(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /** The signed-in user, or null when nobody is signed in. */
    public User getCurrentUser() {
        return read("CurrentUser", User.class);
    }

    public void setCurrentUser(User user) {
        write("CurrentUser", user);
    }

    /** The session token the API calls carry; empty or null when signed out. */
    public String getToken() {
        return string("Token");
    }

    public void setToken(String token) {
        string("Token", token);
    }

    /** Whether a user is signed in; a new session id is made at each sign-in. */
    public void recordLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = sharedPreferences.edit().putBoolean("LoggedIn", loggedIn);
        if (loggedIn) editor.putString("SessionId", UUID.randomUUID().toString());
        editor.apply();
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean("LoggedIn", false);
    }

    public String getSessionId() {
        return string("SessionId");
    }

    /** The id of this installation, made on first use. */
    public String getDevId() {
        String id = string("DevId");
        if (id == null) {
            id = UUID.randomUUID().toString();
            string("DevId", id);
        }
        return id;
    }

    public String getDeviceId() {
        return getDevId();
    }

    public ArrayList<CountryCode> getAllCountryCode() {
        return read("AllCountryCode", new TypeToken<ArrayList<CountryCode>>() {}.getType());
    }

    public CountryCode getCurrentCountryCode() {
        return read("CurrentCountryCode", CountryCode.class);
    }

    public void setCurrentCountryCode(CountryCode countryCode) {
        write("CurrentCountryCode", countryCode);
    }

    public Player getCurrentPlayer() {
        return read("CurrentPlayer", Player.class);
    }

    public void setCurrentPlayer(Player player) {
        write("CurrentPlayer", player);
    }

    public String getGCMToken() {
        return string("GCMToken");
    }

    /** "Connected" or "Disconnected", as the connectivity monitor last saw it. */
    public String getInternetStatus() {
        return string("InternetStatus");
    }

    public void setInternetStatus(String status) {
        string("InternetStatus", status);
    }

    /** Whether a support ticket has a reply the user has not read. */
    public boolean hasSupportNotification() {
        return sharedPreferences.getBoolean("SupportNotification", false);
    }

    public void setSupportNotification(boolean hasNotification) {
        sharedPreferences.edit().putBoolean("SupportNotification", hasNotification).apply();
    }

    /** The Seos key endpoint of this device. */
    public String getEndpointId() {
        return string("EndpointId");
    }

    public void setEndpointId(String endpointId) {
        string("EndpointId", endpointId);
    }

    public String getDormaKabaEndpointId() {
        return string("DormaKabaEndpointId");
    }

    public void setDormaKabaEndpointId(String endpointId) {
        string("DormaKabaEndpointId", endpointId);
    }

    /** The id that groups the events of one door-unlock attempt. */
    public String getDoorUnlockCaseId() {
        String id = string("DoorUnlockCaseId");
        if (id == null) {
            resetDoorUnlockToDefaultValues();
            id = string("DoorUnlockCaseId");
        }
        return id;
    }

    /** Starts a new door-unlock attempt. */
    public void resetDoorUnlockToDefaultValues() {
        string("DoorUnlockCaseId", UUID.randomUUID().toString());
    }

    public String getCurrentLocationName() {
        return sharedPreferences.getString("CurrentLocationName", "");
    }

    /** The search the user last set up in book-a-stay. */
    public BookAStayFilter getSelectedBookAStayFilter(String userId) {
        return read("SelectedBookAStayFilter" + userId, BookAStayFilter.class);
    }

    public void setSelectedBookAStayFilter(String userId, BookAStayFilter filter) {
        write("SelectedBookAStayFilter" + userId, filter);
    }

    /** The places the user searched when claiming a booking, newest first; none yet gives an empty list. */
    public ArrayList<Prediction> getRecentGrabSearchedLocations(String userId) {
        ArrayList<Prediction> recent = read("RecentGrabSearchedLocations" + userId, new TypeToken<ArrayList<Prediction>>() {}.getType());
        return recent != null ? recent : new ArrayList<>();
    }

    /** Keeps the user's last five places searched when claiming a booking, newest first. */
    public void setRecentGrabSearchedLocations(String userId, Prediction prediction) {
        ArrayList<Prediction> recent = read("RecentGrabSearchedLocations" + userId, new TypeToken<ArrayList<Prediction>>() {}.getType());
        if (recent == null) recent = new ArrayList<>();
        recent.removeIf(p -> p.getId() != null && p.getId().equals(prediction.getId()));
        recent.add(0, prediction);
        while (recent.size() > 5) recent.remove(recent.size() - 1);
        write("RecentGrabSearchedLocations" + userId, recent);
    }

    /** The currencies the server offers, as last loaded. */
    public ArrayList<Currency> getAllCurrencies() {
        return read("AllCurrencyCode", new TypeToken<ArrayList<Currency>>() {}.getType());
    }

    /** The zoom of the hotel map; 12 (a city) until the user zooms. */
    public float getZoom() {
        return sharedPreferences.getFloat("MapZoom", 12f);
    }
}
