package ag.app.android.view.Profile.CreditCard;

import android.view.View;

/**
 * What the card screens ask of the activity that hosts them: its nav bar's title and right-hand icon.
 */
public interface CardActivityView {
    void showRightActionIcon(boolean shouldShow);
    void setNavBarRightIconClickListener(View.OnClickListener listener);
    void setNavbarTitleBody(String title);
}
