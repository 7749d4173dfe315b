/*
 * Recolours the start button each time a page is selected, comparing the position with the last
 * index of the marked steps. It matches the pager only while there is one page per marked step.
 */
package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.Model.Hotel.Booking.CheckInFlow;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * On the last onboarding page the start button is filled with the hotel's colour; before it, the
 * button is white with the hotel's colour as text.
 */
public final class OnBoardingPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final OnBoardingFragment fragment;
    private final List<CheckInFlow> markedSteps;
    private final String hotelColor;

    public OnBoardingPageListener(OnBoardingFragment fragment, List<CheckInFlow> markedSteps, String hotelColor) {
        this.fragment = fragment;
        this.markedSteps = markedSteps;
        this.hotelColor = hotelColor;
    }

    @Override
    public void onPageSelected(int position) {
        // With no hotel colour the button keeps its current colours; Color.parseColor would throw
        // on text that is not a colour.
        if (hotelColor == null) return;
        // E.g. with three marked steps only position 2, the last page, gets the filled style.
        if (position == markedSteps.size() - 1) {
            fragment.binding.gotItButton.setColor(Color.parseColor(hotelColor));
            fragment.binding.gotItButton.setButtonTextColor(Utils.getColor(fragment.getContext(), R.color.AG_PureWhite));
        } else {
            fragment.binding.gotItButton.setColor(Utils.getColor(fragment.getContext(), R.color.AG_PureWhite));
            fragment.binding.gotItButton.setButtonTextColor(Color.parseColor(hotelColor));
        }
    }
}
