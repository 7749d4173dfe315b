/*
 * Shows a booking another guest shared, read from the intent's serialized user and booking extras.
 * It fills in a title with the sender's name (or phone number when the name is blank), the hotel,
 * the stay dates and the sender's photo. Accepting opens the main screen and closes this one; the
 * close button only finishes.
 */
package ag.app.android.view.OneSignal;

import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A booking another guest shared with this one (from the "BookingShared" push): who shared it, the hotel and the dates.
 * The share already put it in the guest's trips; accepting opens them.
 */
public class SharedBookingDialogActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_booking_dialog_activity);
        // Both extras are read with no null check, so the screen cannot start without them.
        User sender = (User) getIntent().getSerializableExtra("user");
        ReservationModel booking = (ReservationModel) getIntent().getSerializableExtra("booking");
        // Joining with a space and trimming leaves an empty string only when both parts are empty;
        // first name "Ann" with an empty last name gives "Ann".
        String name = (sender.getFirstName() + " " + sender.getLastName()).trim();
        ((TextView) findViewById(R.id.shared_booking_title)).setText(Utils.getString(this, R.string.sharedBooking_title, name.isEmpty() ? sender.getPhoneNumber() : name));
        ((TextView) findViewById(R.id.shared_booking_hotel)).setText(booking.getHotelName());
        ((TextView) findViewById(R.id.shared_booking_dates)).setText(Utils.getString(this, R.string.bookings_dateHeader, appDate(booking.getStartDate()), appDate(booking.getEndDate())));
        // With an empty URL nothing is loaded and the layout's own image stays.
        if (!sender.getProfileUrl().isEmpty()) {
            Glide.with(this).load(sender.getProfileUrl()).placeholder(R.drawable.profile_picture_placeholder_dark).into((ImageView) findViewById(R.id.shared_booking_sender_image));
        }
        ((AgButton) findViewById(R.id.shared_booking_accept)).setOnClickListener(v -> {
            // CLEAR_TOP removes the activities above an existing main screen in the task, and
            // finish drops this dialog, so back does not return to it.
            startActivity(new Intent(this, NavigationDrawerActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        findViewById(R.id.shared_booking_close).setOnClickListener(v -> finish());
    }

    /** A date as the push's handler writes it (Date.toString), in the app's date format. */
    private static String appDate(String date) {
        try {
            // Parses the Date.toString shape with the US locale, so English day and month names
            // parse whatever the device language, then rewrites the date in the shorter app
            // format.
            return DateUtils.formatDate(new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(date), "EEE, MMM d, yyyy");
        } catch (ParseException e) {
            // A string in any other shape is shown exactly as given rather than dropped.
            return date;
        }
    }
}
