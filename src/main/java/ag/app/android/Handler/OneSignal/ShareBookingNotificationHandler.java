/*
 * Opens SharedBookingDialogActivity for a shared-booking push, passing a User built from the
 * sender fields and a ReservationModel with start date, end date and hotel name. It then posts
 * OneSignalBookingReceivedMessage on the default EventBus. SenderPhoneNumber, HotelName and all
 * six date parts must be present in the map, while the other sender fields are optional.
 */
package ag.app.android.Handler.OneSignal;

import ag.app.android.Event.OneSignalBookingReceivedMessage;
import ag.app.android.Handler.Handler;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.User.User;
import ag.app.android.view.OneSignal.SharedBookingDialogActivity;

import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public final class ShareBookingNotificationHandler implements Handler {

    public final Map<String, Object> dictionary;
    public final Context context;

    public ShareBookingNotificationHandler(Map<String, Object> dictionary, Context context) {
        this.context = context;
        this.dictionary = dictionary;
    }

    /**
     * Turns a Gson number into an int by dropping everything from the first dot: 7.0 becomes "7"
     * and then 7. A null value or non-numeric text throws.
     */
    public int parseInt(Object object) {
        String value = object.toString().split("\\.",2)[0];
        return Integer.parseInt(value);
    }

    @Override
    public void handleMessage() {
        Intent intent = new Intent(this.context, SharedBookingDialogActivity.class);
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        User user = new User();
        // Empty strings are the defaults, so absent optional sender fields reach the dialog as ""
        // rather than null.
        user.setLastName("");
        user.setProfileUrl("");
        user.setFirstName("");
        user.setPhoneNumber(dictionary.get("SenderPhoneNumber").toString());
        if(dictionary.get("SenderFirstName") != null)
            user.setFirstName(dictionary.get("SenderFirstName").toString());
        if(dictionary.get("SenderLastName") != null)
            user.setLastName(dictionary.get("SenderLastName").toString());
        if(dictionary.get("SenderProfileImageUrl") != null)
            user.setProfileUrl(dictionary.get("SenderProfileImageUrl").toString());
        intent.putExtra("user", user);

        ReservationModel reservationModel = new ReservationModel();
        // Date(year, month, day) adds 1900 to year and counts month from 0, so the payload's calendar
        // year and month are taken back by those amounts.
        Date startDate = new Date(parseInt(dictionary.get("StartDateYear")) - 1900, parseInt(dictionary.get("StartDateMonth")) - 1, parseInt(dictionary.get("StartDateDay")));
        // Date.toString gives the default text form in the device time zone, and that string is
        // what the model stores.
        reservationModel.setStartDate(startDate.toString());

        Date endDate = new Date(parseInt(dictionary.get("EndDateYear")) - 1900, parseInt(dictionary.get("EndDateMonth")) - 1, parseInt(dictionary.get("EndDateDay")));
        reservationModel.setEndDate(endDate.toString());

        reservationModel.setHotelName(dictionary.get("HotelName").toString());
        intent.putExtra("booking", reservationModel);

        context.startActivity(intent);

        OneSignalBookingReceivedMessage bookingReceivedMessage = new OneSignalBookingReceivedMessage();
        EventBus.getDefault().post(bookingReceivedMessage);
    }
}
