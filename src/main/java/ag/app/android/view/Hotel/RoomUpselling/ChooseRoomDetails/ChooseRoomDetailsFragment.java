/*
 * Shows one room offered as an upgrade during check-in and lets the guest choose it. onCreateView
 * builds the presenter by hand from the application component's providers. It fills the header,
 * number, price and feature text from the room stored in BookingsDb under the booking id, then
 * sends two requests: a bill request whose callback acts only on failure, and an auto-charge
 * request whose callback ends in continueFlow while the view is attached. continueFlow enables the
 * choose button with a ChooseRoomPaymentDisclaimerListener, which reads this fragment's booking
 * and isAutoChargeEnabled fields to build its dialog. Step completion and errors go to the hosting
 * CheckInView.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.PropertyImages;
import ag.app.android.Model.RoomUpselling.AvailableRoomModel;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ChooseRoomRoomDetailsBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.BookAStay.BookAStay.PropertyImagesActivity;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.MultiClickListener;
import ag.app.android.view.Hotel.CheckIn.CheckInView;
import ag.app.android.view.Hotel.Dashboard.Info.InfoImageViewPagerAdapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ChooseRoomDetailsFragment extends BaseFragment implements ChooseRoomDetailsView, Loading {
    @Inject
    public FontProvider fontProvider;

    @Inject
    public ChooseRoomDetailsPresenter presenter;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public HotelDb hotelDb;

    /**
     * Set in onCreateView; every other method touches views through it, so none of them may run
     * before that.
     */
    public ChooseRoomRoomDetailsBinding binding;

    /**
     * Looked up once by the "BookingId" argument; the bill and auto-charge requests use its ids,
     * and the disclaimer listener reads its hotel color.
     */
    public ReservationModel booking;

    public int pageNr;

    /**
     * Stays false until continueFlow stores the auto-charge answer; the disclaimer listener reads
     * it on each click to pick its wording.
     */
    public boolean isAutoChargeEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is not attached here because the fragment returns the root view itself.
        binding = ChooseRoomRoomDetailsBinding.inflate(inflater, container, false);

        // Inject dependencies from the application component
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        hotelDb = component.hotelDbProvider.get();
        // The presenter is made with new and its fields are set one by one. The logger, context
        // and both payment APIs must be set before attachView and before the requests below are
        // sent, because their callbacks use them.
        ChooseRoomDetailsPresenter chooseRoomDetailsPresenter = new ChooseRoomDetailsPresenter();
        chooseRoomDetailsPresenter.hotelApi = component.providesHotelApiProvider.get();
        chooseRoomDetailsPresenter.context = component.providesContextProvider.get();
        chooseRoomDetailsPresenter.logger = component.providesLoggerProvider.get();
        component.preferences();
        chooseRoomDetailsPresenter.paymentApi = component.providesPaymentApiProvider.get();
        chooseRoomDetailsPresenter.v2PaymentApi = component.providesPaymentApiProvider2.get();
        chooseRoomDetailsPresenter.paymentDb = component.paymentDbProvider.get();
        presenter = chooseRoomDetailsPresenter;
        fontProvider = component.fontProvider.get();

        // Kept disabled until continueFlow runs, so the dialog cannot open before the auto-charge
        // answer is known.
        binding.chooseThisRoomButton.setEnabled(false);
        // Attached before any request is sent, so the callbacks' isViewAttached checks pass.
        presenter.attachView(this);

        booking = bookingsDb.getBooking(getBookingId());

        // The spinner stays up until continueFlow or hideLoading hides it.
        binding.chooseRoomProgressBar.setVisibility(View.VISIBLE);

        // The chosen room, as the list stored it: its type, number and price, and its features
        AvailableRoomModel room = bookingsDb.getAvailableRoomModel(getBookingId());
        if (room != null) {
            binding.roomDetailsHeader.setText(room.getType());
            binding.roomDetailsRoomNumber.setText(Utils.getString(getContext(), R.string.common_roomWithNumber, room.getNumber()));
            // The price line is the prioritized currency followed by the prioritized amount.
            binding.chooseRoomPrice.setText(Utils.getString(getContext(), R.string.common_two_dynamic_words, room.getPrioritizedCurrency(), room.getPrioritizedAmount()));
            binding.chooseRoomPriceForStay.setText(room.getDescription());
            StringBuilder features = new StringBuilder();
            // Each feature goes on its own line, and trim drops the last newline, so the features
            // "Sea view" and "King bed" give "Sea view\nKing bed".
            for (RoomFeature feature : room.getRoomFeatures()) features.append(feature.getDescription()).append('\n');
            binding.roomFeatureHeader.setText(features.toString().trim());
            // The features open the room's facilities, which read the room under "RoomModel"
            bookingsDb.storeAvailableRoomModel(room, "RoomModel");
            binding.roomFeatureHeader.setOnClickListener(new MultiClickListener(this, 1));
            // The room's picture opens full screen
            if (!TextUtils.isBlank(room.getImage())) {
                // A one-item list, so the pager shows just this picture.
                List<String> images = Collections.singletonList(room.getImage());
                binding.hotelImages.setAdapter(new InfoImageViewPagerAdapter(images, (BaseActivity) getActivity()));
                binding.hotelImages.setVisibility(View.VISIBLE);
                binding.hotelImages.setOnClickListener(v -> showRoomImages(new PropertyImages(images)));
            }
        }

        fontProvider.setFont(binding.roomDetailsHeader, "Poppins-Bold");
        fontProvider.setFont(binding.roomDetailsRoomNumber, "Poppins-Bold");
        fontProvider.setFont(binding.chooseRoomPrice, "Poppins-Bold");
        fontProvider.setFont(binding.chooseRoomPriceForStay, "Poppins-Regular");
        fontProvider.setFont(binding.roomFeatureHeader, "Poppins-Bold");
        // The first argument is null. The callback does nothing on success; on any failure it logs
        // and shows the generic try-again message.
        presenter.v2PaymentApi.getBill(null, booking.getId()).enqueue(presenter.new OnSwipeBillRetrievedCallback());
        // Closing goes back. Any exception is caught and printed, for example a
        // NullPointerException when getActivity() returns null after the fragment is detached.
        binding.navBar.setOnCloseButtonClickedListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            getActivity().onBackPressed();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

        // The answer decides the disclaimer wording and unlocks the button through continueFlow.
        presenter.paymentApi.getAutoCharge(booking.getHotelId()).enqueue(presenter.new AutoChargeCallback());
        return binding.rootView;
    }


    @Override
    public void chooseRoomCompleted() {
        // Called by ChooseRoomDetailsPresenterCallback on success. The cast throws if the host is
        // not a CheckInView; that is caught and printed, so the step is then not completed.
        try {
            CheckInView activity = (CheckInView) getActivity();

            if (activity != null) {
                activity.showNavBar();
                activity.stepCompleted();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void continueFlow(Boolean isAutoChargeEnabled) {
        // Stored before the button is enabled, so the first click already sees the right value.
        this.isAutoChargeEnabled = isAutoChargeEnabled;
        // Reads the room again at this moment; with no booking id the model is null.
        AvailableRoomModel selectedAvailableRoomModel = getBookingId() != null ?
                bookingsDb.getAvailableRoomModel(getBookingId())
                : null;
        if (getActivity() != null) {
            // View changes are posted to the UI thread, where Android requires them. Nothing
            // happens if the fragment has no activity.
            getActivity().runOnUiThread(() -> {
                // A new listener is made on each call and replaces the previous one.
                ChooseRoomPaymentDisclaimerListener paymentDisclosureListener = new ChooseRoomPaymentDisclaimerListener(this,
                        selectedAvailableRoomModel);
                binding.chooseThisRoomButton.setOnClickListener(paymentDisclosureListener);
                binding.chooseThisRoomButton.setEnabled(true);
                binding.chooseRoomProgressBar.setVisibility(View.GONE);
            });
        }
    }

    @Override
    public void showRoomImages(PropertyImages propertyImages) {
        // The start page comes from pageNr. The images travel through HotelDb, not through the
        // intent.
        propertyImages.setImageNumber(pageNr);
        hotelDb.storePropertyImages(propertyImages);
        Intent intent = new Intent(getActivity(), PropertyImagesActivity.class);
        // Uses request code 111 and a shared-element transition from hotelImages named "images".
        startActivityForResult(intent, 111, ActivityOptions.makeSceneTransitionAnimation(getActivity(), binding.hotelImages, "images").toBundle());
    }

    @Override
    public void onDestroy() {
        // Detaching makes later callbacks skip the view through their isViewAttached checks.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        // The host is cast to CheckInView and used through its Error interface. The button's
        // loading state is cleared even when there is no activity.
        ag.app.android.view.GenericInterfaces.Error activity = (CheckInView) getActivity();
        binding.chooseThisRoomButton.hideLoading();
        if (activity != null) {
            activity.showError(error);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading switch the button text between "choosing" and "choose this
        // room".
        binding.chooseThisRoomButton.showLoading();
        binding.chooseThisRoomButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_choosingThisRoom));
    }

    @Override
    public void hideLoading() {
        // Also hides the page spinner, which continueFlow hides too.
        binding.chooseRoomProgressBar.setVisibility(View.GONE);
        binding.chooseThisRoomButton.hideLoading();
        binding.chooseThisRoomButton.setButtonText(Utils.getString(getContext(), R.string.roomUpselling_chooseThisRoom));
    }

    public String getBookingId() {
        // Null when the fragment has no arguments or the "BookingId" key is absent.
        return getArguments() != null ? getArguments().getString("BookingId") : null;
    }
}
