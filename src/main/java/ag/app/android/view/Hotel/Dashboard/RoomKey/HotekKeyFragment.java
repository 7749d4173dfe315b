/*
 * Runs one door-unlock screen for a Hotek key request, either as its own bottom sheet or inside a
 * parent key picker. onCreateView does the setup that every later method relies on: it binds the
 * views, injects the fields, reads the request and labels from the arguments, and shows an
 * offline, no-key or ready state. A tap plays a 300 ms progress fill, and the start of that fill
 * sends the open-door call. The outcome arrives in onDoorUnlocked or onDoorUnlockFailed, which
 * change the lock image and bar colour and rewire the one button to close or retry. The shared
 * fields attempts and currentState carry state across these steps.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.RateApp.RateAppController;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.Key.Hotek.HotekKeyUnlockRequest;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotekKeyFragmentBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.await.Connectivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public class HotekKeyFragment extends BaseSheetFragment implements HotekKeyView {

    public HotekKeyFragmentBinding binding;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public HotelDb hotelDb;

    @Inject
    public HotekKeyPresenter presenter;

    @Inject
    public RateAppController rateAppController;

    /**
     * Read from the "REQUEST_KEY" argument. When it is null the screen shows the key-not-available
     * state and no session event is posted at creation.
     */
    public HotekKeyUnlockRequest request;
    /**
     * Set from the "Boolkey" argument. True selects standalone sheet mode, with its own dialog,
     * nav bar and rate-app trigger on destroy; false means the fragment sits inside a
     * ChooseKeySheetView parent.
     */
    public boolean show = false;
    /**
     * Counts unlock taps for this instance. From the third failure on, the support note is shown.
     */
    public int attempts = 0;
    public Animation fadeInAnimation, fadeOutAnimation;
    public enum ImageStates {
        OpenSuccess, OpenFailed, Error, NoWifi
    }
    /**
     * Last image chosen by switchImage, so that a repeated request is skipped. It stays null until
     * the first call.
     */
    public ImageStates currentState;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The mode is decided before any view exists. Sheet mode builds a BottomSheetDialog with
        // this fragment's theme; otherwise the base class builds the dialog.
        show = getArguments().getBoolean("Boolkey");
        if (show) {
            Dialog dialog = new BottomSheetDialog(requireActivity(), this.getTheme());
            dialog.setOnShowListener(dialog1 -> {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog1;
            });
            return dialog;
        } else {
            return super.onCreateDialog(savedInstanceState);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.hotek_key_fragment, container, false);

        // Injection must come before attachView, because presenter and the other fields stay null
        // until the component fills them.
        binding = HotekKeyFragmentBinding.bind(root);
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        presenter.attachView(this);

        if (getArguments() != null) {
            request = (HotekKeyUnlockRequest) getArguments().getSerializable("REQUEST_KEY");
        }

        show = getArguments() != null && getArguments().getBoolean("Boolkey");
        if (show) {
            // Full screen height when shown as a bottom sheet
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            binding.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    displayMetrics.heightPixels));
        }

        // Each of the first four calls dereferences request. With a null request the first call
        // throws, the catch prints the trace, and none of the five values is added.
        try {
            addAdditionalSupportInformation("GuestId", request.getGuestId());
            addAdditionalSupportInformation("HotelId", request.getHotelId());
            addAdditionalSupportInformation("UserId", request.getUserId());
            addAdditionalSupportInformation("DoorId", request.getDoorId());
            addAdditionalSupportInformation("BookingId", getArguments() != null ? getArguments().getString("BookingId") : null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.agButton.setColor(Utils.getColor(getContext(), R.color.AG_Black));

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        // Connectivity is checked only once, at creation. When offline, the button keeps its
        // contact-support action for the life of the view.
        boolean connected = Connectivity.isConnected(getContext());
        if (!connected) {
            switchImage(ImageStates.NoWifi);
            binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.common_noInternet));
            binding.statusBar.setVisibility(View.GONE);
            binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.key_turnOnWifiDescription));
            binding.keyDescriptiveText.setVisibility(View.VISIBLE);
            binding.agButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_contact));
            binding.agButton.setButtonBackground(Utils.getDrawable(getContext(), R.drawable.button_transparent_black_border));
            binding.agButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_Black));
            binding.agButton.setOnClickListener(v -> sendEmailToSupport());
        }
        // Ordering matters here: if the device is offline and request is null, showKeyNotAvailable
        // runs afterwards, replaces the NoWifi image with Error, overwrites the offline texts and
        // hides the contact button.
        if (show) {
            if (request == null) {
                showKeyNotAvailable();
            }
            binding.sheetNavBar.setVisibility(View.VISIBLE);
            binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.close, v -> dismiss());
            if(getArguments() != null){
                // When the argument has no label, the title falls back to "Door". The same default
                // is used in the embedded branch and after a successful unlock.
                binding.sheetNavBar.setActivityTitleBody(getArguments().getString("LABEL_KEY", "Door"));
            }
        } else {
            try {
                // In embedded mode the label goes to the parent's nav bar. A parent of another
                // type throws ClassCastException, which is caught and printed.
                ChooseKeySheetView parentFragment = (ChooseKeySheetView) getParentFragment();
                if (parentFragment != null && getArguments() != null) {
                    parentFragment.setNavbar(getArguments().getString("LABEL_KEY", "Door"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (request == null) {
                showKeyNotAvailable();
            }
        }


        // AgButton shows its loader, and takes no further taps, before this listener runs. Offline,
        // the button keeps its contact-support listener.
        if (connected) {
            binding.agButton.setOnClickListener(v -> startUnlock());
        }

        if (request != null) {
            // Logs the start of the session only when a request exists. The presenter drops the
            // event if the booking id is missing.
            presenter.postDoorUnlockSession("CreatedDoorUnlockSession",  getArguments() != null ? getArguments().getString("BookingId") : null, request.getHotelId());
        }

        fontProvider.setPoppinsBold(binding.keyHeaderText);
        fontProvider.setPoppinsBold(binding.keyDescriptiveText);

        return binding.getRoot();
    }

    /**

     Overrides the onDestroy() method of the parent class.
     */
    @Override
    public final void onDestroy() {
        if (show) {
            try {
                // Only sheet mode asks the activity for the rate-app prompt. An activity that is
                // not a RoomKeyFinishedListener causes a caught ClassCastException, and
                // destruction continues.
                RoomKeyFinishedListener listener = (RoomKeyFinishedListener) getActivity();
                listener.triggerRateAppForKey();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * No button remains visible in this state, so no unlock can be started from it.
     */
    public final void showKeyNotAvailable() {
        switchImage(ImageStates.Error);
        binding.statusBar.setVisibility(View.GONE);
        binding.agButton.setVisibility(View.GONE);
        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_notAvailable));
        binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.key_somethingWrong));
        binding.keyDescriptiveText.setVisibility(View.VISIBLE);
    }

    public final void startUnlock() {
        // Incremented before the request is sent, so the first tap makes attempts 1 and the third
        // failure makes it 3.
        attempts ++;

        binding.agButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down));
        binding.agButton.setVisibility(View.GONE);
        // The close icon is hidden while the attempt runs. Both result handlers show it again.
        binding.sheetNavBar.hideLeftActionIcon();

        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.custom_progress_bar));
        binding.statusBar.setProgress(0);
        // Animates the bar from 0 to 100 over 300 ms, whatever the request's progress, so a full
        // bar does not mean the door has opened.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(binding.statusBar, "progress", 100);
        progressAnimator.setDuration(300);
        progressAnimator.addListener(animListener);
        progressAnimator.start();
    }

    /**
     * The door request is sent when the animation starts, not when it ends, so the network call
     * runs alongside the 300 ms fill. The end and cancel callbacks do nothing.
     */
    public Animator.AnimatorListener animListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            presenter.keychainApi.openHotekDoor(request).enqueue(new OpenDoorCallback(presenter));
        }

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    };

    @Override
    public final void onDoorUnlocked() {
        // Returns early when the fragment is detached, because every later step needs a Context to
        // load resources.
        if (getContext() == null) {
            return;
        }
        // After 1.5 s the activity's custom_title view, if present, gets the door label. A null
        // activity by then throws inside the try and the trace is only printed.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                TextView textView = (TextView) getActivity().findViewById(R.id.custom_title);
                String label = getArguments() != null ? getArguments().getString("LABEL_KEY", "Door") : null;
                if (textView != null && label != null) {
                    textView.setText(label);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1500L);
        switchImage(ImageStates.OpenSuccess);
        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.progress_drawable_success));
        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_doorUnlocked));
        binding.sheetNavBar.showLeftActionIcon();

        // The single button becomes Close, which dismisses the sheet and so ends the flow.
        updateButton(v -> dismiss(), Utils.getString(getContext(), R.string.bookings_close));
        // Logs success for the session; rateAppController then counts one more unlock toward the
        // rating prompt.
        presenter.postDoorUnlockSession("DoorUnlockedSuccess", getArguments() != null ? getArguments().getString("BookingId") : null,request.getHotelId());
        rateAppController.bumpUnlockCount();
    }

    @Override
    public final void onDoorUnlockFailed() {
        try {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Q and later this is a waveform: 125 ms at default amplitude, 150 ms at
                    // amplitude 0, then 125 ms at default amplitude, played once because repeat is
                    // -1.
                    vibrator.vibrate(VibrationEffect.createWaveform(new long[]{125, 150, 125}, new int[]{VibrationEffect.DEFAULT_AMPLITUDE, 0, VibrationEffect.DEFAULT_AMPLITUDE}, -1));

                } else {
                    // In the legacy pattern the values alternate off and on, starting with off:
                    // 100 ms wait, 100 ms buzz, then 100 ms off.
                    vibrator.vibrate(new long[]{100, 100, 100}, -1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Re-enables the nav bar and shows the close icon that startUnlock hid, so the user can
        // leave after a failure.
        binding.sheetNavBar.setEnabled(true);
        binding.sheetNavBar.showLeftActionIcon();

        switchImage(ImageStates.OpenFailed);

        binding.statusBar.setProgressDrawable(Utils.getDrawable(getContext(), R.drawable.progress_drawable_error));

        binding.keyHeaderText.setText(Utils.getString(getContext(), R.string.key_notAvailable));

        binding.keyDescriptiveText.setText(Utils.getString(getContext(), R.string.common_try_again));
        binding.keyDescriptiveText.setVisibility(View.VISIBLE);

        // With the counter incremented in startUnlock, this branch first runs on the third failed
        // tap and on every failure after it.
        if (attempts >= 3) {
            SupportLinkSpan spanClick = new SupportLinkSpan();

            String text = Utils.getString(getContext(), R.string.support_recurringIssue, Utils.getString(getContext(), R.string.aeroguest_support_title));
            String spanText = Utils.getString(getContext(), R.string.aeroguest_support_title);
            SpannableString ss = new SpannableString(text);
            // The clickable span covers only the support title, found by position inside the
            // formatted recurring-issue message.
            int indexStartSpan = text.indexOf(spanText);
            ss.setSpan(spanClick, indexStartSpan, indexStartSpan + spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.supportNote.setText(ss, TextView.BufferType.SPANNABLE);
            binding.supportNote.setMovementMethod(LinkMovementMethod.getInstance());
            binding.supportNote.setVisibility(View.VISIBLE);
        }

        // Try again runs startUnlock again, which increments attempts and hides this button.
        updateButton(v -> startUnlock(), Utils.getString(getContext(), R.string.common_try_again));

        hideLoading();
    }

    public final void switchImage(ImageStates img) {
        // Requesting the same state twice returns before touching the view, so a drawable is never
        // set again for the same state.
        if (currentState != null && currentState == img) {
            return;
        }

        currentState = img;
        // Each enum value sets a fixed drawable on the view.
        switch (img) {
            case OpenFailed:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_lock_closed));
                break;
            case OpenSuccess:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_lock_open));
                break;
            case Error:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_key_error));
                break;
            case NoWifi:
                binding.lottieAnimationView.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_wifi_signal));
                break;
            default:
                binding.lottieAnimationView.startAnimation(fadeOutAnimation);
                binding.lottieAnimationView.setVisibility(View.INVISIBLE);
                binding.lottieAnimationView.startAnimation(fadeInAnimation);
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Steps run in this order: set the text, stop the loader, swap the listener, then slide the
     * button in. The slide-in animation is skipped when the fragment has no Context, but the
     * button is still made visible.
     */
    public final void updateButton(View.OnClickListener onClickListener, String text) {
        binding.agButton.setButtonText(text);
        hideLoading();
        binding.agButton.setOnClickListener(onClickListener);
        if (getContext() != null) {
            binding.agButton.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up));
        }
        binding.agButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        binding.agButton.hideLoading();
    }
}
