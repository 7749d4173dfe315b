package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What creating an account asks of the sign-up screen.
 */
public interface CreateUserView extends View, Error, Loading {
    void userLoggedIn();
}
