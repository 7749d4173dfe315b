package ag.app.android.Service.Key.AssaAbloy;

import ag.app.android.Control.Database.KeyDb;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ApplicationStartListener;

import java.math.BigDecimal;

/** Keeps the key instance id that the first application start of a user gives, so later starts pass it. */
class StartApplicationCallback implements ApplicationStartListener {
    private final KeyChainService keyChainService;
    private final String locationName;

    StartApplicationCallback(Context context, KeyChainService keyChainService, String locationName) {
        this.keyChainService = keyChainService;
        this.locationName = locationName;
    }

    @Override
    public void onInstanceIdCreated(BigDecimal instanceId) {
        keyChainService.keyDb.db.putData(KeyDb.KEY_INSTANCE_ID + keyChainService.preferences.getCurrentUser().getUserId(), instanceId.longValue());
        keyChainService.logger.logI("key instance created at " + locationName);
    }
}
