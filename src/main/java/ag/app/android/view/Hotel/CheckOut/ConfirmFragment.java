/*
 * Shows the last confirm step of a check-in or check-out. newInstance stores a context name and a
 * hotel colour in the arguments, and onCreateView reads them back to tint the swipe button and to
 * fill the header, body text, button label and image for that context. Tapping the swipe button
 * puts it into its loading state and then notifies the ConfirmListener, so the host must set
 * listener before the tap and call hideLoading when its own work ends.
 */
package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ConfirmFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

public class ConfirmFragment extends BaseFragment implements Loading {

    /**
     * Argument key for the hotel colour string; it is private, so only newInstance writes it and
     * only onCreateView reads it.
     */
    private static final String HOTEL_COLOR = "HotelColorKey";

    public ConfirmFragmentBinding binding;
    public ConfirmListener listener;
    @Inject public FontProvider fontProvider;

    public ConfirmFragment() { }

    /**
     * value must be the exact name of a ConfirmationContext constant, such as "CheckOut", or the
     * screen ends up in its check-in layout. hotelColor must be a string that Color.parseColor
     * accepts, such as "#1A2B3C".
     */
    public static ConfirmFragment newInstance(String value, String hotelColor) {
        ConfirmFragment fragment = new ConfirmFragment();

        Bundle args = new Bundle();
        args.putString(ConfirmationContext.KEY, value);
        args.putString(HOTEL_COLOR, hotelColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConfirmFragmentBinding.inflate(inflater, container, false);
        AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();

        BookingsDb localBookings = application.component.bookingsDbProvider.get();
        AGLogger logger = application.component.providesLoggerProvider.get();

        fontProvider = application.component.fontProvider.get();
        fontProvider.setPoppinsBold(binding.headerText);
        fontProvider.setPoppinsMedium(binding.bottomText);

        String hotelColor = getArguments() != null ? getArguments().getString(HOTEL_COLOR) : null;

        // If Color.parseColor cannot read the colour it throws before the text colour line runs,
        // so the button keeps both layout defaults rather than getting the hotel colour with white
        // text.
        try {
            binding.swipeButton.setColor(Color.parseColor(hotelColor));
            binding.swipeButton.setButtonTextColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fragment never calls hideLoading itself, so the spinner stays until the host ends
        // it; with no listener set, a tap only starts loading.
        binding.swipeButton.setOnClickListener(click -> {
                    showLoading();
                    if (listener != null)
                        listener.clicked();
                }
        );

        try {
            // valueOf matches the stored name exactly and case-sensitively, so "checkout" does not
            // select CheckOut.
            ConfirmationContext context = ConfirmationContext.valueOf(getArguments() != null ? getArguments().getString(ConfirmationContext.KEY) : null);
            switch (context) {
                case CheckIn:
                    setupCheckIn();
                    break;
                case CheckOut:
                    setupCheckOut();
                    break;
            }
        } catch (IllegalArgumentException illegal) {
            // An unrecognised context name falls back to the check-in texts and image.
            setupCheckIn();
        }

        return binding.getRoot();
    }

    public void setupCheckIn() {
        binding.headerText.setText(Utils.getString(getContext(), R.string.checkIn_readyToCheckIn));
        binding.bottomText.setText(Utils.getString(getContext(), R.string.checkIn_allIsSettled));
        binding.swipeButton.setButtonText(Utils.getString(getContext(), R.string.checkIn_confirmCheckIn));
        binding.Image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_check_in));
    }

    public void setupCheckOut() {
        binding.headerText.setText(Utils.getString(getContext(), R.string.checkout_readyToCheckOut));
        binding.bottomText.setText(Utils.getString(getContext(), R.string.checkout_skipTheQueue));
        binding.swipeButton.setButtonText(Utils.getString(getContext(), R.string.checkout_confirmCheckout));
        binding.Image.setImageDrawable(Utils.getDrawable(getContext(), R.drawable.ic_check_out_icon_big));
    }

    @Override
    public void showLoading() {
        binding.swipeButton.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.swipeButton.hideLoading();
    }

    public interface ConfirmListener {
        void clicked();
    }

    public enum ConfirmationContext {
        CheckIn,
        CheckOut;

        private static final String KEY = "ConfirmContextKey";
    }
}
