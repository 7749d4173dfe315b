/*
 * Loads the grab options for one hotel and keeps them in grabModel for the screen. A hotel is
 * reached in one of three ways: directly through getGrabInformationForHotel, by a site id that
 * SiteCallback turns into that same call, or by the guest's coordinates, which
 * LocationBasedGrabCallback offers as a suggestion. Each attach of the view also re-reads the
 * remote BetaFeatures config to decide whether the current user gets the location suggestion
 * feature.
 */
package ag.app.android.view.Grab;

import ag.app.android.Control.FirebaseUtils.Remote.FirebaseRemote;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.HotelApi;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.Model.Hotel.Booking.Grab.GrabBookingResponseModel;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.RemoteConfig.BetaFeatures;
import ag.app.android.Model.RemoteConfig.Feature;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.widget.ImageView;

import com.google.gson.JsonSyntaxException;

import javax.inject.Inject;

public final class GrabPresenter extends BasePresenter<GrabActivityView> {
    @Inject
    public AGLogger logger;
    @Inject
    public HotelApi hotelApi;
    @Inject
    public V2HotelApi v2HotelApi;
    @Inject
    public FirebaseRemote remoteConfig;
    @Inject
    public Preferences preferences;
    @Inject
    public Context context;

    /**
     * Set only when an options request succeeds while the view is attached.
     */
    public GrabBookingResponseModel grabModel;
    /**
     * Starts false. It keeps its previous value when the config is missing or lacks the feature.
     */
    public boolean isLocationSuggestionFeatureEnabled;

    @Inject
    public GrabPresenter() {

    }

    @Override
    public void attachView(GrabActivityView view) {
        super.attachView(view);
        // Placed after super.attachView so the flag is recomputed on every attach.
        parseRemoteConfig();
    }

    private void parseRemoteConfig() {
        try {
            BetaFeatures betaFeatures = remoteConfig.parseToInstance("BetaFeatures", BetaFeatures.class);
            if (betaFeatures != null && betaFeatures.getGrabHotelLocationSuggestion() != null) {
                Feature locationSuggestionFeature = betaFeatures.getGrabHotelLocationSuggestion();
                // The current user must exist here even when the feature is open to all, because
                // the id is read first.
                String userID = preferences.getCurrentUser().getUserId();
                // If the feature is allowed for everyone, the flag is set and the method stops.
                // Otherwise the flag is false and turns true only when a non-null entry in the
                // allowed list equals the user's id.
                isLocationSuggestionFeatureEnabled = locationSuggestionFeature.getAllowedForAll();
                if (isLocationSuggestionFeatureEnabled) {
                    return;
                }
                if (!Utils.isCollectionEmpty(locationSuggestionFeature.getAllowedUsers())) {
                    for (String id : locationSuggestionFeature.getAllowedUsers()) {
                        if (id != null && id.equals(userID)) {
                            isLocationSuggestionFeatureEnabled = true;
                            return;
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    public void getGrabInformationForHotel(GrabHotelModel hotelModel, final ImageView hotelImage) {
        // hotelImage is only handed on to showGrabOptions. SiteCallback passes null for it.
        hotelApi.grabBooking(hotelModel.getHotelId(), hotelModel.getLatitude(), hotelModel.getLongitude(), preferences.getCurrentUser().getUserId(), null, hotelModel.getProductType())
            .enqueue(new ApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    final GrabBookingResponseModel model = (GrabBookingResponseModel) data;
                    // A null body is ignored without any message.
                    if (model != null && isViewAttached()) {
                        grabModel = model;
                        getView().showGrabOptions(model, hotelImage);
                    }
                }

                @Override
                public void onError(ApiError apiError) {
                    if (isViewAttached()) {
                        // Request and HTTP failures show a fixed string resource, while
                        // onCustomServerError shows the server's own message.
                        getView().showError(Utils.getString(context, R.string.rateHotelDialog_error));
                    }
                    logger.logE("Failed to get grab options: " + apiError.getMessage());
                }

                @Override
                public void onCustomServerError(final ServerErrorResponse errorResponse) {
                    logger.logE("Failed to get grab options: " + errorResponse.getMessage());
                    if (isViewAttached()) {
                        getView().showError(errorResponse.getMessage());
                    }
                }
            });
    }

    /** The hotel the guest stands at, offered before the search. */
    public void getLocationBasedHotel(double latitude, double longitude) {
        // Results go to LocationBasedGrabCallback, which shows a suggestion only for a named hotel
        // and only logs failures.
        hotelApi.grabBookingNearby(latitude, longitude, preferences.getCurrentUser().getUserId()).enqueue(new LocationBasedGrabCallback(this));
    }

    /** A site's hotel, whose options open at once. */
    public void getSite(String siteId) {
        // This makes two requests in sequence: SiteCallback passes the site's id on to
        // getGrabInformationForHotel.
        hotelApi.getGrabSite(siteId).enqueue(new SiteCallback(this));
    }
}
