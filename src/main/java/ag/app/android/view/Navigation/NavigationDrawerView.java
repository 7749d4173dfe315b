package ag.app.android.view.Navigation;

/**
 * The main screen as its tabs see it: they switch it to another tab, or sign the user out.
 */
public interface NavigationDrawerView {
    /** Signs the user out and goes back to the sign-in screen. */
    void logOut();

    /** Opens book-a-stay for another stay like the given booking. */
    void directToBookAgain(String bookingId);

    void showFindDestination();

    void showMap();

    /** Opens the book-a-stay tab; fromMap keeps the hotels the map found. */
    void showBookAStay(boolean fromMap);
}
