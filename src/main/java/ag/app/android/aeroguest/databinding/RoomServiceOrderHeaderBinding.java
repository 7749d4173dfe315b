/*
 * Plain holder that pairs a LinearLayout root with its header TextView; it never inflates or looks
 * up views, so callers pass both in directly.
 */
package ag.app.android.aeroguest.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the header text inside its LinearLayout root (layout/room_service_order_header.xml).
 */
public final class RoomServiceOrderHeaderBinding {
    public final LinearLayout rootView;
    public final TextView headerText;

    public RoomServiceOrderHeaderBinding(LinearLayout rootView, TextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }
}
