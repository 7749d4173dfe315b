/*
 * Shows progress through a fixed number of steps as numbered ProgressStep markers stacked in a
 * FrameLayout, with a coloured bar view whose width tracks progress. Completed markers pile up at
 * the left, spaced by halfStepOffset. The current marker sits in its evenly spaced slot, and
 * upcoming markers pile up against the right edge. setupView builds the markers, then
 * setCurrentStep either animates forward or rebuilds every marker when moving back, and
 * updateBackgroundProgress animates the bar. All positions come from getWidth of the laid-out
 * views, so these calls give sensible margins only after layout has run.
 */
package ag.app.android.view.Components.ProgressBar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ProgressBarLayoutBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class StepProgressBar extends LinearLayout {


    /**
     * Holds the four bound children; assigned before the edit-mode exit so it is set whenever
     * construction succeeds.
     */
    public final ProgressBarLayoutBinding binding;
    /**
     * Passed to every ProgressStep created here and parsed for the bar tint; blank or null leaves
     * the bar's own tint.
     */
    public String hotelColor;

    /**
     * Last step passed to setCurrentStep; starts at 0, so the first call always takes the forward
     * branch.
     */
    public int currentStep;
    public int totalSteps;
    /**
     * stepOffset is 18dp in pixels and halfStepOffset is two thirds of it after integer division.
     * At density 2 that is 36 and (36/3)*2 = 24.
     */
    public int stepOffset;
    public int halfStepOffset;

    /**
     * Called at the end of each setupView, including the one run from the constructor, which
     * happens before any listener can be set.
     */
    public StepperListener listener;

    public interface StepperListener {
        void finishedInitializing();
    }

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflate the view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_bar_layout, this, false);
        addView(view);

        // Bind the child views, failing on the first one that is missing
        int missingId = R.id.progress_bar_background;
        LinearLayout progressBarBackground = (LinearLayout) ViewBindings.findChildViewById(view, R.id.progress_bar_background);
        if (progressBarBackground != null) {
            missingId = R.id.progress_bar_steps_layout;
            FrameLayout progressBarStepsLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.progress_bar_steps_layout);
            if (progressBarStepsLayout != null) {
                missingId = R.id.progress_bar_view;
                View progressBarView = ViewBindings.findChildViewById(view, R.id.progress_bar_view);
                if (progressBarView != null) {
                    missingId = R.id.start_of_progress_bar;
                    View startOfProgressBar = ViewBindings.findChildViewById(view, R.id.start_of_progress_bar);
                    if (startOfProgressBar != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        binding = new ProgressBarLayoutBinding(progressBarBackground, progressBarStepsLayout, progressBarView, startOfProgressBar);

                        // Early return if we're in design mode
                        if (isInEditMode()) {
                            return;
                        }

                        // Make sure the application component is available
                        AeroGuestApplication app = (AeroGuestApplication)context.getApplicationContext();
                        Objects.requireNonNull(app.component);

                        // Get the inflated XML attributes
                        TypedArray ta = context.obtainStyledAttributes(attrs, ag.app.android.aeroguest.R.styleable.StepProgressBar, 0, 0);
                        // -1 marks the attribute as absent; only then is setupView skipped,
                        // leaving the bar empty until code calls it.
                        totalSteps = ta.getInt(ag.app.android.aeroguest.R.styleable.StepProgressBar_totalSteps, -1);

                        stepOffset = Utils.convertDpToPixel(18f, getContext());
                        halfStepOffset = (stepOffset/3)*2;

                        if (totalSteps != -1)
                            setupView(totalSteps, null);

                        ta.recycle();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public StepperListener getListener() {
        return listener;
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    /**
     * The -1 default and an explicit 0 both count as not initialized.
     */
    public final boolean isInitialized() {
        return (totalSteps > 0);
    }

    public void setupView(int steps, String hotelColor) {

        this.hotelColor = hotelColor;
        // Clears earlier markers, so setupView can be called again to rebuild from scratch.
        binding.progressBarStepsLayout.removeAllViews();

        if (!TextUtils.isBlank(hotelColor))
        {
            try
            {
                // Bar start and bar body share one tint; a parse failure is logged and both keep
                // their previous tint.
                binding.startOfProgressBar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hotelColor)));
                binding.progressBarView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(hotelColor)));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        totalSteps = steps;
        for (int i = 0; i < steps; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            // Each marker gets its 1-based number; only number 1 starts as Current.
            ProgressStep step = new ProgressStep(getContext(), null, i+1, hotelColor);

            if (i != 0) {
                // Markers after the first are stacked from the right edge. Example with width 300,
                // 4 steps and halfStepOffset 24: step 2 gets 300 − (3×24 + 24) = 204, step 3 gets
                // 228 and step 4 gets 252.
                params.leftMargin = binding.progressBarStepsLayout.getWidth() - (((steps - i)*halfStepOffset) + halfStepOffset);
            }

            // Elevation falls with each index so earlier markers draw over later ones where the
            // stacks overlap.
            step.setElevation(step.getElevation() - i);
            binding.progressBarStepsLayout.addView(step, params);
        }
        if (listener != null) listener.finishedInitializing();
    }

    /**
     * Going one past the last step marks every marker Completed and sends updateBackgroundProgress
     * down its past-the-end path.
     */
    public void setFinished() {
        setCurrentStep(totalSteps + 1);
    }

    public void setCurrentStep(int step) {
        // Moving backwards is not animated; every marker is recreated and placed directly in its
        // final position.
        if (step < currentStep) {
            binding.progressBarStepsLayout.removeAllViews();
            for (int i = 0; i < totalSteps; i++) {

                ProgressStep progressStep = new ProgressStep(getContext(), null, i+1, hotelColor);
                progressStep.setElevation(progressStep.getElevation() - i);

                if (step == (i + 1)) {
                    // Slots are spread evenly over the layout width minus one marker width.
                    // Example: width 300, stepOffset 36, 4 steps gives (300 − 36) / 3 = 88, so
                    // step 3's bar and marker margin are both 176.
                    int slotSpacing = (binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.progressBarView.getLayoutParams();
                    params.width = slotSpacing * (step-1);
                    binding.progressBarView.setLayoutParams(params);
                    progressStep.setState(ProgressStep.ProgressStepState.Current);
                    FrameLayout.LayoutParams stepParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    stepParams.leftMargin = ((binding.progressBarStepsLayout.getWidth() - stepOffset) / (totalSteps - 1)) * (step-1);
                    progressStep.setLayoutParams(stepParams);
                    binding.progressBarStepsLayout.addView(progressStep);
                } else if ((i+1) < step) {
                    progressStep.setState(ProgressStep.ProgressStepState.Completed);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.leftMargin = halfStepOffset * i;
                    progressStep.setLayoutParams(params);
                    // Raising by step lifts completed markers above the current and upcoming ones.
                    progressStep.setElevation(progressStep.getElevation() + step);
                    binding.progressBarStepsLayout.addView(progressStep);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                    );
                    // Same right-edge stacking as in setupView.
                    params.leftMargin = binding.progressBarStepsLayout.getWidth() - (((totalSteps - (i))*halfStepOffset) + halfStepOffset);
                    binding.progressBarStepsLayout.addView(progressStep, params);
                }
            }
        } else {
            // Children are looked up by position, so this relies on child i being step i + 1. The
            // animation callbacks below remove and re-add children.
            for (int i = 0; i < step; i++) {
                ProgressStep inView = (ProgressStep)binding.progressBarStepsLayout.getChildAt(i);
                if (inView != null) {
                    // The slide needs the two markers just before the new step, so it only runs
                    // from step 3 upward; for steps 1 and 2 the new step is left for
                    // updateBackgroundProgress.
                    if ((i+1) == step && step > 2) { //2 is the magic number of objects not to iterate
                        ProgressStep one = (ProgressStep) binding.progressBarStepsLayout.getChildAt(i-1);
                        ProgressStep two = (ProgressStep) binding.progressBarStepsLayout.getChildAt(i-2);
                        final int index = i;

                        // Puts the sliding marker above its left neighbour during the slide.
                        one.setElevation(i + two.getElevation());
                        float oneMaxXPos = one.getX() - ((halfStepOffset*i) - halfStepOffset);
                        float twoMinXPos = two.getX() - (halfStepOffset*(i-2));
                        // Slides the previous marker from its old slot toward the completed pile;
                        // fillAfter is off, so the end listener gives it a real margin instead.
                        Animation offset = new TranslateAnimation(oneMaxXPos, twoMinXPos, 0, 0);
                        offset.setDuration(1000);
                        offset.setInterpolator(new AccelerateDecelerateInterpolator());
                        offset.setFillAfter(false);
                        offset.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.progressBarStepsLayout.removeView(one);
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                // halfStepOffset × (index − 1) is the completed-pile position for
                                // the marker at child index − 1.
                                params.setMarginStart(halfStepOffset * (index - 1));

                                one.setLayoutParams(params);
                                binding.progressBarStepsLayout.addView(one, 0);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        one.startAnimation(offset);

                    } else if ((i+1) != step) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        params.leftMargin = halfStepOffset * i;
                        inView.setLayoutParams(params);
                        inView.setState(ProgressStep.ProgressStepState.Completed);
                    }
                }
            }
            ProgressStep progressStep = null;
            // Past the last step there is no marker to promote, so null is passed and the bar only
            // grows.
            if ((step) > totalSteps) {
                updateBackgroundProgress(null, step);
            } else{
                progressStep = (ProgressStep)binding.progressBarStepsLayout.getChildAt(step-1);
                updateBackgroundProgress(progressStep, step);
            }
        }
        // Updated on both branches, so the next call compares against this step.
        currentStep = step;
    }

    /**
     * Animates the bar in two phases of 1000 ms each. First its width runs from the old width to
     * newPin, just short of the upcoming pile. Then it runs back to newWidth, the new step's slot,
     * while the new marker slides left into that slot. Step 1 has no bar, so nothing happens.
     */
    public final void updateBackgroundProgress(ProgressStep step, int newStep) {
        if (newStep == 1) return;
        try
        {
            int oldWidth = binding.progressBarView.getWidth();
            int newWidth, newPin;
            if (newStep > totalSteps) {
                newWidth = 0;
                // Beyond the last step the bar grows past the background by stepOffset per step,
                // and the second phase is skipped because step is null.
                newPin = binding.progressBarBackground.getWidth() + (stepOffset * newStep);
            }
            else
            {
                int progBarWidth = binding.progressBarStepsLayout.getWidth();
                int slotSpacing = (progBarWidth - stepOffset) / (totalSteps - 1);
                newWidth = slotSpacing * (newStep - 1);
                // The first phase starts one marker width past the current bar end so it begins
                // under the last placed marker.
                oldWidth = binding.progressBarView.getWidth() + stepOffset;
                if (newStep == totalSteps)
                {
                    // For the last step the pin is its slot, 264 in the width-300 example.
                    newPin = progBarWidth - stepOffset;
                }
                else
                {
                    // Example: width 300, 4 steps, halfStepOffset 24, newStep 2 gives newPin 300 −
                    // 3×24 = 228 and newWidth 88.
                    newPin = progBarWidth - ((totalSteps - newStep + 1) * halfStepOffset);
                }
            }

            ValueAnimator anim = ValueAnimator.ofInt(oldWidth, newPin);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addUpdateListener(animation -> {
                // requestLayout is needed because changing the width field alone does not trigger
                // a relayout.
                binding.progressBarView.getLayoutParams().width = (int) animation.getAnimatedValue();
                binding.progressBarView.requestLayout();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (step != null && newStep <= totalSteps)
                    {
                        // Starts from the width the first phase reached, so the two phases join
                        // without a jump.
                        ValueAnimator moveProgress = ValueAnimator.ofInt(binding.progressBarView.getWidth(), newWidth);
                        moveProgress.setInterpolator(new AccelerateDecelerateInterpolator());
                        moveProgress.addUpdateListener(animation1 -> binding.progressBarView.getLayoutParams().width = (int)animation1.getAnimatedValue());
                        moveProgress.setDuration(1000);
                        // The marker becomes Current before it moves, so it slides already tinted.
                        step.setState(ProgressStep.ProgressStepState.Current);
                        if(newStep != totalSteps)
                        {
                            int progBarWidth = binding.progressBarStepsLayout.getWidth();
                            int p = (progBarWidth - stepOffset) / (totalSteps - 1);

                            // Distance from the marker's stacked position to its slot. Example:
                            // 88×2 − 2×24 − 12 = 116, which moves step 2 from margin 204 to 88,
                            // its slot p × (newStep − 1).
                            float progStepLocation = p * (totalSteps - newStep) - (totalSteps - newStep) * halfStepOffset - (halfStepOffset/2);
                            Animation offset = new TranslateAnimation(0, -progStepLocation, 0, 0);
                            offset.setInterpolator(new AccelerateDecelerateInterpolator());
                            offset.setDuration(1000);
                            // Without fill-after the translation is dropped when the slide ends.
                            // The step is then re-added at its own child index with its slot as
                            // marginStart, so it stays where the slide ended.
                            offset.setFillEnabled(true);
                            offset.setFillBefore(true);
                            offset.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    //Finished. Add back at its own index
                                    binding.progressBarStepsLayout.removeView(step);
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                                    params.setMarginStart(p * (newStep - 1));
                                    step.setLayoutParams(params);
                                    binding.progressBarStepsLayout.addView(step, newStep - 1);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            // The last step is not slid; it keeps its stacked position.
                            step.startAnimation(offset);
                        }
                        moveProgress.start();
                    }
                }
            });
            anim.setDuration(1000);
            anim.start();
        }
        catch (Exception e)
        {
            // Any failure while measuring or animating is logged and the bar keeps its current
            // width.
            e.printStackTrace();
        }
    }
}
