/*
 * Drives a hotel availability search screen. A saved search filter holding a place prediction
 * becomes a circle availability request, and the reply is flattened into one display list.
 * prepareGetHotelRequest builds the request and picks stay dates and the search centre; getHotels
 * sends it. sortFilterAllHotels and organizeHotelList then split each returned group into titled
 * sections, moving sold-out hotels to a final section. Location lookups and bookAgain feed this
 * same path by updating the saved filter. The fields hotels, bookAStayHotels, soldOutHotels,
 * filter and userLocation are shared state between these steps and the callbacks.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Event.AutoCompleteSearchResult;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.BookAStay.Stay;
import ag.app.android.Model.Hotel.Booking.BookingHotel;
import ag.app.android.Model.Map.LocationSearchPlace;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.AnalyticsUtils;
import ag.app.android.Utils.ChoosePropertyFilterUtil;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.UserParams;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

import android.content.Context;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public final class BookAStayPresenter extends BasePresenter<BookAStayView> {
    @Inject
    public Preferences preferences;
    @Inject
    public BookAStayDb db;
    @Inject
    public BookAStayApi bookAStayApi;
    @Inject
    public Context context;
    @Inject
    public AGLogger logger;
    @Inject
    public V2BookAStayApi v2BookAStayApi;

    /**
     * Log tag used when a hotel request fails.
     */
    public final String TAG = BookAStayPresenter.class.getSimpleName();
    public LocationSearchPlace latestSearchResult;
    public BookAStayFilter filter;
    /**
     * The flattened list handed to the view. Section header rows of type title and count sit in
     * front of their hotels, so its size counts headers too.
     */
    public ArrayList<BookAStayHotel> bookAStayHotels = new ArrayList<>();
    public ArrayList<BookAStayHotel> fullHotelList = new ArrayList<>();
    /**
     * Collects sold-out hotels across all groups during one sort. It is cleared at the start of
     * each sort.
     */
    public final ArrayList<BookAStayHotel> soldOutHotels = new ArrayList<>();
    /**
     * The last availability reply. It starts as an empty response so sorting and the full list
     * work before any request.
     */
    public HotelsAvailabilityResponse hotels = new HotelsAvailabilityResponse();
    /**
     * Set only after a successful location lookup. It is read by the distance-sorted request to
     * centre the circle.
     */
    public LatLng userLocation;

    @Inject
    public BookAStayPresenter() {
    }

    /**
     * Builds a request without explicit coordinates, so the area comes from the prediction's id
     * and geohashes. It needs the filter field set, since the room list is read from it and not
     * from a parameter.
     */
    public final AvailabilityCircleRequest createDefaultAvailabilityRequest(Prediction prediction, User user, Stay stay, int circleRadius) {
        return new AvailabilityCircleRequest(
                prediction.getId(),
                prediction.getPredictionGroupType(),
                prediction.getPredictionType(),
                preferences.sharedPreferences.getString("SearchToken", ""),
                prediction.getGeoHash(),
                prediction.getGeoHashExtended(),
                user.getUserId(),
                circleRadius,
                DateUtils.formatDateReverse(stay.getCheckIn()),
                DateUtils.formatDateReverse(stay.getCheckOut()),
                filter.getRoomFilterList()
        );
    }

    public final void setFilter(BookAStayFilter filter) {
        this.filter = filter;
    }

    /**
     * Searches around the user's coordinates: the server names the place there, which becomes the saved search's
     * place, and the screen hears of it as a search result from the user's location.
     */
    public final void getHotelsClosestToLocation(final double latitude, final double longitude) {
        bookAStayApi.getUserLocation(latitude, longitude, preferences.sharedPreferences.getString("SearchToken", "")).enqueue(new ApiCallback<Prediction>() {
            @Override
            public void onSuccess(Prediction prediction) {
                // The coordinates are recorded before the event is posted, so a later
                // distance-sorted request can centre on them.
                userLocation = new LatLng(latitude, longitude);
                String userId = preferences.getCurrentUser().getUserId();
                BookAStayFilter selected = preferences.getSelectedBookAStayFilter(userId);
                selected.setPrediction(prediction);
                preferences.setSelectedBookAStayFilter(userId, selected);
                LocationSearchPlace place = new LocationSearchPlace();
                place.setLatLng(userLocation);
                place.setAddress(prediction.getDescription());
                // The true flag marks the place as coming from the user's own location. The screen
                // receives the result through the event bus instead of a hotel request started
                // here.
                EventBus.getDefault().post(new AutoCompleteSearchResult(place, true));
            }

            @Override
            public void onError(ApiError e) {
                // Any failure, online or not, shows the network-unreachable message here.
                if (isViewAttached()) {
                    getView().showError(context.getString(R.string.common_networkNotReachable));
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Gives the filter at least one room before it is used. An empty or missing room list becomes
     * a single RoomFilter(1, 0, 0, null, null), and this changes the stored filter itself. A null
     * filter is returned as is.
     */
    public final BookAStayFilter getFilter() {
        if (filter != null && Utils.isCollectionEmpty(filter.getRoomFilterList())) {
            ArrayList<RoomFilter> roomFilters = new ArrayList<>();
            roomFilters.add(new RoomFilter(1, 0, 0, null, null));
            filter.setRoomFilterList(roomFilters);
        }

        return filter;
    }

    public final void getHotels(final AvailabilityCircleRequest availabilityRequest) {
        try {
            // Strips double quotes that may wrap the stored search token, so "abc" becomes abc.
            // Any error in this step is printed and the request is still sent.
            if (availabilityRequest.getSearchSessionToken() != null) {
                availabilityRequest.setSearchSessionToken(availabilityRequest.getSearchSessionToken().replace("\"", ""));
            }

        } catch(Exception e) {
            e.printStackTrace();
        }

        v2BookAStayApi.getGeneralAvailability(availabilityRequest).enqueue(new ApiCallback<HotelsAvailabilityResponse>() {
            @Override
            public void onSuccess(HotelsAvailabilityResponse response) {
                // The reply is stored and sorted only while a view is attached. A reply that
                // arrives after the view has gone is dropped.
                if (isViewAttached()) {
                    hotels = response;
                    ChoosePropertyFilter filter = db.getFilter();
                    // Uses the sort and filter settings kept in the database, not the search
                    // filter held here.
                    sortFilterAllHotels(filter);
                    // For a non-null reply, sortFilterAllHotels always leaves at least one header
                    // row. So this branch holds whenever hotels exist, and the else branch runs
                    // only when the reply is null and the old list was empty.
                    if (!Utils.isCollectionEmpty(bookAStayHotels)) {
                        // The logged list size includes header rows. Two hotels in one section log
                        // as 3.
                        logger.withMetricI(new AnalyticsUtils.AnalyticsEventMetricBuilder(AnalyticsUtils.VIEW_LIST)
                                .addParameter(
                                        AnalyticsUtils.VIEW_LIST_TYPE,
                                        "NormalList"
                                )
                                .withFbFirebaseParameter(
                                        UserParams.UserParams_ID,
                                        preferences.getCurrentUser().getUserId()
                                )
                                .withIterableParameter(
                                        UserParams.UserParams_SuperProperties_ListType,
                                        "NormalList"
                                )
                                .withIterableParameter(
                                        UserParams.UserParams_SuperProperties_ListSize,
                                        bookAStayHotels.size()
                                )
                                .build(context));
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showHotelList(bookAStayHotels);
                        }
                    } else {
                        getView().setSearchListTitle("SEARCHRESULT");
                    }
                    getView().hideLoading();
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (isViewAttached()) {
                    getView().showError(error.getMessage());
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(ApiError e) {

                // Being offline shows the network message on the view. Any other failure shows a
                // general error snackbar through the context, even with no view attached. Every
                // failure is logged.
                if (!Connectivity.isConnected(context))
                {
                    if (isViewAttached()) {
                        getView().showError(context.getString(R.string.common_networkNotReachable));
                        getView().hideLoading();
                    }
                }
                else {
                    Utils.showErrorSnackbar(context, context.getString(R.string.common_generalErrorMessage));
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                }
                Log.e(TAG, "", e);
            }
        });
    }

    /**
     * Joins the reply's groups in this order: AG, by organization, nearby by organization,
     * general. It has no headers and no filtering. The same list instance is cleared and refilled
     * on each call, so an earlier returned list changes too.
     */
    public final List<BookAStayHotel> getFullList() {
        if(fullHotelList != null) fullHotelList.clear();
        else fullHotelList = new ArrayList<>();

        if(hotels != null) {
            // The AG group is added only if its first entry is non-null. The other groups only
            // need to be non-empty.
            if (!Utils.isCollectionEmpty(hotels.getAgHotelAvailabilityList()) && hotels.getAgHotelAvailabilityList().get(0) != null)
                fullHotelList.addAll(hotels.getAgHotelAvailabilityList());
            if (!Utils.isCollectionEmpty(hotels.getAgHotelByOrganizationAvailabilityList()))
                fullHotelList.addAll(hotels.getAgHotelByOrganizationAvailabilityList());
            if (!Utils.isCollectionEmpty(hotels.getAgNearByHotelByOrganizationAvailabilityList()))
                fullHotelList.addAll(hotels.getAgNearByHotelByOrganizationAvailabilityList());
            if (!Utils.isCollectionEmpty(hotels.getGeneralAvailabilityList()))
                fullHotelList.addAll(hotels.getGeneralAvailabilityList());
        }

        return fullHotelList;
    }

    /**
     * Rebuilds the display list from the stored reply in a fixed section order: AGHOTELS,
     * SEARCHRESULT, NEARBYORGANIZATIONS, ORGANIZATIONS, then SOLDOUT. If the reply is null it
     * returns null and leaves the old list untouched.
     */
    public final List<BookAStayHotel> sortFilterAllHotels(ChoosePropertyFilter filter) {
        if (hotels == null) return null;
        bookAStayHotels.clear();
        soldOutHotels.clear();
        List<BookAStayHotel> filteredList;

        // Each group is filtered by the given settings before it is organized. A group that comes
        // out empty adds no section.
        filteredList = ChoosePropertyFilterUtil.getFilteredHotelList(filter, hotels.getAgHotelAvailabilityList(), "List");
        organizeHotelList(filteredList, "AGHOTELS");

        filteredList = ChoosePropertyFilterUtil.getFilteredHotelList(filter, hotels.getGeneralAvailabilityList(), "List");
        organizeHotelList(filteredList, "SEARCHRESULT");

        filteredList = ChoosePropertyFilterUtil.getFilteredHotelList(filter, hotels.getAgNearByHotelByOrganizationAvailabilityList(), "List");
        organizeHotelList(filteredList, "NEARBYORGANIZATIONS");

        filteredList = ChoosePropertyFilterUtil.getFilteredHotelList(filter, hotels.getAgHotelByOrganizationAvailabilityList(), "List");
        organizeHotelList(filteredList, "ORGANIZATIONS");

        if (!Utils.isCollectionEmpty(soldOutHotels)) {
            // The sold-out header counts hotels before it is inserted. Three sold-out hotels give
            // a SOLDOUT header with count 3, followed by the three hotels.
            soldOutHotels.add(0, new BookAStayHotel(0, "SOLDOUT", soldOutHotels.size()));
            bookAStayHotels.addAll(soldOutHotels);
        }

        // When nothing survives, a single SEARCHRESULT header with count 0 is added, so the view
        // still gets a row.
        if (Utils.isCollectionEmpty(bookAStayHotels)) {
            bookAStayHotels.add(new BookAStayHotel(0, "SEARCHRESULT", 0));
        }

        return bookAStayHotels;
    }

    /**
     * Appends one titled section to bookAStayHotels. Sold-out hotels go to the shared sold-out
     * list instead, unless they are AeroGuest-ready, in which case they stay in the section. Null
     * entries are skipped.
     */
    public final void organizeHotelList(List<BookAStayHotel> list, String typeTitle) {
        if (!Utils.isCollectionEmpty(list)) {
            ArrayList<BookAStayHotel> filteredAvailabilityList = new ArrayList<>();
            for (BookAStayHotel hotel : list) {
                if (hotel == null) continue;
                if (hotel.isSoldOut() && !hotel.isAeroGuestReadyHotel()) soldOutHotels.add(hotel);
                else filteredAvailabilityList.add(hotel);
            }

            if (!Utils.isCollectionEmpty(filteredAvailabilityList)) {
                if (filteredAvailabilityList.get(0) != null && filteredAvailabilityList.get(0).getOrganizationName() != null) {
                    // The count is taken before the header is inserted, because the arguments are
                    // evaluated first. Two hotels give a header with count 2. The header takes the
                    // organization name of the first kept hotel when it has one.
                    filteredAvailabilityList.add(0, new BookAStayHotel(0, typeTitle, filteredAvailabilityList.size(), filteredAvailabilityList.get(0).getOrganizationName()));
                } else {
                    filteredAvailabilityList.add(0, new BookAStayHotel(0, typeTitle, filteredAvailabilityList.size()));
                }
                bookAStayHotels.addAll(filteredAvailabilityList);
            }
        }
    }

    /**
     * Returns at once, after hiding loading if a view is attached, when there is no view, no
     * filter or no prediction. Otherwise the filter given here replaces the stored one.
     */
    public final void prepareGetHotelRequest(int circleRadius, BookAStayFilter filterObj) {
        if (!isViewAttached() || filterObj == null || filterObj.getPrediction() == null) {
            if (isViewAttached()) {
                getView().hideLoading();
            }
            return;
        }
        filter = filterObj;
        getView().showSearching();
        getView().showLoading();

        Prediction prediction = filter.getPrediction();
        User currentUser = preferences.getCurrentUser();
        // The offsets are one and two days in milliseconds, 24*60*60*1000 and twice that. They
        // give a one-night stay from tomorrow when the filter lacks either date.
        Date tomorrow = new Date(new Date().getTime() + 86400000L);
        Date dayAfterTomorrow = new Date(new Date().getTime() + 172800000L);
        Stay currentStay;

        Date checkInDate = filter.getCheckInDate();
        Date checkOutDate = filter.getCheckOutDate();

        if (checkInDate != null && checkOutDate != null) {
            currentStay = new Stay(checkInDate, checkOutDate);
        } else {
            currentStay = new Stay(tomorrow, dayAfterTomorrow);
        }

        AvailabilityCircleRequest availabilityRequest;
        try{
            // When the stored sort is not distance, the default request is used. A null sort value
            // throws here and also falls back to the default request.
            if(!db.getFilter().getSortBy().equals("DistanceFromLocation")) {
                availabilityRequest = createDefaultAvailabilityRequest(prediction, currentUser, currentStay, circleRadius);
            } else {
                try {
                    // Falls back to the searched place when no user location is known
                    LatLng location = userLocation;
                    // If neither a user location nor a search place with coordinates exists, the
                    // resulting exception sends this case to the default request.
                    if(location == null) location = getFilter().getLocationSearchPlace().getLatLng();
                    availabilityRequest = new AvailabilityCircleRequest(
                            prediction.getId(),
                            prediction.getPredictionGroupType(),
                            prediction.getPredictionType(),
                            preferences.sharedPreferences.getString("SearchToken", ""),
                            prediction.getGeoHash(),
                            prediction.getGeoHashExtended(),
                            currentUser.getUserId(),
                            location.latitude,
                            location.longitude,
                            circleRadius,
                            DateUtils.formatDateReverse(currentStay.getCheckIn()),
                            DateUtils.formatDateReverse(currentStay.getCheckOut()),
                            filter.getRoomFilterList()
                    );
                } catch(Exception e) {
                    availabilityRequest = createDefaultAvailabilityRequest(prediction, currentUser, currentStay, circleRadius);
                }
            }
        }catch(Exception e){
            availabilityRequest = createDefaultAvailabilityRequest(prediction, currentUser, currentStay, circleRadius);
        }
        getHotels(availabilityRequest);
    }

    /**
     * Turns a past booking into a hotel-type prediction and searches around it. The image, search
     * indexes and search info are kept from the previous prediction when there was one, and are
     * null otherwise.
     */
    public final void bookAgain(BookingHotel hotel) {
        BookAStayFilter newFilter = preferences.getSelectedBookAStayFilter(preferences.getCurrentUser().getUserId());
        Prediction oldPrediction = newFilter.getPrediction();
        Prediction newPrediction;

        if (oldPrediction != null) {
            newPrediction = new Prediction(
                    hotel.getHotelId(),
                    hotel.getHotelName(),
                    Prediction.PredictionType.Hotel.toString(),
                    oldPrediction.getImageUrl(),
                    Prediction.PredictionGroupType.AgPartner.toString(),
                    oldPrediction.getSearchIndex(),
                    oldPrediction.getSearchIndexExtended(),
                    hotel.getGeoHash(),
                    hotel.getGeoHashExtended(),
                    oldPrediction.getSearchInfo()
            );
        } else {
            newPrediction = new Prediction(
                    hotel.getHotelId(),
                    hotel.getHotelName(),
                    Prediction.PredictionType.Hotel.toString(),
                    null,
                    Prediction.PredictionGroupType.AgPartner.toString(),
                    null,
                    null,
                    hotel.getGeoHash(),
                    hotel.getGeoHashExtended(),
                    null
            );
        }

        // The new prediction is saved to the user's stored filter before searching, so later reads
        // of that filter see this hotel.
        newFilter.setPrediction(newPrediction);
        preferences.setSelectedBookAStayFilter(preferences.getCurrentUser().getUserId(), newFilter);
        // Uses radius 5, smaller than the 20 used after a location lookup.
        prepareGetHotelRequest(5, newFilter);
    }
}
