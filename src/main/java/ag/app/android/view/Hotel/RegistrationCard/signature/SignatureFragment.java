/*
 * Lets a user draw a signature, turns it into a Base64 PNG and hands it to the presenter to create
 * a registration card for a locker, a hotel booking or a loyalty program. onCreateView injects the
 * dependencies and attaches this view to the presenter. It then loads the reward, booking and user
 * named by the fragment arguments, wires the sign and clear buttons and the pad listener, and
 * applies colors and texts. The presenter answers through onError or onSuccess, and showLoading
 * and hideLoading bracket each sign attempt.
 */
package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.Function;
import ag.app.android.Control.Logging.LogConstants;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.SignatureFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseView;
import ag.app.android.view.Profile.Information.UpdateUserPresenter;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SignatureFragment extends BaseFragment implements SignatureView, Loading {
    @Inject
    public SignaturePresenter presenter;
    @Inject
    public UserDb userDb;
    @Inject
    public HotelDb hoteldb;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public UpdateUserPresenter updateUserPresenter;
    @Inject
    public AGLogger logger;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    public SignatureFragmentBinding binding;
    /**
     * Booking, user and reward are loaded once in onCreateView and then read by the click handler,
     * the metric builder and the color setup; any of them may be null.
     */
    public ReservationModel booking;
    public User user;
    public Reward reward;

    /**
     * Names are matched exactly by valueOf against argument strings, so an argument must spell a
     * constant the same way, e.g. "Locker", or valueOf throws IllegalArgumentException.
     */
    public enum SignatureContext {
        Locker,
        Booking,
        LoyaltyProgram
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SignatureFragmentBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) getActivity().getApplication()).component.signatureFragmentInject(this);
        presenter.attachView(this);

        // Without arguments the reward lookup gets an empty key instead of null.
        this.reward = hoteldb.getRewardProgram(getArguments() != null ? getArguments().getString("REWARD_KEY") : "");
        this.booking = bookingsDb.getBooking(getBookingId());

        User currentUser = preferences.getCurrentUser();
        // Prefers the temporary copy of the current user from UserDb and falls back to the stored
        // current user; user stays null only when no current user exists.
        this.user = currentUser != null ? userDb.getTempUser(currentUser.getUserId()) : null;
        if (user == null)
            user = currentUser;

        binding.signRegistrationCardButton.setOnClickListener(view -> {
            // Loading starts before validation, so every early exit below must end in onError or
            // hideLoading to release the button.
            showLoading();
            try {
                if (user == null) {
                    onError(Utils.getString(getContext(), R.string.registrationCard_signatureAuthenticationError));
                    logger.logE(Utils.getString(getContext(), R.string.registrationCard_signatureAuthenticationError));
                }
                else if (binding.signaturePad.isEmpty())
                {
                    onError(Utils.getString(getContext(), R.string.registrationCard_signatureFieldError));
                    logger.logE(Utils.getString(getContext(), R.string.registrationCard_signatureFieldError));
                }
                else {
                    // Passing true asks the pad library to trim blank space around the strokes, so
                    // the image holds only the drawn area on a transparent background.
                    Bitmap bitmap = binding.signaturePad.getTransparentSignatureBitmap(true);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so Android ignores the quality value 50 here.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    // NO_WRAP keeps the Base64 text on one line. Encoding runs after the user and
                    // empty-pad checks: the pad gives no bitmap while it is empty.
                    String encodedImage = Base64.encodeToString(byteArray, Base64.NO_WRAP);
                    // The metric map is built inside the Function passed to the logger rather than
                    // being filled right here.
                    logger.withMetricI(new Function() {
                        @Override
                        public Map<String, String> apply() {
                            return new HashMap<String, String>() {{
                                put(LogConstants.Properties.deviceId, preferences.getDeviceId());
                                put(LogConstants.Properties.sessionId, preferences.getSessionId());
                                put(LogConstants.Properties.pageName, LogConstants.PageName.signatureScreen);
                                put(LogConstants.Properties.userId, user != null ? user.getUserId() : LogConstants.Defaults.noUserId);
                                put(LogConstants.Properties.description, LogConstants.Events.registrationCardSigned);
                                // Booking fields win over reward fields; with neither loaded, no
                                // hotel or item properties are added.
                                if (booking != null) {
                                    put(LogConstants.MetricProperties.hotelCode, booking.getHotelCode());
                                    put(LogConstants.Properties.reservationId, booking.getReservationId());
                                    put(LogConstants.Properties.hotelName, booking.getHotelName());
                                    put(LogConstants.Properties.itemId, booking.getHotelCode());
                                } else if (reward != null) {
                                    put(LogConstants.MetricProperties.hotelCode, reward.getHotelCode());
                                    put(LogConstants.Properties.hotelName, reward.getProgramName());
                                    put(LogConstants.Properties.itemId, reward.getProgramRewardId());
                                    put(LogConstants.Properties.campaignId, reward.getCampaignId());
                                }

                                if (getArguments() != null) {
                                    String signatureContextValue = getArguments().getString(LogConstants.Properties.signatureContext);
                                    // valueOf only checks that the argument names a constant and
                                    // returns the same name; a missing argument is logged as
                                    // unknown.
                                    put(LogConstants.Properties.signatureContext, signatureContextValue != null ? SignatureContext.valueOf(signatureContextValue).name() : LogConstants.Defaults.unknown);
                                } else
                                    put(LogConstants.Properties.signatureContext, LogConstants.Defaults.unknown);
                            }};
                        }
                    });
                    if (binding.defaultSignatureSwitch.isChecked()) {
                        // When saving as default is switched on, the temporary user is pushed to
                        // the profile update, in addition to the switch value passed to the
                        // presenter below.
                        updateUserPresenter.updateUser(userDb.getTempUser(preferences.getCurrentUser().getUserId()));
                    }
                    // This is a different argument key from the one read for the metric. Without
                    // it, no card is created and the spinner is simply stopped.
                    String signatureContextStringValue = getArguments() != null ? getArguments().getString("SIGNATURE_CONTEXT_KEY") : null;
                    if (signatureContextStringValue == null) {
                        hideLoading();
                        return;
                    }
                    // An unknown name throws IllegalArgumentException, which the catch below
                    // reports as the authentication error.
                    switch (SignatureContext.valueOf(signatureContextStringValue)) {
                        case Locker:
                            // Locker cards also take the reservation id argument, which may be
                            // null.
                            presenter.createLockerRegistrationCard(booking, user, encodedImage, binding.defaultSignatureSwitch.isChecked(), getArguments() != null ? getArguments().getString("RESERVATION_ID") : null);
                            break;
                        case Booking:
                            // Defaults to false when there are no arguments or the flag is absent.
                            boolean passport = false;
                            if (getArguments() != null)
                                passport = getArguments().getBoolean("PASSPORTKEY");

                            // Additional guests and check box rules stored for this booking
                            List<AdditionalGuest> guests = null;
                            if (this.getBookingId() != null) {
                                try {
                                    // Keys are the prefix followed by the booking id, e.g. id 42
                                    // gives ADDITIONAL_GUESTS42. A failed read or cast leaves the
                                    // list null, and the card is still created.
                                    guests = (List<AdditionalGuest>) bookingsDb.db.getData("ADDITIONAL_GUESTS" + this.getBookingId(), ArrayList.class);
                                } catch (Exception e) {
                                    guests = null;
                                }
                            }

                            List checkBoxRules = null;
                            if (getBookingId() != null) {
                                try {
                                    // Same key scheme with the CHECK_BOX_RULES prefix; the raw
                                    // List is passed through without checking its element type.
                                    checkBoxRules = (List) bookingsDb.db.getData("CHECK_BOX_RULES" + getBookingId(), ArrayList.class);
                                } catch (Exception e) {
                                    checkBoxRules = null;
                                }
                            }

                            presenter.createGuestCard(booking, user, encodedImage, binding.defaultSignatureSwitch.isChecked(), passport, guests, checkBoxRules);
                            break;
                        case LoyaltyProgram:
                            // With no reward loaded, nothing is sent and only the spinner is
                            // stopped.
                            if (reward != null) {
                                // The program registration card is looked up with the same reward
                                // key that loaded the reward.
                                presenter.createProgramCard(reward, hoteldb.getProgramRegistrationCard(getArguments() != null ? getArguments().getString("REWARD_KEY") : ""), user, encodedImage, binding.defaultSignatureSwitch.isChecked());
                            } else {
                                hideLoading();
                            }
                            break;
                    }
                }

            } catch (IllegalArgumentException e) {
                // Reached through SignatureContext.valueOf on an unrecognised context string;
                // onError also hides the loading state.
                onError(Utils.getString(getContext(), R.string.registrationCard_signatureAuthenticationError));
            }
        });
        // Clearing disables signing at once; the pad's onClear callback below does the same when
        // the pad reports the clear.
        binding.clearButtonLayout.setOnClickListener(v -> {
            binding.signaturePad.clear();
            binding.signRegistrationCardButton.setEnabled(false);
        });

        // Apply the hotel or program color and the texts matching the product type
        if (booking != null) {
            // While attached, getView returns this fragment, so these calls style this same
            // screen.
            if (presenter.isViewAttached()) {
                if (!TextUtils.isBlank(booking.getHotelColor()))
                    presenter.getView().setupColors(booking.getHotelColor());
                // A product type of LOCKER, in any letter case, gets the locker texts; any other
                // or null type gets the booking texts.
                if (booking.getProductType() != null && booking.getProductType().equalsIgnoreCase("LOCKER"))
                    presenter.getView().setupLockerSignature();
                else
                    presenter.getView().setupBookingSignature();
            }
        } else if (reward != null) {
            if (presenter.isViewAttached()) {
                if (!TextUtils.isBlank(reward.getProgramRewardColor()))
                    presenter.getView().setupColors(reward.getProgramRewardColor());
                // Loyalty programs reuse the booking texts.
                presenter.getView().setupBookingSignature();
            }
        }

        // Signing stays disabled until the first stroke, which matches the empty-pad check in the
        // click handler.
        binding.signRegistrationCardButton.setEnabled(false);
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Enabled as soon as a stroke begins, before onSigned is reported.
                binding.signRegistrationCardButton.setEnabled(true);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                binding.signRegistrationCardButton.setEnabled(false);
            }
        });

        fontProvider.setFont(binding.termsAndConditionsText, "Poppins-Regular");
        fontProvider.setFont(binding.drawingInstructionsText, "Poppins-Medium");
        fontProvider.setFont(binding.bsClearButton,"Poppins-Regular");

        return binding.getRoot();
    }

    /**
     * Reads the booking id from the ReservationModelKey argument; without arguments it returns
     * null, and the booking lookup and both stored-list reads rely on that value.
     */
    public String getBookingId() {
        if (getArguments() != null)
            return this.getArguments().getString("ReservationModelKey");
        return null;
    }

    @Override
    public void onDestroy() {
        // Detaching before super lets the presenter stop using this view before the fragment is
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        // Hiding the loading state re-enables the clear button, so the user can clear the pad and
        // sign again.
        showSnackbar(message, "ErrorSnackBar");
        hideLoading();
    }

    @Override
    public void onSuccess() {
        if (getActivity() == null)
            return;
        // Back navigation is posted to the UI thread, so onSuccess may be called from any thread.
        // A detached fragment with no activity skips it. In check-in the signed card completes
        // the Terms step.
        FragmentActivity activity = getActivity();
        activity.runOnUiThread(() -> {
            activity.onBackPressed();
            if (activity instanceof CheckInView) ((CheckInView) activity).stepCompleted();
            else if (activity instanceof LoyaltyUniverseView) ((LoyaltyUniverseView) activity).joined();
        });
    }

    @Override
    public void setupColors(String color) {
        // An unparsable color makes Color.parseColor throw IllegalArgumentException on the first
        // tint, so no tint is applied and the default colors stay.
        try {
            binding.clearButtonLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
            binding.defaultSignatureSwitch.setButtonTintList(ColorStateList.valueOf(Color.parseColor(color)));
            binding.signRegistrationCardButton.setColor(color);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setupLockerSignature() {
        binding.termsAndConditionsText.setText(Utils.getString(getContext(), R.string.locker_bySigning));
        binding.defaultSignatureSwitch.setText(Utils.getString(getContext(), R.string.locker_saveSignature));
    }

    @Override
    public void setupBookingSignature() {
        binding.termsAndConditionsText.setText(Utils.getString(getContext(), R.string.registrationCard_bySigning));
        binding.defaultSignatureSwitch.setText(Utils.getString(getContext(), R.string.checkIn_saveMyInformation));
    }

    @Override
    public void showLoading() {
        // The clear button is disabled while a request runs, so the pad cannot be cleared
        // mid-submission.
        this.binding.signRegistrationCardButton.showLoading();
        this.binding.clearButtonLayout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        // Restores the sign button and re-enables clearing; this is called from onError and from
        // the sign handler's early exits.
        this.binding.signRegistrationCardButton.hideLoading();
        this.binding.clearButtonLayout.setEnabled(true);
    }
}
