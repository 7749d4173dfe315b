/*
 * Lists the support-context and snackbar calls a view offers; BaseFragment implements each one by
 * forwarding it to its host activity.
 */
package ag.app.android.view.Base;

import java.util.HashMap;

public interface BaseView {
    void addAdditionalSupportInformation(String key, String value);

    void addAdditionalSupportInformation(HashMap<String, String> data);

    void setSubSupportFeatureContext(String feature);

    void setSupportFeatureContext(String feature);

    void showSnackbar(String message, String messageType);

    void showSnackbar(String message, int duration, int filledColor, int outlineColor, boolean isDismissAnimationEnabled);
}
