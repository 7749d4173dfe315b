package ag.app.android.view.BookAStay.BookAStay;

import ag.app.android.view.Components.SortFilterSheetFragment;

/**
 * The sort-and-filter sheet's tie to the book-a-stay search that opened it, whose filter button the sheet enables
 * again when it closes.
 */
public final class BookAStayFragmentFilterSheetListener implements SortFilterSheetFragment.ISortAndSheetFragment {
    public final BookAStayFragment bookAStayFragment;

    public BookAStayFragmentFilterSheetListener(BookAStayFragment bookAStayFragment) {
        this.bookAStayFragment = bookAStayFragment;
    }
}
