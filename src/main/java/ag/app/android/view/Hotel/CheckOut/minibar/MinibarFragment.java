/*
 * Shows the hotel's minibar items during check-out and turns the guest's choices into a price and
 * a purchase list. onCreateView builds a presenter by hand from the application component,
 * attaches this fragment to it, loads the booking named by the BOOKINGID argument and requests the
 * hotel's minibar items. The items callback calls setupView, which builds one MinibarItem row per
 * enabled item and then requests the hotel facilities. setupHeader takes a facilities answer and
 * fills the header. calculateTotal rebuilds the total and purchase list from the rows' steppers,
 * and the presenter drives showError, continueFlow and the loading state of the bottom button.
 */
package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.PoS.FacilityModel;
import ag.app.android.Model.PoS.FacilityResponse;
import ag.app.android.Model.PoS.MinibarItemModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.view.Base.StartIntentOrAddMinibarItemClickListener;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MinibarLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.MinibarItem;
import ag.app.android.view.Hotel.CheckOut.CheckOutView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MinibarFragment extends BaseFragment implements MinibarView {

    public MinibarLayoutBinding binding;

    @Inject public PoSApi poSApi;
    @Inject public FontProvider fontProvider;
    @Inject public BookingsDb bookingsDb;

    public ReservationModel booking;
    /**
     * Holds only the rows actually shown, in list order; disabled models never enter it, so
     * calculateTotal sees only shown items.
     */
    public ArrayList<MinibarItem> items = new ArrayList<>();
    /**
     * Gets one purchase-request entry per selected unit and is refilled by each calculateTotal
     * call.
     */
    public ArrayList itemsToBeBought = new ArrayList<>();
    /**
     * Set by setupHeader from the minibar facility; it stays null until a facilities answer is
     * applied.
     */
    public String minibarTransactionCode;
    public int price = 0;
    @Inject public MiniBarPresenter presenter;

    public MinibarFragment() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MinibarLayoutBinding.inflate(inflater, container, false);

        if (getActivity() != null) {
            AeroGuestApplication application = (AeroGuestApplication) getActivity().getApplication();
            poSApi = application.component.providesPoSApiProvider.get();
            bookingsDb = application.component.bookingsDbProvider.get();
            MiniBarPresenter miniBarPresenter = new MiniBarPresenter();
            application.component.preferences();
            miniBarPresenter.logger = application.component.providesLoggerProvider.get();
            miniBarPresenter.poSApi = application.component.providesPoSApiProvider.get();
            miniBarPresenter.context = application.component.providesContextProvider.get();
            presenter = miniBarPresenter;
            fontProvider = application.component.fontProvider.get();
        }

        // The view is attached before the item request is sent, so the callback finds a view to
        // fill.
        presenter.attachView(this);
        fontProvider.setPoppinsBold(binding.minibarHeaderText);
        fontProvider.setPoppinsRegular(binding.minibarMainText);

        booking = bookingsDb.getBooking(getArguments() != null ? getArguments().getString("BOOKINGID") : null);
        String hotelId = booking.getHotelId();
        presenter.poSApi.getMiniBarItems(hotelId).enqueue(new MiniBarItemsCallback(presenter, hotelId));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.Minibar.label);

        if (booking != null) {
            if (booking.getId() != null)
                addAdditionalSupportInformation("BookingId", booking.getId());
            if (booking.getHotelName() != null)
                addAdditionalSupportInformation("Hotel", booking.getHotelName());
        }

        super.onResume();
    }

    /** Requests still in flight find no view to fill once the screen has gone. */
    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void setupView(List<MinibarItemModel> models) {
        for (MinibarItemModel model : models) {
            if (!model.isEnabled()) continue;
            MinibarItem item = new MinibarItem(getContext());
            item.setModel(model);
            // The id is the model's position in the full answer, disabled items included, so ids
            // can skip numbers.
            item.setId(models.indexOf(model));

            if (model.getHeader() != null)
                item.setProductName(model.getHeader());

            // A zero price or a missing currency leaves the price text unset.
            if (model.getPriceCurrency() != null && model.getPrice() != 0)
                item.setPriceText(Utils.getString(getContext(), R.string.common_two_dynamic_words, model.getPriceCurrency(), model.getPriceForItem()));

            if (!TextUtils.isBlank(model.getImageUrl())) {
                Glide.with(this)
                        .load(model.getImageUrl())
                        .centerCrop()
                        .into(item.getProductImage());
                item.getProductImage().setVisibility(View.VISIBLE);
            }


            if (model.getDescription() != null)
                item.setDescription(model.getDescription());

            // Each row starts at zero units with no upper limit, so nothing is selected until the
            // guest adds it.
            item.getStepper().setValue(0);
            item.setStepperLimits(0, Integer.MAX_VALUE);

            item.setAddItemText(Utils.getString(getContext(), R.string.poS_addtoCart));
            item.getAddItem().setOnClickListener(new StartIntentOrAddMinibarItemClickListener(this, item, 1));

            items.add(item);
            binding.minibarContainer.addView(item);
        }

        // The hotel colour tints the continue button and every add button; without one, the layout
        // defaults stay.
        if (booking.getHotelColor() != null) {
            binding.button.setColor(booking.getHotelColor());
            for (MinibarItem item : items) {
                item.getAddItem().setCardBackgroundColor(Color.parseColor(booking.getHotelColor()));
            }
        }

        binding.button.setButtonText(Utils.getString(getContext(), R.string.poS_continueNoItems));

        binding.button.setOnClickListener(click -> {
            presenter.facility(booking.getHotelId());
        });

        String hotelId = booking.getHotelId();
        new FacilityResponse();
        presenter.poSApi.getFacilitiesForHotel(hotelId).enqueue(new MiniBarFacilitiesCallback(presenter));

        // The scroll listener swaps the navigation bar title as the header scrolls in and out of
        // view; if setting it fails, the error is printed and the screen works without that
        // behaviour.
        try {
            binding.scrollView.setOnScrollChangeListener(new MinibarFragmentListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes from scratch on each call, because the total starts at zero and the list is
     * cleared, so repeated calls never double count. For example, two units at 3 and one unit at 5
     * give a price of 11 and three purchase entries. The currency shown is the last non-blank one
     * found in the rows.
     */
    public void calculateTotal() {
        price = 0;
        itemsToBeBought.clear();
        String valutaCode = "";

        for (MinibarItem item : items) {
            price += item.getStepper().getValue() * item.getPriceForItem();
            if (!TextUtils.isBlank(item.getModel().getPriceCurrency()))
                valutaCode = item.getModel().getPriceCurrency();

            // One purchase entry per selected unit
            for (int i = 0; i < item.getStepperValue(); i++) {
                itemsToBeBought.add(item.getItemForPurchaseRequest());
            }
        }

        // A zero total, which includes a selection of only free items, keeps the
        // continue-without-items label.
        if (price == 0) {
            binding.button.setButtonText(Utils.getString(getContext(), R.string.poS_continueNoItems));
        } else {
            binding.button.setButtonText(Utils.getString(getContext(), R.string.bookAStay_continueWithPrice, Utils.getString(getContext(), R.string.common_two_dynamic_words, valutaCode, price)));
        }
    }

    @Override
    public void setupHeader(FacilityResponse response) {
        // Every facility whose Type equals the Minibar name is applied in turn, so with several
        // matches the last one's texts and transaction code win. An empty header or description
        // keeps the current text.
        for (FacilityModel facility : response.getFacilities()) {
            if (facility.Type.equals(FacilityModel.FacilityTypes.Minibar.name())) {
                if (!facility.getHeader().isEmpty()) {
                    binding.minibarHeaderText.setText(facility.getHeader());
                }

                if (!facility.getDescription().isEmpty()) {
                    binding.minibarMainText.setText(facility.getDescription());
                }

                minibarTransactionCode = facility.getTransactionCode();
            }
        }
    }


    @Override
    public void showError(String error) {
        // Stopping the button spinner first lets the guest retry after a failed request.
        hideLoading();
        super.showError(error);
    }

    @Override
    public void continueFlow() {
        try {
            // The step only advances when the host activity is a CheckOutView; with any other host
            // the cast throws, and the exception is printed and ignored.
            CheckOutView checkout = (CheckOutView) getActivity();
            if (checkout != null)
                checkout.progressStep();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        binding.button.showLoading();
    }

    @Override
    public void hideLoading() {
        binding.button.hideLoading();
    }
}
