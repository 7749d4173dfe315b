/*
 * Holds the user and the typed address for one add request. Success changes only stored state, not
 * the view. An API error shows the generic not-saved text, and a server refusal shows the server's
 * own description.
 */
package ag.app.android.view.Profile.Information;

import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.R;

import java.util.ArrayList;
import java.util.List;

// The added email address: it joins the stored user's addresses; a failure is shown.
public final class UpdateUserPresenter$2 extends ApiCallback<Email> {
    public final UpdateUserPresenter presenter;
    public final User user;
    public final String email;

    public UpdateUserPresenter$2(UpdateUserPresenter presenter, User user, String email) {
        this.presenter = presenter;
        this.user = user;
        this.email = email;
    }

    @Override
    public final void onSuccess(Email added) {
        // The returned Email gets the address as it was sent, so the stored list shows that text.
        added.setEmail(this.email);
        // The list is copied before adding, so the user's old list object stays as it was. A user
        // with a null list gets a new list holding only this address.
        List<Email> emails = this.user.getEmails() != null ? new ArrayList<>(this.user.getEmails()) : new ArrayList<>();
        emails.add(added);
        this.user.setEmails(emails);
        this.presenter.preferences.setCurrentUser(this.user);
    }

    @Override
    public final void onError(ApiError apiError) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(this.presenter.context.getString(R.string.profile_changesNotSaved));
        }
    }

    @Override
    public final void onCustomServerError(ServerErrorResponse serverErrorResponse) {
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showError(serverErrorResponse.getDescription());
        }
    }
}
