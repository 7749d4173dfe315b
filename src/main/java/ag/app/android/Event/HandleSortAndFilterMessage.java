package ag.app.android.Event;

import ag.app.android.view.BookAStay.ChooseProperty.ChoosePropertyFilter;

/** Posted when the user applies a sort and filter to the hotel search. */
public class HandleSortAndFilterMessage {
    public final ChoosePropertyFilter filter;

    public HandleSortAndFilterMessage(ChoosePropertyFilter filter) {
        this.filter = filter;
    }
}
