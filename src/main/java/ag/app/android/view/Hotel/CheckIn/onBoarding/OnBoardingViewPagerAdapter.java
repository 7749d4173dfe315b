/*
 * Builds each onboarding page in code: a vertical layout with an optional image loaded by Glide, a
 * title, and a description chosen by the step's name. The pager asks for pages by position and
 * drops them through destroyItem. Each page view is itself the key that is returned, so
 * isViewFromObject only compares identities.
 */
package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One page a check-in step the guest is told about before starting: choosing the room (with a
 * photo of it), early access, and the hotel's rewards programme (with its logo).
 */
public final class OnBoardingViewPagerAdapter extends PagerAdapter {
    private final ReservationModel booking;
    private final List<CheckInFlow> steps;
    private final Context context;

    public OnBoardingViewPagerAdapter(ReservationModel booking, List<CheckInFlow> steps, Context context) {
        this.booking = booking;
        this.steps = steps;
        this.context = context;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CheckInFlow step = steps.get(position);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        // A step without an image url gets no image row, and its title moves to the top of the
        // page.
        if (step.getImageUrl() != null) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            Glide.with(context).load(step.getImageUrl()).into(image);
            // Full width and a fixed height of 180 dp, converted to pixels for this device.
            page.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPixel(180, context)));
        }
        TextView title = new TextView(context);
        TextView description = new TextView(context);
        // The step name must match exactly, and a switch on a null string throws a
        // NullPointerException.
        switch (step.getStep()) {
            case "ChooseRoom":
                title.setText(Utils.getString(context, R.string.checkin_chooseorupgraderoom));
                // ChooseRoom has a title only, so its description view stays empty.
                break;
            case "Early":
                title.setText(Utils.getString(context, R.string.checkin_information_earlyAccessHeader));
                description.setText(Utils.getString(context, R.string.checkin_information_earlyAccessDescriptionShort));
                break;
            case "Rewards":
                title.setText(Utils.getString(context, R.string.myRewards_joinProgram));
                // The rewards page shows the booking's hotel name as its description.
                description.setText(booking.getHotelName());
                break;
            // An unknown step still gets a page, with both text views empty.
            default:
                break;
        }
        page.addView(title);
        page.addView(description);
        // The adapter adds the page to the container itself; the pager receives only the returned
        // key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, which is also the key it returned.
        container.removeView((View) object);
    }
}
