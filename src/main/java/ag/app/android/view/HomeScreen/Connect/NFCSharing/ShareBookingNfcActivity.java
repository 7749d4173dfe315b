/*
 * Builds the share screen and wires its presenter by hand from the application's component. It
 * then either asks for the share credentials at once or, when NFC is missing or off, shows a
 * settings prompt that onResume checks again on each return. The presenter answers through
 * startNFCService, which starts the card-emulation service with the link. A read message posted on
 * the event bus swaps the guiding animation for the success one. onDestroy stops the service, so
 * the link is served only while this screen exists.
 */
package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Event.NfcShareSuccessMessage;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Service.HostCardEmulationService;
import ag.app.android.aeroguest.databinding.ShareBookingNfcActivityBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares a booking (its id under "bookingId") by holding this phone against another: the share link is served as an
 * NFC tag until the other phone has read it. With NFC off, the screen leads to its settings.
 */
public class ShareBookingNfcActivity extends BaseActivity implements NFCSharingView {
    public ShareBookingNfcActivityBinding binding;
    public NFCSharingPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = ShareBookingNfcActivityBinding.inflateRoot(getLayoutInflater());
        setContentView(root);
        binding = ShareBookingNfcActivityBinding.bind(root);
        // The presenter's logger and API come from the component's providers rather than
        // injection. attachView follows, so the presenter can reach this screen when the
        // credentials request called at the end of onCreate answers.
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) getApplication()).component;
        presenter = new NFCSharingPresenter();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.v2HotelApi = component.providesShareBookingApiProvider.get();
        presenter.attachView(this);
        binding.appBar.setLeftActionIcon(NavBar.Icons.close, v -> finish());
        binding.nfcNotEnabledLayout.nfcSettingsButton.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_NFC_SETTINGS)));
        // Registered before any request and paired with unregister in onDestroy, so a read message
        // posted at any time while the screen exists reaches onNfcShareSuccess.
        EventBus.getDefault().register(this);

        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        // A device without NFC gives a null adapter and is treated like NFC switched off: only the
        // settings prompt shows and no request is made.
        if (nfc == null || !nfc.isEnabled()) {
            binding.nfcNotEnabledLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            presenter.getShareCredentials(getIntent().getStringExtra("bookingId"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        // This runs on every return to the screen, including right after onCreate. The prompt is
        // visible only when credentials were never requested, so the request is made once, e.g.
        // after the user turns NFC on in settings and comes back.
        if (binding.nfcNotEnabledLayout.getRoot().getVisibility() == View.VISIBLE && nfc != null && nfc.isEnabled()) {
            binding.nfcNotEnabledLayout.getRoot().setVisibility(View.GONE);
            presenter.getShareCredentials(getIntent().getStringExtra("bookingId"));
        }
    }

    @Override
    public void startNFCService(String shareUrl) {
        // The link reaches the service as an extra under this key; stopping the service in
        // onDestroy ends the serving.
        startService(new Intent(this, HostCardEmulationService.class).putExtra("NDEFMESSAGESTRING", shareUrl));
    }

    /** The other phone read the link. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNfcShareSuccess(NfcShareSuccessMessage message) {
        binding.nfcShareGuidingAnimation.setVisibility(View.GONE);
        binding.nfcSharingSuccessAnimation.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stops serving the link when the screen goes, whether or not the other phone has read it.
        stopService(new Intent(this, HostCardEmulationService.class));
        super.onDestroy();
    }
}
