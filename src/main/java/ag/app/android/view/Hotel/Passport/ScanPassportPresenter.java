package ag.app.android.view.Hotel.Passport;

import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Holds the scanner's calls and the dates the chip's access key is built from. Scanned dates come as
 * yyyy-MM-dd; the app keeps dd-MM-yyyy and the chip takes yyMMdd.
 */
public class ScanPassportPresenter extends BasePresenter<ScanPassportView> {
    @Inject
    public V2UserApi userApi;
    @Inject
    public VerifyHotelApi verifyHotelApi;
    public String dateOfBirth;
    public String expiryDate;

    @Inject
    public ScanPassportPresenter() {
    }

    public String formatDates(String date) {
        String[] parts = date.substring(0, 10).split("-");
        return parts[2] + "-" + parts[1] + "-" + parts[0];
    }

    public String formatDateOfBirthForNfc(String date) {
        return forNfc(date);
    }

    public String formatExpiryDateForNfc(String date) {
        return forNfc(date);
    }

    private String forNfc(String date) {
        return date.substring(2, 4) + date.substring(5, 7) + date.substring(8, 10);
    }
}
