/*
 * Runs a check-in style progress screen that shows a loading panel with text chosen by a context
 * name, then swaps to a completed panel with a sound and three short vibrations. Callers build it
 * through newInstance, and onCreateView checks each required child view, builds the binding, sets
 * fonts, texts and the vibrator. The completed state is reached directly through
 * showCompletedView, or after a delay through showCompleted. Both paths post work on one
 * main-thread handler, which onDestroyView empties.
 */
package ag.app.android.view.Hotel.CheckIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CheckInLoadingFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import javax.inject.Inject;

public class LoaderFragment extends BaseFragment {

    /**
     * Set only in onCreateView, and showCompletedView dereferences it, so completion must not be
     * triggered before the view exists.
     */
    public CheckInLoadingFragmentBinding binding;
    /**
     * Bound to the main looper so posted work touches views on the UI thread. The vibration pulses
     * and the delayed completion share it, so one removeCallbacksAndMessages(null) cancels both.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reads vibrator when it runs rather than when it is built, so onCreateView must have assigned
     * vibrator before any pulse fires; each pulse lasts 10 ms.
     */
    public final Runnable vibrate = () -> this.vibrator.vibrate(10);
    public Vibrator vibrator = null;
    /**
     * Despite the injection annotation, onCreateView overwrites this with the instance from the
     * application component.
     */
    @Inject public FontProvider fontProvider;

    /**
     * The CONTEXT_KEY argument is matched to these constants by exact name through valueOf, so
     * renaming a constant breaks callers that pass the old string.
     */
    public enum Contexts {
        Locker,
        AssignLocker,
        CheckOutLocker,
        CheckIn,
        CheckOut,
        GrabBooking,
        RoomService
    }

    /**
     * context should be a Contexts constant name; null leaves the layout's default texts. When
     * isLockerCheckOut is true, the completed panel shows at creation whatever the context is.
     */
    public static LoaderFragment newInstance(final String context, final boolean isLockerCheckOut) {
        final Bundle args = new Bundle();
        args.putString("CONTEXT_KEY", context);
        args.putBoolean("SHOW_COMPLETED_IMMEDIATE_KEY", isLockerCheckOut);
        final LoaderFragment fragment = new LoaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.check_in_loading_fragment, container, false);
        // id always holds the view being looked up, so if a lookup fails the exception names the
        // first missing one; for example, with loading_image absent, id is R.id.loading_image when
        // control falls out.
        int id = R.id.complete_text;
        TextView completeText = ViewBindings.findChildViewById(view, R.id.complete_text);
        if (completeText != null) {
            id = R.id.completed_layout;
            LinearLayout completedLayout = ViewBindings.findChildViewById(view, R.id.completed_layout);
            if (completedLayout != null) {
                id = R.id.loading_image;
                ImageView loadingImage = ViewBindings.findChildViewById(view, R.id.loading_image);
                if (loadingImage != null) {
                    id = R.id.loading_layout;
                    LinearLayout loadingLayout = ViewBindings.findChildViewById(view, R.id.loading_layout);
                    if (loadingLayout != null) {
                        id = R.id.loading_text;
                        TextView loadingText = ViewBindings.findChildViewById(view, R.id.loading_text);
                        if (loadingText != null) {
                            id = R.id.lottie_done_view;
                            LottieAnimationView lottieDoneView = ViewBindings.findChildViewById(view, R.id.lottie_done_view);
                            if (lottieDoneView != null) {
                                id = R.id.lottie_loader_view;
                                LottieAnimationView lottieLoaderView = ViewBindings.findChildViewById(view, R.id.lottie_loader_view);
                                if (lottieLoaderView != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                    binding = new CheckInLoadingFragmentBinding(rootView, completeText, completedLayout, loadingImage, loadingLayout, loadingText);

                                    // Read from the application component, which replaces any
                                    // injected value.
                                    fontProvider = ((AeroGuestApplication) requireActivity().getApplication()).component.fontProvider.get();
                                    fontProvider.setFont(binding.loadingText, "Poppins-Bold");
                                    fontProvider.setFont(binding.completeText, "Poppins-Bold");

                                    // Fetched before the switch, because the GrabBooking case and
                                    // the immediate flag both schedule vibrations right away.
                                    vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

                                    // The loading panel is shown first, and showCompletedView
                                    // later hides it in favour of the completed panel.
                                    binding.loadingLayout.setVisibility(View.VISIBLE);

                                    if ((getArguments() != null ? getArguments().getString("CONTEXT_KEY") : null) != null) {
                                        // valueOf throws IllegalArgumentException for a string
                                        // that matches no constant name exactly.
                                        switch (Contexts.valueOf(getArguments() != null ? getArguments().getString("CONTEXT_KEY") : null)) {
                                            case Locker:
                                                binding.loadingText.setText(Utils.getString(getContext(), R.string.locker_confirming));
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.locker_reservationComplete));
                                                break;

                                            // No completion text is set here, so the completed
                                            // panel keeps the layout's default wording.
                                            case AssignLocker:
                                                binding.loadingText.setText(Utils.getString(getContext(), R.string.locker_assigning));
                                                binding.loadingImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_locker_door));
                                                break;

                                            case CheckOutLocker:
                                                binding.loadingText.setText(Utils.getString(getContext(), R.string.lockers_checkingOut));
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.lockers_checkedOut));
                                                binding.loadingImage.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_locker_door));
                                                break;

                                            case CheckIn:
                                                binding.loadingText.setText(Utils.getString(getContext(), R.string.checkIn_checkingYouIn));
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.checkIn_completed));
                                                break;

                                            case CheckOut:
                                                binding.loadingText.setText(Utils.getString(getContext(), R.string.checkout_checkingYouOut));
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.checkout_checkoutComplete));
                                                break;

                                            // Skips the loading phase entirely, with sound and
                                            // vibrations, as soon as the view is created.
                                            case GrabBooking:
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.grab_grabbedSuccessfully));
                                                showCompletedView();
                                                break;

                                            // Only the completion text changes, so the loading
                                            // panel shows the layout's default text.
                                            case RoomService:
                                                binding.completeText.setText(Utils.getString(getContext(), R.string.pos_payment_orderPlaced));
                                                break;
                                        }


                                    }
                                    // Runs after the switch, so the completion text is already set
                                    // when the panel appears.
                                    if (getArguments() != null && getArguments().getBoolean("SHOW_COMPLETED_IMMEDIATE_KEY")) {
                                        showCompletedView();
                                    }

                                    view = rootView;
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Swaps the panels, then plays the sound only in normal ringer mode, so silent and vibrate
     * modes get no sound but still get the pulses. If there is no activity, the sound is skipped
     * but the vibrations are still posted.
     */
    public final void showCompletedView() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.completedLayout.setVisibility(View.VISIBLE);

        try {
            if (getActivity() != null) {
                final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

                if (audioManager.getRingerMode() == (AudioManager.RINGER_MODE_NORMAL)) {
                    final MediaPlayer mediaPlayer = MediaPlayer.create(getContext(), R.raw.check_in_sound);
                    // Release only once playback has finished so the sound is actually heard
                    mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                    mediaPlayer.start();
                }
            }

            // Delays count from this call, so the 10 ms pulses fire 975, 1375 and 1775 ms after
            // the swap, 400 ms apart.
            handler.postDelayed(vibrate, 975);
            handler.postDelayed(vibrate, 1375);
            handler.postDelayed(vibrate, 1775);
        } catch (IllegalStateException exception) {
            // The exception is printed and swallowed, so the panel swap above stands; pulses not
            // yet posted when it was thrown do not run.
            exception.printStackTrace();
        }
    }

    /**
     * Returns at once; if the view is destroyed within 3000 ms, onDestroyView removes this post
     * before it can touch the binding.
     */
    public final void showCompleted() {
        // Uses the handler field, so removing its callbacks also cancels this 3000 ms delay.
        handler.postDelayed(this::showCompletedView, 3000);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable and message on this handler, including the
        // delayed completion and any queued vibration pulses.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
