/*
 * Reacts to scrolling on the address information screen by telling that fragment's listener
 * whether to show its text, depending on whether the title is still on screen.
 */
package ag.app.android.view.HotelBeds.BookingFragment;

import ag.app.android.Control.Dialog.Hotelbeds.BookingCompletedDialog$IBookingCompletedDialogListener;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Profile.Information.AddressInformationFragment.AddressInformationFragment;

import android.graphics.Rect;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import java.util.Objects;

public final class BookAStayRoomScrollListener
implements BookingCompletedDialog$IBookingCompletedDialogListener,
NestedScrollView.OnScrollChangeListener {
    public final BaseFragment fragment;

    public BookAStayRoomScrollListener(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The stored fragment must be an AddressInformationFragment; any other type throws
        // ClassCastException on the first scroll.
        AddressInformationFragment addressFragment = (AddressInformationFragment)this.fragment;
        Objects.requireNonNull(addressFragment);
        Rect rect = new Rect();
        // The hit rect is only a starting value: getLocalVisibleRect overwrites it and returns
        // true while any part of the title is visible.
        addressFragment.binding.nestedScrollView.getHitRect(rect);
        if (addressFragment.binding.addressInformationTitle.getLocalVisibleRect(rect)) {
            Log.e("VISIBLE", "VISIBLE");
            addressFragment.listener.showText(false, false);
        } else {
            Log.e("INVISIBLE", "INVISIBLE");
            addressFragment.listener.showText(true, true);
        }
    }
}
