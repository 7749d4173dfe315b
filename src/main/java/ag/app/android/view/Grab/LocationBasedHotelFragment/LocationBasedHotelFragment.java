/*
 * Shows a bottom sheet that offers one stored hotel for the user to confirm. The hotel is found
 * through the "GrabKey" argument. onCreateDialog sets how the sheet behaves once it is shown.
 * onCreateView takes its dependencies from the application component, reads the stored
 * LocationBasedGrabResponse, fills in the image, name and distance, and wires the two actions.
 * Confirming logs GRAB_ATTEND and passes the hotel id to the presenter of the listener, cast to
 * GrabActivity. Declining logs GRAB_DECLINE. Both actions close the sheet.
 */
package ag.app.android.view.Grab.LocationBasedHotelFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.LogEvent;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.LocationBasedGrabResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LocationBasedHotelFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Grab.GrabActivity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public final class LocationBasedHotelFragment extends BaseSheetFragment {

    @Inject
    public FontProvider fontProvider;
    @Inject
    public BookingsDb bookingsDb;
    @Inject
    public AGLogger logger;

    /**
     * The confirm handler casts this listener to GrabActivity, so any other implementation throws
     * ClassCastException on click; the interface itself declares no methods.
     */
    public final LocationBasedHotelListener listener;
    public LocationBasedHotelFragmentLayoutBinding binding;
    /**
     * Stays null when there are no arguments or when the database lookup throws.
     */
    public LocationBasedGrabResponse model;

    public interface LocationBasedHotelListener {}

    public LocationBasedHotelFragment(LocationBasedHotelListener listener) {
        this.listener = listener;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's container view only exists after the dialog is shown, so its behaviour is
        // set in this listener; findViewById may return null, hence the guard below.
        dialog.setOnShowListener(__ -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) __).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(true);
                behavior.setDraggable(true);
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                behavior.setFitToContents(true);
                behavior.setSkipCollapsed(true);
            }
        });
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LocationBasedHotelFragmentLayoutBinding.inflate(inflater, container, false);

        // The @Inject fields are filled here by hand from the component's providers; they must be
        // set before the font calls and click handlers below use them.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
        fontProvider = component.fontProvider.get();
        bookingsDb = component.bookingsDbProvider.get();
        logger = component.providesLoggerProvider.get();

        fontProvider.setFont(binding.yourHotelTitle, "Poppins-Bold");
        fontProvider.setFont(binding.hotelNameText, "Poppins-Bold");
        fontProvider.setFont(binding.hotelLocationDescription, "Poppins-Regular");
        fontProvider.setFont(binding.notMyHotelText, "Poppins-Bold");
        fontProvider.setFont(binding.distanceText, "Poppins-Bold");
        fontProvider.setFont(binding.locationText, "Poppins-Regular");

        model = null;
        if (getArguments() != null) {
            // A missing key makes the concatenated lookup key end in "null", because Java string
            // concatenation renders null that way.
            String key = getArguments().getString("GrabKey");
            try {
                model = (LocationBasedGrabResponse) bookingsDb.db.getData("LOCATION_BASED_GRAB" + key, LocationBasedGrabResponse.class);
            } catch (Exception e) {
                // a missing or unreadable entry leaves the model empty
            }
        }

        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The metric is logged before the presenter is asked for the hotel, and the sheet
                // is dismissed last.
                logger.withMetricI(metrics -> {
                    metrics.put(LogEvent.EVENT, LogEvent.GRAB_ATTEND);
                });

                ((GrabActivity) listener).presenter.getGrabInformationForHotel(new GrabHotelModel(model.getHotelId()), null);

                dismiss();
            }
        });

        binding.notMyHotelText.setOnClickListener(__ -> onNoButtonClicked());

        // With no stored model the sheet is dismissed at once, but the inflated view is still
        // returned.
        if (model == null) {
            dismiss();
        } else {
            if (this.model.getImageUrl() != null) {
                String url = model.getImageUrl();
                Drawable placeholder = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
                // Only an error drawable is set, so the no-image icon appears only when the load
                // fails, not while it is in progress.
                RequestOptions placeholderOptions = new RequestOptions()
                        .error(placeholder);
                Glide.with(this)
                        .load(url)
                        .apply(placeholderOptions)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.hotelImage);
            }

            if (this.model.getHotelName() != null) {
                binding.hotelNameText.setText(model.getHotelName());
                String hotelLocationDescriptionText =
                        Utils.getString(getContext(), R.string.grab_hotelLocationDescription, model.getHotelName());
                binding.hotelLocationDescription.setText(hotelLocationDescriptionText);
            }

            // A zero or negative distance is treated as unknown and hides the whole location row.
            double distance = model.getDistanceFromLocationInMeters();

            if (distance <= 0) {
                binding.locationLayout.setVisibility(View.GONE);
            } else {
                String string;
                double value;
                String format;

                // kilometres with one decimal above 1000 m, whole metres otherwise
                if (distance > 1000) {
                    // For example, 2350 m gives 2.35, which is printed as "2.4" with the kilometre
                    // label; exactly 1000 m takes the metre branch and prints "1000".
                    value = distance / 1000;
                    string = Utils.getString(getContext(), R.string.bookAStay_km);
                    format = "%.1f %s %s";
                } else {
                    value = distance;
                    string = Utils.getString(getContext(), R.string.bookAStay_m);
                    format = "%.0f %s %s";
                }
                // The result is value, unit label, then a spaced bullet separator, for example
                // "451 m  •  " for 450.6 m. String.format uses the default locale, so the decimal
                // separator may be a comma.
                String distanceText = String.format(format, value, string, " \u2022 ");
                binding.distanceText.setText(distanceText);
            }
        }

        return binding.getRoot();
    }

    /**
     * Runs from the "not my hotel" text; it only logs the decline and closes the sheet, and does
     * not call the listener.
     */
    private void onNoButtonClicked() {
        logger.withMetricI(metrics -> {
            metrics.put(LogEvent.EVENT, LogEvent.GRAB_DECLINE);
        });
        dismiss();
    }
}
