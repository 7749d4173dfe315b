package ag.app.android.view.Profile.Information;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen ask of it.
 */
public interface YourDetailsView extends View, Error {
    void showInvalidDateDialog();
    void callOnBackPressed();
    void showAddressFragment();
    void showContactFragment();
    void showPersonalInformationFragment();
}
