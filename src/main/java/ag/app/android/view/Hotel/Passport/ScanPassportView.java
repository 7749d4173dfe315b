package ag.app.android.view.Hotel.Passport;

import ag.app.android.Model.RegistrationCard.PassportResponse;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * The passport scanner: what its presenter and the NFC sheet ask of it.
 */
public interface ScanPassportView extends View, Error {
    void handleScan(PassportResponse result);

    void finishScanView();

    void nfcCancelled();
}
