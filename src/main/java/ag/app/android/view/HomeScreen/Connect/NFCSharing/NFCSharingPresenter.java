package ag.app.android.view.HomeScreen.Connect.NFCSharing;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.V2HotelApi;
import ag.app.android.mvp.BasePresenter;

/**
 * Sharing a booking by holding two phones together: the server gives the share's id and code, and the link built from
 * them ($1) is served over NFC.
 */
public class NFCSharingPresenter extends BasePresenter<NFCSharingView> {
    public AGLogger logger;
    public V2HotelApi v2HotelApi;

    public void getShareCredentials(String bookingId) {
        v2HotelApi.getNFCShareDetails(bookingId).enqueue(new NFCSharingPresenter$1(this));
    }
}
