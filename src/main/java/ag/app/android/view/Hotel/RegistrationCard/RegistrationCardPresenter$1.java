/*
 * Handles the result of a registration card request for RegistrationCardPresenter. On success it
 * stores the HotelRegistrationCard on the presenter, copies the card's passport-exempt country
 * list into its additional guest requirements, and hands the card to the view. Server and
 * transport failures become an error message on the view.
 */
package ag.app.android.view.Hotel.RegistrationCard;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.RegistrationCard.HotelRegistrationCard;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import com.adyen.checkout.await.Connectivity;

public final class RegistrationCardPresenter$1 extends ApiCallback {
    public final /* synthetic */ RegistrationCardPresenter presenter;

    public RegistrationCardPresenter$1(RegistrationCardPresenter registrationCardPresenter) {
        this.presenter = registrationCardPresenter;
    }

    @Override
    public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        // Each handler checks isViewAttached before it calls getView().
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().onError(serverErrorResponse.getDescription());
    }

    @Override
    public void onError(ApiError apiError) {
        if (!this.presenter.isViewAttached()) {
            return;
        }
        // Connectivity check is reached through the shrunk library class
        if (!Connectivity.isConnected(this.presenter.context)) {
            this.presenter.getView().onError(Utils.getString(this.presenter.context, R.string.common_networkNotReachable));
            return;
        }
        // Any other failure while connected shows this generic message.
        this.presenter.getView().onError(Utils.getString(this.presenter.context, R.string.rateHotelDialog_error));
    }

    @Override
    public void onSuccess(Object object) {
        HotelRegistrationCard hotelRegistrationCard;
        // The card is stored before the attachment check, so the presenter keeps it even when no
        // view is attached.
        this.presenter.registrationCard = hotelRegistrationCard = (HotelRegistrationCard)object;
        if (this.presenter.registrationCard.getAdditionalGuestRequirements() != null) {
            // The null check guards cards without additional guest requirements. When that object
            // is present, it receives the exempt list from the same card.
            this.presenter.registrationCard.getAdditionalGuestRequirements().setExemptNationalities(this.presenter.registrationCard.getCountriesExcludedFromPassportNumber());
        }
        if (!this.presenter.isViewAttached()) {
            return;
        }
        this.presenter.getView().setHotelRegistrationCard(hotelRegistrationCard);
    }
}
