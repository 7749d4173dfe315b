package ag.app.android.view.Profile.Information;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen, and its section fragments, ask of it.
 */
public interface YourDetailsView extends View, Error {
    void showInvalidDateDialog();
    void callOnBackPressed();
    void showAddressFragment();
    void showContactFragment();
    void showPersonalInformationFragment();
    void showChangePassword();
    void startConfirmationCodeProcess();
    void saveUser(User user);
}
