package ag.app.android.view.Base;

import ag.app.android.Event.ShowSupportFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The base of the app's bottom sheets. Like BaseFragment, it hands support context and snackbars to
 * the host activity, which must implement BaseActivityView; with another host the call does nothing.
 */
public class BaseSheetFragment extends BottomSheetDialogFragment implements BaseView {

    private BaseActivityView host() {
        return getActivity() instanceof BaseActivityView ? (BaseActivityView) getActivity() : null;
    }

    @Override
    public void addAdditionalSupportInformation(String key, String value) {
        if (host() != null) host().addAdditionalSupportInformation(key, value);
    }

    @Override
    public void addAdditionalSupportInformation(HashMap<String, String> data) {
        if (host() != null) host().addAdditionalSupportInformation(data);
    }

    @Override
    public void setSubSupportFeatureContext(String feature) {
        if (host() != null) host().setSubSupportFeatureContext(feature);
    }

    @Override
    public void setSupportFeatureContext(String feature) {
        if (host() != null) host().setSupportFeatureContext(feature);
    }

    @Override
    public void showSnackbar(String message, String messageType) {
        if (host() != null) host().showSnackbar(message, messageType);
    }

    @Override
    public void showSnackbar(String message, int duration, int filledColor, int outlineColor, boolean isDismissAnimationEnabled) {
        if (host() != null) host().showSnackbar(message, duration, filledColor, outlineColor, isDismissAnimationEnabled);
    }

    public void showError(String message) {
        showSnackbar(message, "ErrorSnackBar");
    }

    /** Opens support, where the user writes to it. */
    public void sendEmailToSupport() {
        EventBus.getDefault().post(new ShowSupportFragment());
    }
}
