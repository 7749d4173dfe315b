/*
 * Lists the calls that RoomKeyPresenter and the lock-provider presenters make on the key screen.
 * These cover status screens, per-provider readiness signals, unlock outcomes, and access to the
 * activity and application. Error display comes from the extended Error interface.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.AeroGuestApplication;
import ag.app.android.mvp.View;

import android.app.Activity;

public interface RoomKeyView extends View, ag.app.android.view.GenericInterfaces.Error {
    void startUnlocking();

    AeroGuestApplication getAppContext();

    void registerBroadcastReceivers();

    void bluetoothReady();

    void showNoKeysFound();

    void showNoKeyIntegrationOnHotel();

    void showAssaAbloyLogoImage();

    void showKeyInfoVideoReady(boolean keyInfoVideoReady);

    void showKeysRevoked();

    void showUnlockingDoors();

    void showNoInternetFound();

    void showNoLocationActive();

    void showNoBluetoothConnection();

    void doorUnlocked();

    void doorUnlockedError();

    void doorUnlockedErrorNoBluetooth();

    void addSupportAdditionalInfo(String lockProvider);

    void showPickupKeyAtReception();

    void showFixingKey(boolean showFixingKey);

    void showActivateKey();

    /**
     * RoomKeyPresenter passes -1 while the hotel's site is still being fetched and no cached copy
     * exists.
     */
    void showKeysPercentageLoader(int percentage);

    void saltoKeyReady();

    void postDoorUnlockSession(String eventType);

    void vibrate(int milliseconds);

    Activity getViewActivity();

    void dormaKabaKeyReady();

    void TesaKeyReady();

    void OnityKeyReady();
}
