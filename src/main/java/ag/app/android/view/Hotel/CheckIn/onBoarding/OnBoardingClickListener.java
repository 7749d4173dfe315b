package ag.app.android.view.Hotel.CheckIn.onBoarding;

import ag.app.android.view.Hotel.CheckIn.CheckInView;

import android.view.View;

/**
 * The start button of the onboarding pages: check-in moves on to its first step.
 */
public final class OnBoardingClickListener implements View.OnClickListener {
    private final OnBoardingFragment fragment;

    public OnBoardingClickListener(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof CheckInView) {
            fragment.binding.gotItButton.showLoading();
            ((CheckInView) fragment.getActivity()).stepCompleted();
        }
    }
}
