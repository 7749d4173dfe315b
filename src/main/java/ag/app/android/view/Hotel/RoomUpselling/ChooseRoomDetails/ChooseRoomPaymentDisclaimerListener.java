/*
 * Runs when the guest taps the choose button. It builds the disclaimer text from the room number,
 * the price and the fragment's auto-charge flag, and colors it with the hotel's color. It then
 * shows a ConfirmationDialog whose confirm action is RoomSelectionConfirmedClick.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.graphics.Color;
import android.view.View;

final class ChooseRoomPaymentDisclaimerListener implements View.OnClickListener {
    private final ChooseRoomDetailsFragment fragment;

    private final AvailableRoomModel model;

    ChooseRoomPaymentDisclaimerListener(
            ChooseRoomDetailsFragment fragment,
            AvailableRoomModel model){
        this.fragment = fragment;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        ReservationModel booking = this.fragment.booking;

        String roomNumber = model.getNumber();

        // The "room N" label is reused in every wording.
        String upsellRoomWarningString = Utils.getString(this.fragment.getContext(),
                R.string.common_roomWithNumber, roomNumber);
        // The free wording stays when the amount is zero or negative, the currency is null, or the
        // amount does not parse.
        String disclaimerText = Utils.getString(this.fragment.getContext(), R.string.chooseroom_paymentDisclaimerFree, upsellRoomWarningString);

        try {
            // Without a prioritized amount no confirmation dialog is shown
            if (model.getPrioritizedAmount() == null) {
                return;
            }
            // A double is joined into text with Java's default formatting, so an amount of "20"
            // with currency "USD" gives "USD 20.0".
            double amount = Double.parseDouble(model.getPrioritizedAmount());
            if (amount > 0 && model.getCurrency() != null){
                String paidString = model.getCurrency() + " " + amount;
                // Without auto-charge the wording states the price; with auto-charge it says the
                // price will be charged.
                if (!this.fragment.isAutoChargeEnabled) {
                    disclaimerText = Utils.getString(this.fragment.getContext(), R.string.chooseRoom_paymentDisclaimerWithPrice, upsellRoomWarningString, paidString);
                } else {
                    disclaimerText = Utils.getString(this.fragment.getContext(), R.string.chooseRoom_paymentDisclaimerAutoCharge, upsellRoomWarningString, paidString);
                }
            }
        } catch (NumberFormatException ex){
            ex.printStackTrace();
        }
        // Purple is the fallback. parseColor throws on a malformed or null color string, and any
        // exception keeps the fallback.
        int hotelColor = Utils.getColor(this.fragment.getContext(), R.color.AG_Purple);
        try {
            hotelColor = Color.parseColor(booking.getHotelColor());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ConfirmationDialog.Builder disclaimerBuilder = new ConfirmationDialog.Builder(this.fragment.getContext(), this.fragment.fontProvider);
        disclaimerBuilder.image = Utils.getDrawable(this.fragment.getContext(), R.drawable.ic_couch);
        disclaimerBuilder.title = disclaimerText;
        disclaimerBuilder.color = hotelColor;
        disclaimerBuilder.confirmationText = this.fragment.getString(R.string.common_iUnderstand);
        disclaimerBuilder.skipText = this.fragment.getString(R.string.common_cancel);
        disclaimerBuilder.showSkipTextButton = true;
        // Confirming hands the fragment, booking and room to RoomSelectionConfirmedClick;
        // cancelling only closes the dialog.
        disclaimerBuilder.confirmationDialogListener = new RoomSelectionConfirmedClick(this.fragment, booking, model);
        disclaimerBuilder.show();
    }
}
