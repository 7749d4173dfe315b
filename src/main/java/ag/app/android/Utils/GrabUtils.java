package ag.app.android.Utils;

import ag.app.android.Model.BookAStay.BookAStayHotel;
import ag.app.android.R;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows what a hotel's app benefit (as the server names it, one of BookAStayHotel.AeroGuestBenefits) gives the guest.
 */
public final class GrabUtils {
    private GrabUtils() {
    }

    /** The benefit's text and icon; a name the app does not know leaves both as they are. */
    public static void setFeature(TextView text, ImageView image, String benefit, Context context) {
        int textId;
        int iconId;
        try {
            switch (BookAStayHotel.AeroGuestBenefits.valueOf(benefit)) {
                case CheckIn: textId = R.string.bookings_checkIn; iconId = R.drawable.ic_check_in; break;
                case MobileKey: textId = R.string.bookAStay_benefits_mobileKey_short; iconId = R.drawable.ic_key_image; break;
                case ChooseRoom: textId = R.string.chooseRoom_chooseOrUpgrade; iconId = R.drawable.ic_room_number; break;
                case EarnRewards: textId = R.string.bookAStay_benefits_earnRewards_short; iconId = R.drawable.ic_earn_rewards; break;
                default: textId = R.string.bookAStay_sorting_restaurantButton; iconId = R.drawable.ic_restaurant; break;
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            return;
        }
        text.setText(Utils.getString(context, textId));
        image.setImageDrawable(Utils.getDrawable(context, iconId));
    }
}
