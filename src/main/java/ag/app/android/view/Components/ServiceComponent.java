package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Model.Hotel.AddOns;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Hotel.Service;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ServiceComponentBinding;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One tile of a hotel page's services: a hotel service, the Wi-Fi, or a booked add-on. A tap is counted and
 * opens what the tile stands for; the tile then rests for a second.
 */
public class ServiceComponent extends LinearLayout {
    public final ServiceComponentBinding binding;
    public final AGLogger logger;

    public ServiceComponent(Context context) {
        super(context);
        binding = ServiceComponentBinding.inflate(LayoutInflater.from(context), this, true);
        logger = ((AeroGuestApplication) context.getApplicationContext()).component.providesLoggerProvider.get();
    }

    private void setup(String title, String description, int icon, View.OnClickListener listener) {
        binding.serviceTitle.setText(title);
        binding.serviceDescription.setText(description);
        binding.serviceDescription.setVisibility(description == null ? View.GONE : View.VISIBLE);
        binding.serviceIcon.setImageDrawable(Utils.getDrawable(getContext(), icon));
        binding.topLayout.setOnClickListener(new ServiceComponent$$ExternalSyntheticLambda5(this, listener));
    }

    /** A hotel service: "Map" opens the indoor map, any other opens its page. */
    public void setupService(Service service, HotelUniverseView view) {
        setup(service.getHeader(), service.getDescription(), R.drawable.ic_hotel_bell, v -> {
            if ("Map".equalsIgnoreCase(service.getType())) {
                logger.withMetricI(new ServiceComponent$3(this, service));
                view.showQuadaRix();
            } else {
                logger.withMetricI(new ServiceComponent$1(this, service));
                view.showGeneric(service.getUrl());
            }
        });
    }

    /** The hotel's Wi-Fi; without its details the tile stays hidden. */
    public void setupWIFI(HotelWifiModel wifi, HotelUniverseView view) {
        setVisibility(wifi == null ? View.GONE : View.VISIBLE);
        setup(Utils.getString(getContext(), R.string.hotelUniverse_wifi), wifi == null ? null : wifi.getWifiName(),
                R.drawable.ic_wifi_signal, v -> view.showWIFI(wifi));
    }

    /** A booked add-on: its page opens. */
    public void setupAddOn(AddOns addOn, HotelUniverseView view) {
        setup(addOn.getHeader(), addOn.getDescription(), R.drawable.ic_hotel_bell, v -> view.showGeneric(addOn.getUrl()));
    }
}
