/*
 * Bottom sheet that asks for a booking number. onCreateView takes the font provider, bookings
 * store and presenter dependencies straight from the application component and attaches itself to
 * the presenter. It gives the presenter the stored booking list and routes the confirm button to
 * confirmBookingNumber. The presenter answers through onSuccess, which passes the typed number on
 * and dismisses the sheet, or through onError, which swaps the description for the error text.
 */
package ag.app.android.view.Grab.GrabEnterBookingNumberFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.aeroguest.databinding.EnterBookingNumberFragmentLayoutBinding;
import ag.app.android.aeroguest.databinding.PmsNumberLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.DetermineBookingFragment.GrabDetermineBookingFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import javax.inject.Inject;

public final class GrabEnterBookingNumberFragment extends BaseSheetFragment implements EnterBookingNumberView {

    public interface BookingNoListener {

    }

    @Inject
    public EnterBookingNumberPresenter presenter;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public BookingsDb bookingsDb;

    public EnterBookingNumberFragmentLayoutBinding binding;

    public PmsNumberLayoutBinding pmsBinding;

    /**
     * Null when the no-argument constructor is used. onSuccess casts it to
     * GrabDetermineBookingFragment, so only that fragment works as the listener.
     */
    public final BookingNoListener listener;

    public GrabEnterBookingNumberFragment(final BookingNoListener listener) {
        this.listener = listener;
    }

    /**
     * Used by the system when it recreates the fragment. No listener is set in this case.
     */
    public GrabEnterBookingNumberFragment() {
        this(null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = EnterBookingNumberFragmentLayoutBinding.inflate(inflater, container,false);

        // PMS layout includes
        pmsBinding = binding.pmsLayout;

        // The fields marked @Inject are filled here by hand from the component, which needs
        // getActivity to be non-null.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication)getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        presenter = new EnterBookingNumberPresenter();
        presenter.hotelApi = component.providesHotelApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();

        presenter.attachView(this);
        ArrayList booking = null;
        // The list is read only when an arguments bundle exists, but its key is fixed and not
        // taken from the bundle. Any read failure leaves booking null, and the presenter then gets
        // null.
        if (getArguments() != null) {
            try {
                booking = (ArrayList) bookingsDb.db.getData("GRAB_BOOKING_LISTGrabModelKey", ArrayList.class);
            } catch (Exception e) {
                booking = null;
            }
        }
        presenter.booking = booking;
        binding.enterBookingNumberNavBar.hideLeftActionIcon();
        binding.enterBookingNumberConfirmBtn.setOnClickListener(view -> presenter.confirmBookingNumber());

        fontProvider.setFont(binding.enterBookingNumberDescription,"Poppins-Regular");
        fontProvider.setFont(binding.errorText,"Poppins-Regular");

        return binding.getRoot();
    }

    /**
     * Reads the number from the included PMS layout's edit text and hands it to the listener
     * before dismissing. A null listener or one of another type makes this call throw.
     */
    @Override
    public void onSuccess() {
        ((GrabDetermineBookingFragment) listener).onConfirmClicked(pmsBinding.pmsNumberEditText.getText().toString());
        dismiss();
    }

    @Override
    public void onError() {
        // Enabling the confirm button again lets the user retry after a failed check.
        binding.enterBookingNumberConfirmBtn.setEnabled(true);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.enterBookingNumberDescription.setVisibility(View.GONE);
    }
}
