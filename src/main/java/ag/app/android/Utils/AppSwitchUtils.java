/*
 * Static helpers that pass the user to other apps through implicit intents: the phone dialer, a
 * mail composer and a map of a reservation's hotel. Each one builds a URI, wraps it in an intent
 * and starts it from the given context.
 */
package ag.app.android.Utils;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.Hotel.Booking.ReservationModel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public final class AppSwitchUtils {

    /**
     * Blank numbers do nothing. ACTION_DIAL only fills in the dialer, so no call is placed.
     * Surrounding spaces are trimmed, so " 5550100 " becomes tel:5550100.
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        if (!TextUtils.isBlank(phoneNumber)) {
            String url = "tel:" + phoneNumber.trim();
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /** Opens the mail app with a new mail to the given addresses. */
    public static void launchMailComposing(Context context, String[] emails) {
        // SENDTO with a bare mailto: URI targets mail apps, and the array goes in as the recipient
        // list.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        context.startActivity(intent);
    }

    /**
     * Records a DidTapGetDirections metric of 1 before opening the map. The query has the form
     * loc:lat,lng(name); latitude 48.2, longitude 16.3 and hotel Alpha give
     * q=loc:48.2,16.3(Alpha).
     */
    public static void goToMaps(Context context, ReservationModel reservation, AGLogger logger) {
        logger.withMetricI(new HashMap<String, Integer>() {{
            put("DidTapGetDirections", 1);
        }});
        String uri = "http://maps.google.com/maps?q=loc:" + reservation.getLatitude() + "," + reservation.getLongitude() + "(" + reservation.getHotelName() + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        context.startActivity(intent);
    }

}
