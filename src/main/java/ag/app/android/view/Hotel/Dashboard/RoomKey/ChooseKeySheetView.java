package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.mvp.View;

/**
 * The key sheet as the key screens inside it drive it.
 */
public interface ChooseKeySheetView extends View {
    void setNavbar(String optionalText);

    void dismissSheet();

    void backPressed();
}
