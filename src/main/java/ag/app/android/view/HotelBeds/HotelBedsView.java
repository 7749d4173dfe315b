package ag.app.android.view.HotelBeds;

import ag.app.android.mvp.View;

/**
 * A stay-booking host activity, as a payment result tells it apart from other hosts.
 */
public interface HotelBedsView extends View {
}
