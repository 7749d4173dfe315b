package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Loads a hotel's registration card for the form and keeps it; tells the form which identity check
 * and COVID pass the card asks for, and whether the guest's pass is on file.
 */
public class RegistrationCardPresenter extends BasePresenter<RegistrationCardView> {
    public RegistrationCardApi registrationCardApi;
    public V2UserApi v2UserApi;
    public VerifyHotelApi verifyHotelApi;
    public Context context;
    public Preferences preferences;
    public HotelRegistrationCard registrationCard;

    public void getRegistrationCard(String hotelId) {
        registrationCardApi.getRegistrationCard(hotelId).enqueue(new RegistrationCardPresenter$1(this));
    }

    /** After the card arrived: the COVID pass field, then the identity check (or the form itself). */
    public void setupSignedData(RegistrationCardView view, ReservationModel reservation) {
        if (registrationCard == null) return;
        view.setupCovidButton(registrationCard);
        view.checkForVerification(registrationCard);
    }

    /** Reads the guest's COVID pass for the booking into the signed-in user, then updates the field. */
    public void getCovidPass(String userId, String bookingId) {
        v2UserApi.getCovidPass(userId, bookingId).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody body) {
                try {
                    String pass = body == null ? null : body.string();
                    User user = preferences.getCurrentUser();
                    user.setCovidPass(pass);
                    preferences.setCurrentUser(user);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (isViewAttached() && registrationCard != null) getView().setupCovidButton(registrationCard);
            }

            @Override
            public void onError(ApiError apiError) {
            }

            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
            }
        });
    }
}
