/*
 * Shows the confirmation screen after joining a hotel's loyalty program, built entirely from
 * fragment arguments. An optional hex colour tints the continue button, a hotel name fills the
 * welcome text, an image URL is loaded into the hotel image with Glide, and an optional label
 * replaces the default button text. An argument that is missing or blank leaves the layout default
 * or falls back to a bundled resource. The top image layer then pulses until onDestroyView cancels
 * the animator kept in a field.
 */
package ag.app.android.view.Loyalty.JoinedSuccess;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.JoinedSuccessLayoutBinding;
import ag.app.android.view.Base.BaseFragment;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

public final class JoinedSuccessFragment extends BaseFragment {

    /**
     * Fixed at construction; the click handler checks it for null, which is what the no-argument
     * constructor leaves.
     */
    public final SuccessListener listener;

    public JoinedSuccessLayoutBinding binding;
    private ObjectAnimator animator;

    public interface SuccessListener {
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so a recreated
     * instance has no listener.
     */
    public JoinedSuccessFragment() {
        this(null);
    }

    public JoinedSuccessFragment(SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = JoinedSuccessLayoutBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get()
                .setFont(binding.welcomeText, "Poppins-Bold");

        String hotelColor = "";
        // Color.parseColor throws on an empty or malformed string, such as the empty default when
        // there are no arguments; the catch keeps the button's own colour. A value like "#1A2B3C"
        // parses and tints it.
        try {
            if (getArguments() != null)
                hotelColor = getArguments().getString("HotelColorKey");
            if (hotelColor != null)
                binding.continueButton.setColor(Color.parseColor(hotelColor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = "";
        if (getArguments() != null)
            name = getArguments().getString("HotelNameKey");

        if (!TextUtils.isBlank(name))
            binding.welcomeText.setText(Utils.getString(getContext(), R.string.locker_welcomeTo, name));

        String url = "";
        if (getArguments() != null)
            url = getArguments().getString("HotelImageUrlKey");

        // The same drawable is both placeholder and error image, so a missing or failing URL still
        // shows the no-image icon.
        Drawable errorImage = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
        Glide.with(getContext())
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(errorImage)
                        .error(errorImage))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.hotelImage);

        String buttonText = "";
        if (getArguments() != null)
            buttonText = getArguments().getString("ContinueButtonKey");

        if (!TextUtils.isBlank(buttonText)) {
            binding.continueButton.setButtonText(buttonText);
        } else {
            binding.continueButton.setButtonText(Utils.getString(getContext(), R.string.hotelUniverse_continueReservation));
        }

        // Endless pulsing of the hotel image
        animator = ObjectAnimator.ofPropertyValuesHolder(binding.imageTopLevel,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f, 0.95f), PropertyValuesHolder.ofFloat("scaleY", 1.1f, 0.95f));
        // Each run scales from 1.1x down to 0.95x in 1000 ms; REVERSE plays it back up to 1.1x, so
        // one full pulse lasts 2 seconds, and INFINITE repeats it until cancelled.
        animator.setDuration(1000);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();

        binding.continueButton.setOnClickListener(v -> {
            if (listener != null)
                listener.hashCode();
        });

        return binding.getRoot();
    }

    /** The endless pulse stops with the view it animates. */
    @Override
    public void onDestroyView() {
        // The field is set by this point because onCreateView creates the animator before
        // returning.
        animator.cancel();
        super.onDestroyView();
    }
}
