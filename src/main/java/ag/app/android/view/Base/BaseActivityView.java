package ag.app.android.view.Base;

import java.util.HashMap;

/**
 * What an activity offers the fragments it hosts: snackbars, the views to hide from the support
 * screenshot, and the context sent with a support ticket.
 */
public interface BaseActivityView extends BaseView {
    void showSnackbar(String message, String snackbarType);

    void showSnackbar(String message, int backgroundColor, int textColor, int imageId, boolean shouldAddImage);

    void addViewsToBlur(android.view.View view);

    void emptyListOfViewsToBlur();

    void addAdditionalSupportInformation(String infoTitle, String infoValue);

    void addAdditionalSupportInformation(HashMap<String, String> additionalValuesMap);

    void setSubSupportFeatureContext(String featureContext);

    void setSupportFeatureContext(String featureContext);
}
