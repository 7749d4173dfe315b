package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Model.User.User;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface GrabInformationView extends View, Error, Loading {
    void showEmailAdded(String email);
    void onProfileUpdated(User user);
}
