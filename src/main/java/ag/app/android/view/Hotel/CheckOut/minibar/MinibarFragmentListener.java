/*
 * Serves two unrelated callbacks through one object, so target must match the callback in use, or
 * the cast in the called method fails. The TESA logout result needs a NavigationDrawerController
 * and only writes an info or error log line. Scroll changes need a MinibarFragment and switch the
 * check-out activity's navigation bar title.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Control.NavigationDrawer.NavigationDrawerController;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Hotel.CheckOut.CheckOutActivity;

import android.graphics.Rect;

import androidx.core.widget.NestedScrollView;

import com.solravex.tesalocklibrary.TESALockLib;

// Shared listener: scroll handling for MinibarFragment and the TESA logout result for NavigationDrawerController
public class MinibarFragmentListener implements TESALockLib.OnWebserviceResponseReceivedListener, NestedScrollView.OnScrollChangeListener {
    private final Object target;

    public MinibarFragmentListener(Object target) {
        this.target = target;
    }

    @Override
    public void onWebserviceResponseReceived(boolean result) {
        NavigationDrawerController target = (NavigationDrawerController) this.target;
        if (result) {
            target.logger.logI("Logged out of tesa");
            return;
        }
        target.logger.logE("couldn't log out of tesa");
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final MinibarFragment target = (MinibarFragment) this.target;
        Rect scrollBounds = new Rect();
        // getHitRect fills in the scroll view's bounds, and getLocalVisibleRect then reports
        // whether any part of the header is still visible. While it is, the title is emptied; once
        // it scrolls away, the bar shows the check-out and minibar titles.
        target.binding.scrollView.getHitRect(scrollBounds);
        if (target.binding.minibarHeaderText.getLocalVisibleRect(scrollBounds)) {
            if (target.getActivity() != null) {
                ((CheckOutActivity) target.getActivity()).setNavBarText("", "");
            }
        } else if (target.getActivity() != null) {
            ((CheckOutActivity) target.getActivity()).setNavBarText(Utils.getString(target.getContext(), R.string.bookings_checkOut), Utils.getString(target.getContext(), R.string.poS_minibarTitle));
        }
    }
}
