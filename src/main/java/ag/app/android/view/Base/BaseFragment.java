/*
 * Gives fragments success, error, snackbar, support-information and blur calls by forwarding each
 * one to the host activity, cast to BaseActivityView. Success and error messages become snackbars
 * tagged "SuccessSnackBar" or "ErrorSnackBar". Each forwarding call catches any exception and only
 * prints its stack trace, so a detached fragment or a host of another type never surfaces a
 * failure to the caller.
 */
package ag.app.android.view.Base;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Success;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public class BaseFragment extends Fragment implements BaseView, View, Success,
        ag.app.android.view.GenericInterfaces.Error {

    @Override
    public void showSuccess(String message) {
        // The type string goes to the host activity's showSnackbar with the message; showError
        // below passes "ErrorSnackBar" the same way.
        showSnackbar(message, "SuccessSnackBar");
    }

    /** Shows a short message over the screen; its type and font are the caller's choice of look. */
    public void displayMessage(android.view.View view, String message, int type, int duration, android.graphics.Typeface font) {
        // The Toast needs a context, so nothing is shown once the fragment is detached.
        if (getContext() != null) {
            android.widget.Toast.makeText(getContext(), message, duration).show();
        }
    }

    /** Back, as the host activity goes back. */
    public void onBackPressed() {
        // Does nothing when detached, since getActivity() then returns null.
        if (getActivity() != null) getActivity().onBackPressed();
    }

    @Override
    public void showError(String message) {
        showSnackbar(message, "ErrorSnackBar");
    }

    @Override
    public void addAdditionalSupportInformation(String key, String value) {
        // A host that is not a BaseActivityView throws ClassCastException here, and a detached
        // fragment throws NullPointerException; both are caught below, so the key and value are
        // simply dropped.
        try {
            ((BaseActivityView) getActivity()).addAdditionalSupportInformation(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSubSupportFeatureContext(String feature) {
        // Same forwarding and catch as the other methods: a failure only prints a stack trace.
        try {
            ((BaseActivityView) getActivity()).setSubSupportFeatureContext(feature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSupportFeatureContext(String feature) {
        try {
            ((BaseActivityView) getActivity()).setSupportFeatureContext(feature);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAdditionalSupportInformation(HashMap<String, String> map) {
        try {
            ((BaseActivityView) getActivity()).addAdditionalSupportInformation(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSnackbar(String message, String messageType) {
        // Both snackbar overloads reach the host activity the same way, so no snackbar appears
        // while the fragment is detached.
        try {
            ((BaseActivityView) getActivity()).showSnackbar(message, messageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSnackbar(String message, int duration, int filledColor, int outlineColor, boolean isDismissAnimationEnabled) {
        try {
            ((BaseActivityView) getActivity()).showSnackbar(message, duration, filledColor, outlineColor, isDismissAnimationEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers a view with the host activity's blur list; emptyListOfViewsToBlur clears that list
     * the same way.
     */
    public void addViewsToBlur(android.view.View view) {
        try {
            ((BaseActivityView) getActivity()).addViewsToBlur(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void emptyListOfViewsToBlur() {
        try {
            ((BaseActivityView) getActivity()).emptyListOfViewsToBlur();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
