/*
 * Drives the hotel detail screen: it loads a hotel's content for the current filter, chooses which
 * rate to show as main and which as alternatives, and starts a booking. getHotelContent builds an
 * availability request from the hotel's coordinates, dates and provider and the filter's rooms,
 * and its callback passes new content to setupView. setupView restores the previous filter when
 * the rates are empty or inconsistent; otherwise it caches the content and feeds the view in
 * order. bookRoom sends a booking whose bill arrives through BillSessionCallback and
 * GetBillCallback, which read this presenter's APIs, preferences, context and retries.
 * bookAStayFilter is not assigned in this class and must be set before these calls.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.PaymentApi;
import ag.app.android.Integration.api.V2BookAStayApi;
import ag.app.android.Integration.api.V2PaymentApi;
import ag.app.android.Integration.api.V3BookingApi;
import ag.app.android.Model.BookAStay.AvailabilityCircleRequest;
import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.BookAStay.RoomFilter;
import ag.app.android.Model.BookAStay.RoomType;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class HotelInfoPresenter extends BasePresenter<HotelInfoView> {

    @Inject public AGLogger logger;

    @Inject public V3BookingApi bookingApi;
    @Inject public PaymentApi paymentApi;
    @Inject public V2BookAStayApi bookAStayApi;
    @Inject public BookAStayDb bookAStayDb;
    @Inject public Preferences preferences;
    @Inject public Context context;
    @Inject public V2PaymentApi v2PaymentApi;

    /**
     * The rate picked as main before the cheaper-rate swap in setupView.
     */
    public BaseRateInfo baseRate;
    /**
     * Filled only while still null, so the first main rate picked stays selected across later
     * reloads.
     */
    public BaseRateInfo selectedRate;
    /**
     * The last content accepted by setupView; an equal reply in getHotelContent only hides the
     * loading state.
     */
    public BookAStayHotelContent content;
    public BookAStayFilter bookAStayFilter;
    public List<RoomType> selectedRoomList;
    /**
     * A copy of the content's rate options, minus those sharing the main rate's includes, so it
     * holds the alternatives shown beside the main rate.
     */
    public ArrayList<BaseRateInfo> includes = new ArrayList<>();
    /**
     * Persists across setupView calls; a later load swaps entries in place rather than rebuilding
     * the list.
     */
    public ArrayList<BaseRateInfo> filteredRates    = new ArrayList<>();

    public BookAStayHotel hotel;

    public Boolean payLaterFCChosen = false;
    /**
     * Shared with GetBillCallback as its 404 retry counter; bookRoom resets it.
     */
    public int retries              = 0;

    @Inject
    public HotelInfoPresenter() {
    }

    /**
     * When roomCode is given, it overwrites the code of the filter room at index, so index must
     * then be non-null and within the filter's room list.
     */
    public final void getHotelContent(BookAStayHotel hotel, String roomCode, Integer index) {

        if (hotel != null && hotel.getProvider() != null) {

            if (this.isViewAttached()) {
                this.getView().showLoading();
            }

            this.hotel = hotel;

            if (roomCode != null) {
                this.bookAStayFilter.getRoomFilterList().get(index).setRoomCode(roomCode);
            }

            // Latitude and longitude are parsed from strings; a non-numeric value throws
            // NumberFormatException before any request is sent.
            AvailabilityCircleRequest circleRequest = new AvailabilityCircleRequest(
                    Double.parseDouble(hotel.getLatitude()),
                    Double.parseDouble(hotel.getLongitude()),
                    hotel.getStartDate(),
                    hotel.getEndDate(),
                    hotel.getProvider().getCode(),
                    hotel.getProvider().getName(),
                    bookAStayFilter.getRoomFilterList()
            );

            this.bookAStayApi.getHotelBedHotelContent(circleRequest).enqueue(new ApiCallback<BookAStayHotelContent>() {
                @Override
                public void onCustomServerError(@NonNull ServerErrorResponse errorResponse) {
                    Log.e("HotelInfoPresenter", "", errorResponse);

                    if (HotelInfoPresenter.this.isViewAttached()) {
                        HotelInfoPresenter.this.getView().hideLoading();
                        HotelInfoPresenter.this.getView().showNoContentDialog();
                    }

                    // The double-brace map counts one failed hotel-detail load in the logger's
                    // metrics.
                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayPresentingHotelDetailsFailed", 1);
                    }});
                }

                @Override
                public void onError(@NonNull ApiError error) {
                    if (HotelInfoPresenter.this.isViewAttached()) {
                        HotelInfoPresenter.this.getView().hideLoading();
                        HotelInfoPresenter.this.getView().showNoContentDialog();
                    }

                    logger.withMetricI(new HashMap<String, Integer>() {{
                        put("BookAStayPresentingHotelDetailsFailed", 1);
                    }});
                }

                @Override
                public void onSuccess(@Nullable BookAStayHotelContent content) {
                    if(HotelInfoPresenter.this.isViewAttached()) {
                        if (content == null || content.getBaseAvailability() == null) {
                            HotelInfoPresenter.this.getView().hideLoading();
                            HotelInfoPresenter.this.getView().showNoContentDialog();
                            return;
                        }

                        // Skip setup when the same content is already shown
                        if (content != null && content.equals(HotelInfoPresenter.this.content)) {
                            HotelInfoPresenter.this.getView().hideLoading();
                            return;
                        }

                        // Runs only while the view is attached, so setupView's view calls have a
                        // view to talk to.
                        HotelInfoPresenter.this.setupView(content);
                    }
                }
            });
        } else {
            this.getView().showNoContentDialog();
        }
    }

    /**
     * Called with content whose base availability is non-null, as getHotelContent's callback
     * checks; a direct caller must ensure the same.
     */
    public final void setupView(BookAStayHotelContent content) {
        if (content == null) return;

        List<RoomType> roomAvailabilityList = content.getBaseAvailability().getRoomAvailabilityList();

        boolean ratesAreConsistent = true;

        // Rates are consistent when every room shares the first room's free cancellation and pay later flags
        for (RoomType roomType : roomAvailabilityList) {
            // Example: if the first room is free-cancellation and not pay-later, a second room
            // without free cancellation makes the rates inconsistent.
            if (roomAvailabilityList.get(0).getBaseRateInformation() != null &&
                    (roomAvailabilityList.get(0).getBaseRateInformation().isFreeCancellation() != roomType.getBaseRateInformation().isFreeCancellation() ||
                            roomAvailabilityList.get(0).getBaseRateInformation().isPayLater() != roomType.getBaseRateInformation().isPayLater())) {
                ratesAreConsistent = false;
                break;
            }
        }

        // An empty includes list or inconsistent rooms restores the previous filter without
        // caching or showing the content; a null includes list passes here and ends at the check
        // further down.
        if ((content.getBaseAvailability() != null && content.getBaseAvailability().getIncludes() != null) && (content.getBaseAvailability().getIncludes().isEmpty() || !ratesAreConsistent)) {
            this.getView().setPreviousFilter();
            return;
        }

        // Cached by hotel code before any view setup, so the stored copy matches the content now
        // held.
        bookAStayDb.storeHotelContent(content.getHotelCode(), content);
        this.content = content;

        if (!Utils.isCollectionEmpty(this.content.getFacilities()) && this.isViewAttached()) {
            this.getView().showFacilities(this.content);
        }

        this.getView().setupCheckInOut(this.bookAStayFilter);
        this.getView().setupGeneralHotelInfo(content, hotel);
        this.getView().setupRoomAdapter(this.content, hotel, bookAStayFilter);

        if (!Utils.isCollectionEmpty(this.content.getBaseAvailability().getIncludes()) && !Utils.isCollectionEmpty(content.getBaseAvailability().getRoomAvailabilityList())) {
            this.selectedRoomList = content.getBaseAvailability().getRoomAvailabilityList();
            // A clone, so removing rates below leaves the content's own list unchanged.
            this.includes = (ArrayList<BaseRateInfo>) content.getBaseAvailability().getIncludes().clone();
            this.getView().setupIncludes(content.getBaseAvailability().getIncludes());
        } else {
            this.getView().hideLoading();
            return;
        }

        BaseRateInfo mainRate = null;

        // Prefer a room-only rate, first one matching the minimum rate, else any room-only rate
        Iterator<BaseRateInfo> it = includes.iterator();
        while (it.hasNext()) {
            BaseRateInfo rate = it.next();
            // The first room-only rate matching the minimum rate wins; otherwise the first rate in
            // list order whose includes contain "RO" is kept.
            if(rate.getConvertedMinRate() == this.content.getBaseAvailability().getConvertedMinRate() && rate.getIncludes().stream().filter(include -> include.equals("RO")).findAny().orElse(null) != null){
                mainRate = rate;
                this.baseRate = rate;
                break;
            } else if(mainRate == null && rate.getIncludes().stream().filter(include -> include.equals("RO")).findAny().orElse(null) != null){
                mainRate = rate;
                this.baseRate = rate;
            }
        }

        if(mainRate == null){
            // includes is known to be non-empty here, because the check above returned when it was
            // empty.
            mainRate = includes.get(0);
            this.baseRate = includes.get(0);
        }

        if(mainRate != null){
            Iterator iterator = this.includes.iterator();
            while (iterator.hasNext()) {
                BaseRateInfo iteratorNext = (BaseRateInfo) iterator.next();

                // Drops every rate whose includes equal the main rate's, the main rate itself
                // among them. For example, with [RO 100, RO 90, BB 120] and RO 100 as main, only
                // [BB 120] is left.
                if (iteratorNext.getIncludes().equals(mainRate.getIncludes())) {
                    iterator.remove();
                }
            }

            // The main rate moves to any cheaper remaining rate in list order, so it ends at the
            // cheapest one below the room-only pick. For example, RO 100 against [BB 80, HB 70]
            // ends at HB 70, with both BB 80 and HB 70 marked selected. The new main rate stays in
            // includes.
            for (BaseRateInfo include : includes) {
                if (mainRate.getConvertedMinRate() > include.getConvertedMinRate()) {
                    mainRate = include;
                    mainRate.setSelected(true);
                }
            }

            this.includes.trimToSize();
        }

        if(this.selectedRate == null){
            this.selectedRate = mainRate;
        }

        if (mainRate != null) {
            for (BaseRateInfo include : includes) {
                // When filteredRates is empty, every alternative is added as is. Otherwise an
                // alternative that shares any include string with any filtered rate replaces the
                // oldest entry, which keeps the size unchanged. For example, with filtered [BB],
                // an alternative with [BB, SPA] leaves filtered as [that alternative].
                if (!Utils.isCollectionEmpty(filteredRates)) {
                    boolean toChange = false;
                    for (BaseRateInfo filteredRate : this.filteredRates) {
                        for (String sel : filteredRate.getIncludes()) {
                            for (String toComp : include.getIncludes()) {
                                if (sel.equals(toComp)) {
                                    toChange = true;
                                    // Leaves only the innermost loop; the outer loops keep
                                    // scanning, but toChange is already settled.
                                    break;
                                }
                            }
                        }
                    }
                    if (toChange) {
                        this.filteredRates.remove(0);
                        this.filteredRates.add(include);
                    }
                } else {
                    this.filteredRates.add(include);
                }
            }

            this.getView().updateRate(mainRate);
            this.getView().setupStarRating(hotel);
            // Shows the price of the final main rate, after any cheaper swap.
            this.getView().updatePrices(mainRate.getPrioritizedMinRate());
        }

        this.getView().hideLoading();
    }

    /**
     * Records the hotel and delegates with no room code, so the filter's rooms are left as they
     * are and index is never read.
     */
    public final void getHotelContent(BookAStayHotel hotel) {
        if (hotel != null && hotel.getProvider() != null) {
            this.hotel = hotel;

            getHotelContent(hotel, null, null);

        } else {
            this.getView().showNoContentDialog();
        }
    }


    /**
     * Books the rooms asked for at the hotel, each as the room of the given code (or as the hotel offers them, when
     * none is given): the booking's bill comes back through BillSessionCallback.
     */
    public final void bookRoom(String roomCode) {
        // New RoomFilter objects keep bookAStayFilter itself unchanged; a non-null roomCode
        // replaces every room's code.
        ArrayList<RoomFilter> rooms = new ArrayList<>();
        for (RoomFilter asked : bookAStayFilter.getRoomFilterList()) {
            rooms.add(new RoomFilter(asked.getAdults(), asked.getYoungChildren(), asked.getChildren(), asked.getChildrenAges(),
                    roomCode != null ? roomCode : asked.getRoomCode()));
        }
        // Gives GetBillCallback's 404 retries a fresh count for each booking.
        retries = 0;
        // Needs hotel to have been set by an earlier getHotelContent, since its coordinates, dates
        // and provider are read here.
        AvailabilityCircleRequest request = new AvailabilityCircleRequest(Double.parseDouble(hotel.getLatitude()), Double.parseDouble(hotel.getLongitude()),
                hotel.getStartDate(), hotel.getEndDate(), hotel.getProvider().getCode(), hotel.getProvider().getName(), rooms);
        bookingApi.bookAStay(request).enqueue(new BillSessionCallback(this));
    }
}
