package ag.app.android.view.HomeScreen.Connect;

import ag.app.android.Model.Hotel.GuestModel;

import android.view.View;

/**
 * A shared-with row's remove action: the share screen takes the guest off the booking.
 */
public final class SharedWithAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final SharedWithAdapter adapter;
    public final GuestModel guest;
    public final int position;

    public SharedWithAdapter$$ExternalSyntheticLambda0(SharedWithAdapter adapter, GuestModel guest, int position) {
        this.adapter = adapter;
        this.guest = guest;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.presenter.removeGuest(guest);
    }
}
