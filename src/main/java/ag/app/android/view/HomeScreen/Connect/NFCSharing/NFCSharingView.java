package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the NFC share's presenter asks of its screen.
 */
public interface NFCSharingView extends View, Error {
    /** Serves the booking's share link to a phone held against this one. */
    void startNFCService(String shareUrl);
}
