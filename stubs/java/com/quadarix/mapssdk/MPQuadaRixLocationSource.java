/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use. Its maps backend is the app's stand-in server (see the README).
 */
package com.quadarix.mapssdk;

import ag.app.android.AeroGuestApplication;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The SDK's own location source: the locations of the API key's solution, loaded from its maps backend. */
public class MPQuadaRixLocationSource extends MPLocationSource {
    private final OkHttpClient http = new OkHttpClient();

    /** Loads the solution's locations and tells the observers; a failed load leaves the source unavailable. */
    public List<MPLocation> load(String apiKey) {
        List<MPLocation> locations = new ArrayList<>();
        Request request = new Request.Builder().url(AeroGuestApplication.apiBaseUrl() + "quadarix/" + apiKey + "/Locations").build();
        try (Response response = http.newCall(request).execute()) {
            status = response.isSuccessful() ? MPLocationSourceStatus.AVAILABLE : MPLocationSourceStatus.UNAVAILABLE;
            if (response.isSuccessful()) {
                for (JsonElement element : JsonParser.parseString(response.body().string()).getAsJsonArray()) {
                    JsonObject room = element.getAsJsonObject();
                    MPLocation location = new MPLocation();
                    location.id = room.get("Id").getAsString();
                    location.name = room.get("Name").getAsString();
                    location.floorIndex = room.get("FloorIndex").getAsInt();
                    location.point = new Point(room.get("Latitude").getAsDouble(), room.get("Longitude").getAsDouble());
                    locations.add(location);
                }
            }
        } catch (IOException e) {
            status = MPLocationSourceStatus.UNAVAILABLE;
        }
        for (MPLocationsObserver observer : new ArrayList<>(observers)) {
            observer.onLocationsUpdated(locations, this);
            observer.onStatusChanged(status, this);
        }
        return locations;
    }
}
