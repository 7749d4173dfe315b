/*
 * Lists the ID verification options that a hotel's registration card allows during check-in and
 * sends the guest to the matching capture screen. onCreateView binds the views by hand and injects
 * dependencies from the application component. It then runs getArgs, which loads the card from
 * HotelDb, before setupFont and setupView, so the database must be injected before the card lookup
 * and the card loaded before the options are built. Each shown option is a tappable menu item.
 * Tapping one replaces the parent fragment's registration_card_frame with a capture fragment and
 * adds that change to the back stack, so Back returns here.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.VerifyIdentityFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.UnderlinedMenuItem;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Collections;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ChooseVerificationFormFragment extends BaseFragment {


    /**
     * Bundle key that newInstance writes and getArgs reads for the hotel id; the booking id uses
     * the literal "ReservationModelKey" in both places, so the keys in both methods must change
     * together.
     */
    private static final String HotelId = "HotelId";
    public String hotelId;
    private VerifyIdentityFragmentLayoutBinding binding;
    public String bookingId;

    @Inject
    public HotelDb hotelDb;
    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;

    //Data
    public HotelRegistrationCard hotelRegistrationCard;

    /**
     * Uses hotelDb through getRegistrationCard, so it must run after injection. Without arguments,
     * all three fields stay null and setupView adds no options.
     */
    private void getArgs(){
        if(getArguments() != null){
            hotelId = getArguments().getString(ChooseVerificationFormFragment.HotelId);
            bookingId = getArguments().getString("ReservationModelKey");
            hotelRegistrationCard = getRegistrationCard(hotelId);
        }
    }

    public static ChooseVerificationFormFragment newInstance(String hotelId, String bookingId){
        ChooseVerificationFormFragment fragment = new ChooseVerificationFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ChooseVerificationFormFragment.HotelId, hotelId);
        bundle.putString("ReservationModelKey", bookingId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requires this fragment to sit inside a parent fragment whose child manager owns
     * registration_card_frame. commitAllowingStateLoss lets the swap go through even after state
     * is saved, at the cost of the transaction not being restored.
     */
    private void setDLClicked(){
        Fragment fragment = ImageVerificationFragment.newInstance(hotelId, bookingId);
        FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.registration_card_frame, fragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hands the scan screen the card's mandatory verification type and the Verification scan
     * context. Like setDLClicked, it replaces the shared frame and adds the change to the back
     * stack.
     */
    private void setPPClicked(){
        Fragment fragment = ScanVerificationFragment.newInstance(hotelId,
                bookingId, hotelRegistrationCard.getIdVerification().getMandatoryVerificationType(), ScanVerificationFragment.ScanContext.Verification, false);
        FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.registration_card_frame, fragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }



    /**
     * Casts the activity to CheckInActivity with no check, so this fragment must only be hosted by
     * that activity.
     */
    private void setupView(){
        ((CheckInActivity)getActivity()).setNavBarText(Utils.getString(getContext(), R.string.bookings_checkInCaps),
                Utils.getString(getContext(), R.string.checkIn_IdVerification_verifyIdentity));
        ((CheckInActivity)getActivity()).setNavbarTransparent(false);
        if(hotelRegistrationCard != null){
            // Order the allowed ids by their position in the IdVerificationType enum
            Collections.sort(hotelRegistrationCard.getIdVerification().getAllowedIds(), (label, otherLabel) -> Integer.compare(IdVerification.IdVerificationType.valueOf(label).ordinal(),IdVerification.IdVerificationType.valueOf(otherLabel).ordinal()));
            // Walks the ids after the sort above, so items appear in the enum's declaration order
            // rather than the card's order. valueOf needs every id to match an IdVerificationType
            // constant name exactly, since it is case-sensitive.
            for (String allowedId : hotelRegistrationCard.getIdVerification().getAllowedIds()) {
                // DriversLicenseBack and Other get no item of their own.
                if(IdVerification.IdVerificationType.valueOf(allowedId) != IdVerification.IdVerificationType.DriversLicenseBack &&
                        IdVerification.IdVerificationType.valueOf(allowedId) != IdVerification.IdVerificationType.Other) {
                    UnderlinedMenuItem item = new UnderlinedMenuItem(getContext());
                    try{
                        switch (IdVerification.IdVerificationType.valueOf(allowedId)){

                            case Passport:
                                item.setHeaderText(Utils.getString(getContext(), R.string.common_passport).toUpperCase());
                                item.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_IdVerification_passportDescription));
                                item.setOnClickListener(v->setPPClicked());
                                break;
                            case DriversLicense:
                                item.setHeaderText(Utils.getString(getContext(), R.string.common_driversLicense).toUpperCase());
                                item.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_Idverification_dlDescription));
                                item.setOnClickListener(v->setDLClicked());
                                break;
                            case Other:
                                item.setHeaderText(Utils.getString(getContext(), R.string.common_identityCard).toUpperCase());
                                item.setDescriptionText(Utils.getString(getContext(), R.string.checkIn_IdVerification_icDescription));
                                break;

                        }
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                    }




                    // The item is added even if the switch set no text.
                    binding.verifyOptionsLayout.addView(item);
                }

                // This sits inside the loop, so the header text is set only when the card lists at
                // least one allowed id; with an empty list the layout's default text stays.
                binding.verifyHeaderText.setText(Utils.getString(getContext(), R.string.checkIn_IdVerification_header));
            }




        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code and a positive result code, it pops the parent's child back stack
        // and so leaves the capture screen pushed from here.
        if(requestCode == 1512 && resultCode > 0) {
            data.getExtras().getString("image");
            FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
            childFragmentManager.popBackStack();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view binding by hand. id always holds the child being looked up, so if a
        // lookup fails the exception names the missing view's resource.
        View rootView = inflater.inflate(R.layout.verify_identity_fragment_layout, container, false);
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            id = R.id.verify_header_text;
            TextView verifyHeaderText = ViewBindings.findChildViewById(rootView, R.id.verify_header_text);
            if (verifyHeaderText != null) {
                id = R.id.verify_options_layout;
                LinearLayout verifyOptionsLayout = ViewBindings.findChildViewById(rootView, R.id.verify_options_layout);
                if (verifyOptionsLayout != null) {
                    binding = new VerifyIdentityFragmentLayoutBinding((ConstraintLayout) rootView, verifyHeaderText, verifyOptionsLayout);
                    // Every member injection happens before getArgs, because the card lookup needs
                    // hotelDb and setupFont needs fontProvider.
                    DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) requireActivity().getApplication()).component;
                    ChooseVerificationFormFragment_MembersInjector.injectHotelDb(this, component.hotelDbProvider.get());
                    ChooseVerificationFormFragment_MembersInjector.injectPreferences(this, component.preferences());
                    ChooseVerificationFormFragment_MembersInjector.injectFontProvider(this, component.fontProvider.get());

                    getArgs();
                    setupFont();
                    setupView();

                    return rootView;
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns whatever HotelDb holds for the id; a null card leaves the screen with no options.
     */
    private HotelRegistrationCard getRegistrationCard(String hotelId) {
        return hotelDb.getHotelRegistrationCard(hotelId);
    }

    /**
     * Needs binding, so it runs only after the binding is built in onCreateView.
     */
    private void setupFont() {
        fontProvider.setPoppinsMedium(binding.verifyHeaderText);
    }

    @Override
    public void onResume(){
        super.onResume();
    }
}
