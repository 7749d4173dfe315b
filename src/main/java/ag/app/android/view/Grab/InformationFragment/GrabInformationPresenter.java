/*
 * Saves a user's profile through the user API and, when an email address was entered that the user
 * does not already have, adds it with a second call. updateUser sends the profile, and its success
 * path either reports the updated user at once or goes on to onEmailIsUnique, which checks the
 * user's current addresses before calling addEmail. Failures become messages: the server's own
 * error text, a no-network text when the device is offline, or a generic error text otherwise.
 * Callbacks check that a view is attached before reporting.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public final class GrabInformationPresenter extends BasePresenter<GrabInformationView> {
    /**
     * Used to check connectivity and to load error strings in the callbacks.
     */
    @Inject
    public Context context;
    @Inject
    public V2UserApi userApi;

    @Inject
    public GrabInformationPresenter() {
    }

    public final void updateUser(final User user) {
        // A missing address is replaced with an empty one on the passed user so the address
        // getters below can be read; this change stays on the caller's object.
        if (user.getAddress() == null) {
            user.setAddress(new Address());
        }
        // The request copies the address into a new Address and passes the address country again
        // as its own argument; the user's email is not part of this request.
        this.userApi.updateUser(new UpdateUserRequest(user.getUserId(), user.getFirstName(), user.getLastName(), user.getBirthDate(), new Address(user.getAddress().getStreetName(), user.getAddress().getStreetNumber(), user.getAddress().getCity(), user.getAddress().getPostcode(), user.getAddress().getCountry(), user.getAddress().getState()), user.getPassport(), user.getAddress().getCountry(), user.getNationality(), user.getGender(), user.getTitle())).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (GrabInformationPresenter.this.isViewAttached()) {
                    GrabInformationPresenter.this.getView().showError(serverErrorResponse.getMessage());
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (GrabInformationPresenter.this.isViewAttached()) {
                    if (!Connectivity.isConnected(GrabInformationPresenter.this.context)) {
                        GrabInformationPresenter.this.getView().showError(Utils.getString(GrabInformationPresenter.this.context, R.string.common_networkNotReachable));
                    } else {
                        GrabInformationPresenter.this.getView().showError(Utils.getString(GrabInformationPresenter.this.context, R.string.rateHotelDialog_error));
                    }
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (GrabInformationPresenter.this.isViewAttached()) {
                    // A blank email means nothing new was entered, so the update alone completes
                    // the save.
                    if (!TextUtils.isBlank(user.getEmail())) {
                        GrabInformationPresenter.this.onEmailIsUnique(user);
                    } else {
                        GrabInformationPresenter.this.getView().onProfileUpdated(user);
                    }
                }
            }
        });
    }

    /**
     * Reports the user as updated right away when the entered address equals one the user already
     * has, by exact, case-sensitive string match; only otherwise is addEmail called.
     */
    private void onEmailIsUnique(final User user) {
        if (user.getEmails() != null) {
            Iterator<Email> it = user.getEmails().iterator();
            while (it.hasNext()) {
                if (it.next().getEmail().equals(user.getEmail())) {
                    getView().onProfileUpdated(user);
                    return;
                }
            }
        }
        this.userApi.addEmail(new AddEmailRequest(user.getEmail(), user.getUserId())).enqueue(new ApiCallback<Email>() {
            @Override
            public void onCustomServerError(ServerErrorResponse serverErrorResponse) {
                if (GrabInformationPresenter.this.isViewAttached()) {
                    GrabInformationPresenter.this.getView().showError(serverErrorResponse.getMessage());
                }
            }

            @Override
            public void onSuccess(Email email) {
                // The user's email list is replaced by a single entry, the returned Email with its
                // address set to the entered one, so any earlier addresses are dropped from this
                // object; e.g. a user with two addresses ends with one.
                ArrayList<Email> arrayList = new ArrayList<>();
                email.setEmail(user.getEmail());
                arrayList.add(email);
                user.setEmails(arrayList);
                if (GrabInformationPresenter.this.isViewAttached()) {
                    // The success message is shown before the user is passed on.
                    GrabInformationPresenter.this.getView().showEmailAdded(user.getEmail());
                    GrabInformationPresenter.this.getView().onProfileUpdated(user);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                if (GrabInformationPresenter.this.isViewAttached()) {
                    if (!Connectivity.isConnected(GrabInformationPresenter.this.context)) {
                        GrabInformationPresenter.this.getView().showError(Utils.getString(GrabInformationPresenter.this.context, R.string.common_networkNotReachable));
                    } else {
                        GrabInformationPresenter.this.getView().showError(Utils.getString(GrabInformationPresenter.this.context, R.string.rateHotelDialog_error));
                    }
                }
            }
        });
    }
}
