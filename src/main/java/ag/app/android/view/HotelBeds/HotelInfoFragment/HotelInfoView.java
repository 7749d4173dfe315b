/*
 * Callbacks the hotel screen's presenters use to drive it. Loading and errors come from the
 * inherited interfaces; the rest cover a no-availability exit, dates, pictures, stars, room rows,
 * included items, the rate to keep, the price, the Book button's spinner and the bill to pay.
 */
package ag.app.android.view.HotelBeds.HotelInfoFragment;

import ag.app.android.Model.BookAStay.BaseRateInfo;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.Model.BookAStay.BookAStayHotelContent;
import ag.app.android.Model.Payment.Bill;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.ArrayList;

/**
 * What the presenters of this screen ask of it.
 */
public interface HotelInfoView extends View, Error, Loading {
    void showNoContentDialog();

    /**
     * The hotel screen implements this the same way as the no-availability exit.
     */
    void setPreviousFilter();

    void showFacilities(BookAStayHotelContent content);

    void setupCheckInOut(BookAStayFilter bookAStayFilter);

    void setupGeneralHotelInfo(BookAStayHotelContent content, BookAStayHotel hotel);

    void setupRoomAdapter(BookAStayHotelContent content, BookAStayHotel hotel, BookAStayFilter bookAStayFilter);

    void setupIncludes(ArrayList<BaseRateInfo> includes);

    void updateRate(BaseRateInfo rate);

    void setupStarRating(BookAStayHotel hotel);

    void updatePrices(double price);

    void hideButtonLoading();

    void showPayment(Bill bill);
}
