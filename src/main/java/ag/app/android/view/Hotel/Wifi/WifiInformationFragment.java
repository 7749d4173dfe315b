/*
 * Shows a hotel's wifi network name, password and captive portal, looked up in the local hotel
 * database by the hotel id passed in the fragment arguments, and lets the guest copy the password
 * or join the network. onCreateView inflates the binding and fetches its helpers from the
 * application component. It then loads the wifi model into three string fields, calls setupView,
 * creates the service intent and applies fonts. When tapped, the connect button reads the shown
 * name and password back from the views, joins a saved network with that SSID or adds a new one,
 * and then starts the wifi service in the foreground.
 */
package ag.app.android.view.Hotel.Wifi;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.HotelDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Logging.MetricModel;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.Hotel.HotelWifiModel;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.R;
import ag.app.android.Service.WifiService;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.WifiInformationFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import javax.inject.Inject;

public class WifiInformationFragment extends BaseFragment {

    public WifiInformationFragmentBinding binding;

    /**
     * Created in onCreateView after setupView registers the connect handler. The handler runs
     * later on a tap, adds the captive portal URL as an extra when there is one, and starts the
     * service with this intent.
     */
    public Intent intent;

    @Inject
    public FontProvider fontProvider;

    @Inject
    public AGLogger logger;

    /**
     * Obtained in onCreateView and used only by the copy-password button.
     */
    public ClipboardManager clipboardManager = null;

    @Inject
    public HotelDb hotelDb;
    /**
     * Filled from the hotel's wifi model; setupView hides the portal description when this is null
     * and the password row when the password is null.
     */
    public String captivePortal;
    public String password;
    public String networkName;

    @Override
    public final void onResume() {
        super.onResume();

        // Set on every resume so that support requests opened from this screen carry the WiFi
        // sub-feature under Trips.
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.WiFi.name());
        setSupportFeatureContext(SupportEnums.SupportFeatures.Trips.label);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = WifiInformationFragmentBinding.inflate(inflater, container, false);
        if (getActivity() != null) {
            // The helpers are pulled from the application component by hand, replacing the
            // injected fields, and only while the fragment is attached to an activity.
            DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getActivity().getApplication()).component;
            fontProvider = component.fontProvider.get();
            logger = component.providesLoggerProvider.get();
            hotelDb = component.hotelDbProvider.get();
        }
        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // Get passed in arguments
        try {

            String hotelId = getArguments() != null ? getArguments().getString("HotelIdKey") : "";
            HotelWifiModel wifiModel = null;
            try {
                wifiModel = (HotelWifiModel) hotelDb.db.getData(hotelId, HotelWifiModel.class);
            } catch (Exception e) {
                // A failed lookup leaves the model null
            }

            networkName = wifiModel.getWifiName();
            captivePortal = wifiModel.getCaptivePortal();
            password = wifiModel.getPassword();

            // Must follow the three field assignments, because setupView reads them to fill or
            // hide the views.
            setupView();

            intent = new Intent(getActivity(), WifiService.class);

            setFonts();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while loading or building the view shows a generic error string instead
            // of crashing; the back arrow below is wired either way.
            showError(Utils.getString(getContext(), R.string.rateHotelDialog_error));
        }

        binding.appBar.setLeftActionIcon(NavBar.Icons.backArrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        return binding.rootView;
    }

    public final void setFonts() {
        fontProvider.setFont(binding.networkNameHeader, "Poppins-Bold");
        fontProvider.setFont(binding.networkContent, "Poppins-Medium");
        fontProvider.setFont(binding.passwordContent, "Poppins-Medium");
        fontProvider.setFont(binding.passwordHeader, "Poppins-Bold");
        fontProvider.setFont(binding.captivePortalDescription, "Poppins-Medium");
    }

    public final void setupView() {
        binding.connectToWifi.setOnClickListener(v -> {
            binding.connectToWifi.showLoading();
            logger.withMetricI(new MetricModel("Connect to wifi button tapped"));
            // If there is a captive portal, pass its URL on to the wifi service.
            if (captivePortal != null) {
                intent.putExtra("ActionUrl", captivePortal);
            }

            if (getContext() != null) {
                Context context = getContext();
                // The name and password come from the views, which setupView filled from the model
                // fields.
                String networkSSID = binding.networkContent.getText().toString();
                String networkPass = binding.passwordContent.getText().toString();

                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (!wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(true);
                }
                WifiConfiguration wifiConfig = null;

                // Listing saved networks is done only with fine location granted; without it the
                // search is skipped and a new configuration is always added.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null)
                        for (WifiConfiguration nw : configuredNetworks) {
                            Log.d("WifiController", "network: " + nw.SSID + " id: " + nw.networkId);
                            // Saved SSIDs are held in double quotes, so a network shown as Lobby
                            // is matched against "Lobby" with the quotes.
                            if (nw.SSID != null && nw.SSID.equals("\"" + networkSSID + "\"")) {
                                Log.d("WifiController", "found WifiConfig for: " + networkSSID);
                                wifiConfig = nw;
                                break;
                            }
                        }
                    if (wifiConfig == null)
                        Log.d("WifiController", "WifiConfig not found");
                }
                // An existing saved entry is reused by its id rather than adding a duplicate
                // configuration.
                if (wifiConfig != null) {
                    wifiManager.enableNetwork(wifiConfig.networkId, true);
                    wifiManager.reconnect();
                } else {
                    Log.d("WifiController", "Adding network config fro network " + networkSSID);
                    wifiConfig = new WifiConfiguration();
                    wifiConfig.SSID = "\"" + networkSSID + "\"";
                    // An empty password yields an open network with no key management; otherwise
                    // the password becomes a quoted pre-shared key.
                    if (networkPass.isEmpty()) {
                        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    } else {
                        wifiConfig.preSharedKey = "\"" + networkPass + "\"";
                    }

                    // addNetwork returns the new network's id, which is enabled with true so other
                    // networks are disabled, and reconnect then asks the system to join it.
                    wifiManager.enableNetwork(wifiManager.addNetwork(wifiConfig), true);
                    wifiManager.reconnect();
                }
            }
            if (getActivity() != null) {
                // The service is started here whether or not the context was available for the
                // network steps, and the loading state ends once the start is requested, not once
                // the connection completes.
                getActivity().startForegroundService(intent);
                binding.connectToWifi.hideLoading();
            }

        });
        binding.copyPasswordButton.setOnClickListener(view -> {
            // Copies the password text as currently shown in the view, under a plain-text clip
            // label.
            ClipData clip = ClipData.newPlainText("WIFI Password", binding.passwordContent.getText().toString());
            clipboardManager.setPrimaryClip(clip);
        });
        if (captivePortal == null) {
            binding.captivePortalDescription.setVisibility(View.GONE);
        }

        if (password == null) {
            binding.passwordLayout.setVisibility(View.GONE);
        } else {
            binding.passwordContent.setText(password);
        }
        binding.networkContent.setText(networkName);
    }
}
