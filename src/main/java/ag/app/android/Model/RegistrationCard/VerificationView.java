package ag.app.android.Model.RegistrationCard;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * An identity-image screen: told when its image has reached the registration card.
 */
public interface VerificationView extends View, Error {
    void onImageUploaded();
}
