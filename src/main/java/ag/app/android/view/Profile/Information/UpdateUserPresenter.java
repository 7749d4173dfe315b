/*
 * Saves a user's profile edits through the user API and, when the edited email is new, also
 * registers that email. updateUser first rejects a non-blank birth date that fails past-date
 * validation, then queues the update. On success the user becomes the current user in Preferences
 * and the attached view is asked to go back. The email check runs straight after the update is
 * queued, not in its callback, and compares against the user held in Preferences at that moment.
 * Errors reach the view only while one is attached.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.V2SecurityApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.AddEmailRequest;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.UpdateUserRequest;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;

import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public final class UpdateUserPresenter extends BasePresenter<YourDetailsView>
{
    /**
     * Log tag, set to the simple class name.
     */
    public final String TAG;
    @Inject
    public Context context;
    @Inject
    public Preferences preferences;
    @Inject
    public V2SecurityApi v2SecurityApi;
    @Inject
    public V2UserApi v2UserApi;

    @Inject
    public UpdateUserPresenter() {
        TAG = UpdateUserPresenter.class.getSimpleName();
    }

    public final void updateUser(final User user) {
        // A null user is ignored, so no request is sent.
        if (user == null) {
            return;
        }
        // A blank birth date skips validation. A non-blank one that DateUtils rejects shows the
        // invalid-date dialog and returns when a view is attached.
        if (!TextUtils.isBlank(user.getBirthDate()) && !DateUtils.isPastStringDateValid(user.getBirthDate())
                && this.isViewAttached()) {
            this.getView().showInvalidDateDialog();
            return;
        }
        // Country is read from the address, or null when there is no address, and sent as its own
        // request field.
        String country;
        if (user.getAddress() != null) {
            country = user.getAddress().getCountry();
        }
        else {
            country = null;
        }
        this.v2UserApi.updateUser(new UpdateUserRequest(user.getUserId(), user.getFirstName(), user.getLastName(), user.getBirthDate(), user.getAddress(), user.getPassport(), country, user.getNationality(), user.getGender(), user.getTitle())).enqueue(new ApiCallback<ResponseBody>() {
            @Override
            public final void onCustomServerError(final ServerErrorResponse serverErrorResponse) {
                if (UpdateUserPresenter.this.isViewAttached()) {
                    UpdateUserPresenter.this.getView().showError(serverErrorResponse.getDescription());
                }
            }

            @Override
            public final void onError(final ApiError apiError) {
                Log.e(UpdateUserPresenter.this.TAG, "", apiError);
                if (!Connectivity.isConnected(UpdateUserPresenter.this.context)) {
                    final UpdateUserPresenter presenter = UpdateUserPresenter.this;
                    if (presenter.isViewAttached()) {
                        presenter.getView().showError(presenter.context.getString(R.string.common_networkNotReachable));
                    }
                }
                else {
                    final UpdateUserPresenter presenter = UpdateUserPresenter.this;
                    if (presenter.isViewAttached()) {
                        presenter.getView().showError(presenter.context.getString(R.string.profile_changesNotSaved));
                    }
                }
            }

            @Override
            public final void onSuccess(final ResponseBody responseBody) {
                // The edited user replaces the cached current user only after the server accepts
                // it; the view then leaves through callOnBackPressed.
                UpdateUserPresenter.this.preferences.setCurrentUser(user);
                if (UpdateUserPresenter.this.isViewAttached()) {
                    UpdateUserPresenter.this.getView().callOnBackPressed();
                }
            }
        });
        final User currentUser = this.preferences.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        if (currentUser.getEmail() != null && currentUser.getEmail().equals(user.getEmail())) {
            return;
        }
        final String email = user.getEmail();
        // A blank new email is never registered.
        if (TextUtils.isBlank(email)) {
            return;
        }
        final User currentUser2 = this.preferences.getCurrentUser();
        if (currentUser2.getEmails() != null) {
            final Iterator<Email> iterator = currentUser2.getEmails().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getEmail().equals(email)) {
                    return;
                }
            }
        }
        this.v2UserApi.addEmail(new AddEmailRequest(email, currentUser2.getUserId())).enqueue(new UpdateUserPresenter$2(this, currentUser2, email));
    }

    /**
     * The activity maps the ContextKey extra to a fragment by ordinal: 0 is personal, 1 is
     * contact, 2 is address. Reordering these constants changes which screen opens.
     */
    public enum ContextKeys
    {
        Information,
        Contact,
        Address;
    }
}
