package ag.app.android.view.UserManagement.SignUp.FinishAccount;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What finishing an account asks of its screen.
 */
public interface FinishAccountView extends View, Loading, Error {
    void showConfirmPhoneNumber();

    void showLoginScreen();

    void showFragment(String contentKey, String contentType);

    void codeConfirmed();

    void confirmationCodeSent();

    void confirmationNotSent();

    void confirmationFailed();

    /** The number has an account already ("Unavailable"), as the phone field's own check reports it. */
    void focusNumberResult(String result);
}
