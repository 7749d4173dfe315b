/*
 * Loads hotel availability for the visible map area and hands the merged hotel list to the
 * attached MapView. loadHotels builds a request from the saved search filter, or from a default
 * one-night stay, and the two map corners. It cancels any request still running, and only the
 * latest request's answer reaches the view. prepareList merges the three hotel lists of that
 * answer into the shared hotels list, which loadHotels empties before each request.
 * getAroundLocation stores the place found at a map point in the current user's saved filter, and
 * canLoadHotels gates loading by zoom level.
 */
package ag.app.android.view.Map;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.BookAStayApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Model.BookAStay.AvailabilityRequest;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.HotelsAvailabilityResponse;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.BookAStay.Stay;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MapPresenter extends BasePresenter<MapView> {

    public final String TAG;

    @Inject
    public Context context;

    @Inject
    public BookAStayApi bookAStayApi;

    @Inject
    public V2BookAStayApi v2BookAStayApi;

    @Inject
    public Preferences preferences;

    public LatLng userLocation;
    public BookAStayFilter bookAStayFilter;

    /**
     * Filled by prepareList and emptied at the start of every loadHotels call; this same list
     * object is what showHotels receives.
     */
    public List<BookAStayHotel> hotels;

    public HotelsAvailabilityResponse allHotels;

    /**
     * The request in flight; each callback compares its own request with this field to drop
     * answers from requests that were replaced.
     */
    private Call<HotelsAvailabilityResponse> hotelsCall;

    @Inject
    public MapPresenter() {
        this.TAG = MapPresenter.class.getSimpleName();
        this.hotels = new ArrayList<>();
    }

    private void hideLoading() {
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    private void showNetworkError() {
        if (isViewAttached()) {
            getView().showError(Utils.getString(context, R.string.common_networkNotReachable));
        }
    }

    /**
     * A missing filter yields a fresh default on each call; it is not stored, so bookAStayFilter
     * stays null.
     */
    public BookAStayFilter getBookAStayFilter() {
        return bookAStayFilter == null ? new BookAStayFilter() : bookAStayFilter;
    }

    /**
     * pageToken doubles as a hotel code. When blank, this is a plain map load with a spinner and a
     * not-found message. When set, no spinner is shown and the hotel with that code is opened once
     * the results arrive.
     */
    public void loadHotels(LatLng southwest, LatLng northwest, String pageToken) {
        final BookAStayFilter bookAStayFilter = getBookAStayFilter();

        Date checkInDate = bookAStayFilter.getCheckInDate();
        Date checkOutDate = bookAStayFilter.getCheckOutDate();


        Stay stay;
        if (checkInDate != null && checkOutDate != null) {
            stay = new Stay(checkInDate, checkOutDate);
        } else {
            // Default stay: from tomorrow until the day after.
            Date startDate = new Date(new Date().getTime() + (24 * 60 * 60 * 1000));
            Date endDate = new Date(new Date().getTime() + (48 * 60 * 60 * 1000));
            stay = new Stay(startDate, endDate);
        }

        if (!isViewAttached()) return;

        List<RoomFilter> roomFilters = bookAStayFilter.getRoomFilterList();

        if (isViewAttached() && TextUtils.isBlank(pageToken)) {
            getView().showLoading();
        }

        // Emptied before the request is sent, because prepareList only appends to this list.
        hotels.clear();

        AvailabilityRequest availabilityRequest = new AvailabilityRequest(southwest.latitude, southwest.longitude,
                northwest.latitude, northwest.longitude, DateUtils.formatDateReverse(stay.getCheckIn()),
                DateUtils.formatDateReverse(stay.getCheckOut()), roomFilters);

        // A cancelled Retrofit call reports through onFailure, where the identity check below
        // drops it instead of showing a network error.
        if (hotelsCall != null) hotelsCall.cancel();
        final Call<HotelsAvailabilityResponse> request = v2BookAStayApi.getGeneralAvailability(availabilityRequest);
        hotelsCall = request;
        request.enqueue(new Callback<HotelsAvailabilityResponse>() {
            @Override
            public void onResponse(Call<HotelsAvailabilityResponse> call,
                                   Response<HotelsAvailabilityResponse> hotelsAvailabilityResponse) {
                // A reply from a superseded request is ignored, so an older map area's hotels
                // never replace newer ones.
                if (request != hotelsCall) return;
                hideLoading();
                if (!isViewAttached()) return;
                if (hotelsAvailabilityResponse.body() != null) {
                    HotelsAvailabilityResponse response = hotelsAvailabilityResponse.body();
                    List<BookAStayHotel> hotels = prepareList( response);
                    getView().showHotels(hotels);
                    // A hotel's card asked for this load with the hotel's code: that hotel opens
                    for (BookAStayHotel hotel : hotels) {
                        if (hotel.getHotelCode() != null && hotel.getHotelCode().equals(pageToken)) getView().showHotelInfoPage(hotel, bookAStayFilter);
                    }
                } else {
                    // An empty body is reported only for plain map loads; a load for a hotel code
                    // ends silently.
                    if (TextUtils.isBlank(pageToken)) {
                        getView().showError(context.getString(R.string.hotel_not_found));
                    }
                }


            }

            @Override
            public void onFailure(Call<HotelsAvailabilityResponse> call, Throwable throwable) {
                if (request != hotelsCall) return;
                hideLoading();
                showNetworkError();
            }
        });

    }

    /**
     * Appends in a fixed order: general hotels, then AG hotels tagged AGREADY with sold-out ones
     * dropped, then organization hotels. For example, 5 general hotels and 3 AG hotels of which 1
     * is sold out give 7. Nothing is cleared here, so this relies on loadHotels having emptied the
     * list first.
     */
    public List<BookAStayHotel> prepareList(HotelsAvailabilityResponse response) {
        allHotels = response;
        if (!Utils.isCollectionEmpty(response.getGeneralAvailabilityList())) {
            hotels.addAll(response.getGeneralAvailabilityList());
        }

        if (!Utils.isCollectionEmpty(response.getAgHotelAvailabilityList())) {
            ArrayList<BookAStayHotel> originalList = response.getAgHotelAvailabilityList();
            for (BookAStayHotel hotel : originalList) {
                // Every AG hotel gets this tag, sold-out ones included, and MarkerClusterRenderer
                // checks it to draw gold pins.
                hotel.setHotelType("AGREADY");
            }

            List<BookAStayHotel> filteredList = originalList.stream()
                    .filter(hotel -> !hotel.isSoldOut())
                    .collect(Collectors.toList());

            hotels.addAll(filteredList);
        }

        if (!Utils.isCollectionEmpty(response.getAgHotelByOrganizationAvailabilityList())) {
            hotels.addAll(response.getAgHotelByOrganizationAvailabilityList());
        }
        return hotels;
    }

    /**
     * Names the place at the map's centre: the server's prediction there becomes the saved search's prediction, so the
     * hotel list searches the area the map shows.
     */
    public void getAroundLocation(double latitude, double longitude) {
        // The session token comes from the presenter's filter field, or is null when none was set.
        bookAStayApi.getUserLocation(latitude, longitude, bookAStayFilter != null ? bookAStayFilter.getSessionToken() : null).enqueue(new Callback<Prediction>() {
            @Override
            public void onResponse(Call<Prediction> call, Response<Prediction> response) {
                if (response.body() == null) return;
                // The saved filter is read fresh from preferences and written back, so the
                // presenter's own bookAStayFilter is not updated here.
                String userId = preferences.getCurrentUser().getUserId();
                BookAStayFilter filter = preferences.getSelectedBookAStayFilter(userId);
                filter.setPrediction(response.body());
                preferences.setSelectedBookAStayFilter(userId, filter);
            }

            @Override
            public void onFailure(Call<Prediction> call, Throwable throwable) {
                showNetworkError();
            }
        });
    }

    /**
     * Strictly above 7.5: zoom 7.5 returns false and zoom 8 returns true.
     */
    public boolean canLoadHotels(float zoom) {
        return zoom > 7.5;
    }
}
