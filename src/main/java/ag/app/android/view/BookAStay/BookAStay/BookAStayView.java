/*
 * Declares the calls a book-a-stay search presenter makes on its screen: listing hotels, titling
 * the list, showing the search state and text, and opening a hotel's availability.
 */
package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;
import android.widget.ImageView;
import java.util.List;

/**
 * What the presenters of this screen ask of it.
 */
public interface BookAStayView extends View, Error, Loading {
    void showHotelList(List<BookAStayHotel> list);
    void setSearchListTitle(String title);
    void showSearching();
    void setSearchFieldText(String text);
    /**
     * The image view travels with the hotel so the screen can use that view when it opens the
     * hotel's availability.
     */
    void showAvailability(BookAStayHotel hotel, ImageView view);
}
