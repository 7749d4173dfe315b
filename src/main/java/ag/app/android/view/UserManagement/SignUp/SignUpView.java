package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What signing up asks of its screen.
 */
public interface SignUpView extends View, Error, Loading {
    String getPhoneNumber();

    /** The number has an account already. */
    void phoneNumberUnavailable();

    /** The SMS code is on its way: the screen asks for it. */
    void showConfirmationCode();

    /** The code was right: the account can be made. */
    void codeConfirmed();

    void codeRefused();
}
