package ag.app.android.view.Profile.Email;

import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Model.User.Email;
import ag.app.android.Model.User.User;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;

/**
 * Adds, confirms, makes primary and deletes the user's e-mail addresses. changesHasOccurred tells the contact
 * screen to list the addresses again when this one closes.
 */
public final class EmailPresenter extends BasePresenter<EmailView> {
    public final String TAG = "EmailPresenter";
    public Preferences preferences;
    public V2UserApi v2UserApi;
    public Context context;
    public User user;
    public Email email;
    public boolean changesHasOccurred;

    public final void makePrimary(String emailId, boolean primary) {
        changesHasOccurred = true;
        v2UserApi.makePrimary(emailId, primary).enqueue(new EmailPresenter$2(this));
    }

    public final void deleteEmail() {
        v2UserApi.deleteEmail(email.getId()).enqueue(new EmailPresenter$1(this));
    }
}
