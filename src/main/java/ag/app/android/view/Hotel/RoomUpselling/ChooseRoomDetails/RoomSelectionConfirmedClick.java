package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Control.Dialog.ConfirmationDialogListener;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

/**
 * The guest confirmed the payment disclaimer: the room is asked for, and the details screen shows
 * the answer (the step completes, or the error shows). Skipping leaves the screen as it is.
 */
final class RoomSelectionConfirmedClick implements ConfirmationDialogListener {
    private final ChooseRoomDetailsFragment fragment;
    private final ReservationModel booking;
    private final AvailableRoomModel room;

    RoomSelectionConfirmedClick(ChooseRoomDetailsFragment fragment, ReservationModel booking, AvailableRoomModel room) {
        this.fragment = fragment;
        this.booking = booking;
        this.room = room;
    }

    @Override
    public void onConfirmation() {
        fragment.showLoading();
        fragment.presenter.hotelApi.upsellRoom(booking.getId(), room.getNumber())
                .enqueue(new ChooseRoomDetailsPresenterCallback(fragment.presenter));
    }

    @Override
    public void onSkip() {
    }
}
