/*
 * Shows a completion screen once a verification step is done and closes it when its button is
 * pressed. newInstance stores a from-scanner flag and a button color in the arguments, and
 * onCreateView reads them back: it inflates and binds the layout, injects the font provider from
 * the application component, applies fonts, then colors the button and wires it. Closing hands
 * control back to whichever host is present. A parent RegistrationCardFragment is reset with the
 * flag and its child back stack is unwound. An InteractPassportActivity host is finished.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.VerificationCompleteLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.interact.InteractPassportActivity;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import javax.inject.Inject;

public class VerificationCompleteFragment extends BaseFragment {
    public static String HotelColorKey = "HotelColor";
    public static String FromScanKey = "FromScan";

    public VerificationCompleteLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;

    public static VerificationCompleteFragment
    newInstance(boolean fromScanner, int hotelColor) {
        VerificationCompleteFragment fragment = new VerificationCompleteFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FromScanKey, fromScanner);
        bundle.putInt(HotelColorKey, hotelColor);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verification_complete_layout, container , false);
        binding = VerificationCompleteLayoutBinding.bind(view);
        // Injection must come before setFonts, which uses fontProvider straight away.
        VerificationCompleteFragment_MembersInjector.injectFontProvider(this,
                ((AeroGuestApplication) getActivity().getApplication()).component.fontProvider.get());
        setFonts();
        setupView();
        return binding.getRoot();
    }

    private void setupView() {
        // Assumes the fragment was built through newInstance. Without arguments getArguments() is
        // null and this throws. A missing color key gives 0.
        binding.button.setColor(getArguments().getInt(HotelColorKey));
        binding.button.setOnClickListener(view -> {
            closeFragment();
        });
        binding.lottieDoneView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /** The done button: the fragment closes. */
    public void onButtonClicked(android.view.View view) {
        closeFragment();
    }

    /**
     * The two host checks are independent, so when both match the parent is reset and the activity
     * is also finished.
     */
    private void closeFragment() {
        Activity activity = getActivity();
        Fragment parent = getParentFragment();
        if(parent instanceof RegistrationCardFragment){
            ((RegistrationCardFragment) parent).setupFragment(getArguments() != null && getArguments().getBoolean(FromScanKey));
            // Pops the first back stack entry and every entry above it, back to the card. The
            // child back stack must hold at least one entry, or getBackStackEntryAt(0) throws.
            parent.getChildFragmentManager().popBackStack(parent.getChildFragmentManager().getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if(activity instanceof InteractPassportActivity){
            activity.finish();
        }
    }

    /**
     * Requires fontProvider to be injected already, since it is dereferenced without a null check.
     */
    private void setFonts() {
        fontProvider.setPoppinsBold(binding.completeText);
    }
}
