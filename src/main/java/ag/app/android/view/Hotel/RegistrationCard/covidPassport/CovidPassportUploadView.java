package ag.app.android.view.Hotel.RegistrationCard.covidPassport;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;
import ag.app.android.view.GenericInterfaces.Loading;

/**
 * What the presenters of this screen ask of it.
 */
public interface CovidPassportUploadView extends View, Error, Loading {
    void setupView();

    void onUploadSuccess();
}
