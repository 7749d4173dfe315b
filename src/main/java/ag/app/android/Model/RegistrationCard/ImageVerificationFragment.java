/*
 * Takes a camera photo of the guest's driver's license and uploads it for check-in ID
 * verification. onCreateView binds the views, injects dependencies, builds the presenter and
 * attaches this fragment to it, then loads the booking and sets up fonts and views. The button
 * shows a loading state and either opens the camera or asks for camera permission. The photo
 * returns through onActivityResult to EasyImage, is downscaled and base64-encoded, and goes to the
 * presenter under the DriversLicense key. When onImageUploaded is called, the parent's
 * registration_card_frame is replaced with the completion screen. Each cancel, error and
 * empty-result path in this file hides the loading state again.
 */
package ag.app.android.Model.RegistrationCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener;
import ag.app.android.Control.Preferences;
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ImageVerificationLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Hotel.CheckIn.CheckInActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

import pl.aprilapps.easyphotopicker.EasyImage;

public class ImageVerificationFragment extends BaseFragment implements VerificationView {

    /**
     * Used both to load the booking in getArgs and to identify the booking in the upload request.
     */
    private String bookingId;
    public String hotelId;
    public ReservationModel booking;

    public PhotoChallengeDialogListener listener;

    @Inject
    public Preferences preferences;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public VerificationFormPresenter presenter;
    @Inject
    public HotelDb hotelDb;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public ProminentDisclosureHelper prominentDisclosureHelper;


    /**
     * Registered at field initialisation, because registerForActivityResult must be called before
     * the fragment is created. If permission is denied, the loading state is cleared so the button
     * can be tapped again.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            EasyImage.openCameraForImage(ImageVerificationFragment.this);
        } else {
            this.binding.startVerifyBtn.hideLoading();
        }
    });

    /**
     * The keys "BookingId" and "hotelId" must match those written in newInstance. This uses
     * bookingsDb, so it runs only after injection.
     */
    private void getArgs(){
        if(getArguments() != null){
            bookingId = getArguments().getString("BookingId");
            hotelId = getArguments().getString("hotelId");
            booking = bookingsDb.getBooking(bookingId);
        }
    }

    public static ImageVerificationFragment newInstance(String hotelId, String bookingId){
        ImageVerificationFragment fragment = new ImageVerificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("BookingId", bookingId);
        bundle.putString("hotelId", hotelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ImageVerificationLayoutBinding binding;

    /**
     * Loading is shown before either branch; it is cleared again by a denied permission or an
     * abandoned pick, and on success by onImageUploaded.
     */
    private void onButtonClicked(){
        binding.startVerifyBtn.showLoading();
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.CAMERA)) {
            EasyImage.openCameraForImage(ImageVerificationFragment.this);
        } else {
            // Passes the platform's rationale flag, and the launcher whose callback opens the
            // camera once permission is granted.
            prominentDisclosureHelper.requestPermission(Manifest.permission.CAMERA, Utils.getString(getContext(), R.string.ios_privacy_NSCameraUsageDescription), requestPermissionLauncher, shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
        }
    }

    private void setFonts(){
        fontProvider.setPoppinsBold(binding.startVerifyHeader);
        fontProvider.setPoppinsRegular(binding.startVerifyDescription);
    }

    /**
     * Any exception here is logged and the button keeps its default color; for example, a null
     * booking throws inside the try.
     */
    private void setupView(){
        try {
            binding.startVerifyBtn.setColor(this.booking.getHotelColor());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Unlike the cast-only setup in the option list, this checks the host type, so other
        // activities skip the nav bar changes.
        if(getActivity() != null && getActivity() instanceof CheckInActivity){
            ((CheckInActivity)getActivity()).setNavBarText(Utils.getString(getContext(), R.string.bookings_checkInCaps), Utils.getString(getContext(), R.string.checkIn_IdVerification_photoDL));
            ((CheckInActivity)getActivity()).setNavbarTransparent(true);
        }
        Glide.with(this).load(Utils.getDrawable(getContext(), R.drawable.ic_drivers_license)).into(binding.imageView);
        binding.startVerifyHeader.setText(Utils.getString(getContext(), R.string.checkIn_IdVerification_takeAPhotoWithPhone));
        binding.startVerifyDescription.setText(Utils.getString(getContext(), R.string.checkIn_IdVerification_alignDriversLicense));
        binding.startVerifyBtn.setButtonText(Utils.getString(getContext(), R.string.checkIn_IdVerification_takeAPhoto));
        binding.startVerifyBtn.setOnClickListener(view -> onButtonClicked());
    }


    /**
     * Keeps only the last file in the list. An empty list hides loading and returns without
     * uploading.
     */
    public void imageSelectedCallback(List<File> imageFiles) {
        String base64Image = "hej";
        try{
            File image = null;
            for (File imageFile : imageFiles) {
                image = imageFile;
            }
            if (image == null) {
                binding.startVerifyBtn.hideLoading();
                return;
            }
            // The file is converted to base64, decoded to a bitmap, scaled down and re-encoded, so
            // the upload carries the smaller image. Any failure in these steps clears loading and
            // drops the upload.
            String image64 = Utils.imageFileToBase64(image);
            base64Image = Utils.base64EncodeBitmap(Utils.scaleDown(Utils.base64DecodeBitmap(image64),false));


        }catch (Exception ex){
            ex.printStackTrace();
            binding.startVerifyBtn.hideLoading();
            return;
        }
        // Copied into an effectively final local because the anonymous HashMap initializer below
        // captures it.
        String finalBase64Image = base64Image;
        // Double-brace initialisation builds a one-entry map whose key is the DriversLicense
        // constant name and whose value is the encoded photo.
        VerifyRequest request = new VerifyRequest(new HashMap<String, String>(){{put(IdVerification.IdVerificationType.DriversLicense.name(), finalBase64Image);}});
        // Loading stays shown while the upload runs; onImageUploaded hides it on success.
        presenter.uploadImage(preferences.getCurrentUser().getUserId(), bookingId, request);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed through; EasyImage decides whether it belongs to its own
        // camera request and calls back into one of the three handlers.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this.getActivity(), new EasyImage.Callbacks() {
            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                imageSelectedCallback(imageFiles);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                //Cancel handling, remove the taken photo if it was canceled
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // Deletes the photo file left behind by a cancelled camera capture so it is
                    // not kept on the device.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
                    if (photoFile != null) photoFile.delete();
                }
                binding.startVerifyBtn.hideLoading();
            }

            @Override
            public void onImagePickerError(Exception error, EasyImage.ImageSource source, int type) {
                error.printStackTrace();
                binding.startVerifyBtn.hideLoading();
            }


        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.image_verification_layout, container, false);
        int id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
            id = R.id.start_verify_btn;
            AgButton startVerifyBtn = ViewBindings.findChildViewById(rootView, R.id.start_verify_btn);
            if (startVerifyBtn != null) {
                id = R.id.start_verify_description;
                TextView startVerifyDescription = ViewBindings.findChildViewById(rootView, R.id.start_verify_description);
                if (startVerifyDescription != null) {
                    id = R.id.start_verify_header;
                    TextView startVerifyHeader = ViewBindings.findChildViewById(rootView, R.id.start_verify_header);
                    if (startVerifyHeader != null) {
                        binding = new ImageVerificationLayoutBinding(rootView2, imageView, startVerifyBtn, startVerifyDescription, startVerifyHeader);
                        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
                        ImageVerificationFragment_MembersInjector.injectHotelDb(this, component.hotelDbProvider.get());
                        ImageVerificationFragment_MembersInjector.injectBookingsDb(this, component.bookingsDbProvider.get());
                        ImageVerificationFragment_MembersInjector.injectFontProvider(this, component.fontProvider.get());
                        ImageVerificationFragment_MembersInjector.injectProminentDisclosureHelper(this, component.prominentDisclosureHelper());
                        ImageVerificationFragment_MembersInjector.injectPreferences(this, component.preferences());
                        // The presenter is built through its factory and members injector rather
                        // than taken from the component. attachView must come after
                        // injectPresenter because it calls the field set there.
                        VerificationFormPresenter presenter = ag.app.android.Model.RegistrationCard.VerificationFormPresenter_Factory.newInstance();
                        ag.app.android.Model.RegistrationCard.VerificationFormPresenter_MembersInjector.injectVerifyHotelApi(presenter, component.providesVerifyHotelApiProvider.get());
                        ImageVerificationFragment_MembersInjector.injectPresenter(this, presenter);
                        this.presenter.attachView(this);
                        // Gives the helper this fragment before any permission request from
                        // onButtonClicked can use it.
                        prominentDisclosureHelper.parent = this;

                            // Arguments are read only after bookingsDb is injected, and setupView
                            // runs after getArgs because it reads booking's color.
                            getArgs();
                            setFonts();
                            setupView();
                        return binding.rootView;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onImageUploaded() {

        int color = Utils.getColor(getContext(), R.color.AG_DarkPurple);
        // Uses the hotel's color when present and parsable, otherwise AG_DarkPurple.
        int hotelColor = color;
        try {
            // Any parse failure, or a null booking, is caught here and leaves the fallback color
            // in place.
            hotelColor = Color.parseColor(this.booking.getHotelColor());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        Fragment fragment = VerificationCompleteFragment.newInstance(false, hotelColor);
        // With no parent fragment there is no navigation, but loading is still cleared below.
        if(getParentFragment()!= null){
            FragmentManager childFragmentManager = getParentFragment().getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.registration_card_frame, fragment, null);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
        }
            binding.startVerifyBtn.hideLoading();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks only the first permission and result. The camera opens only when that entry is
        // CAMERA and was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equalsIgnoreCase(Manifest.permission.CAMERA)) {
            EasyImage.openCameraForImage(this);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the support feature context to ScanToVerify each time the screen comes back into
        // view.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanToVerify.name());
    }

    public void setListener(PhotoChallengeDialogListener listener){
        this.listener = listener;
    }
}
