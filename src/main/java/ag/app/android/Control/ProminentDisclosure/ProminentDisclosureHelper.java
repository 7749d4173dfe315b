package ag.app.android.Control.ProminentDisclosure;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Tells the user why a permission is needed before the system asks for it. The screen that asks
 * sets itself as parent (a fragment or an activity); the component sets context and fontProvider.
 */
public class ProminentDisclosureHelper {
    public Context context;
    public FontProvider fontProvider;
    public Object parent;

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows the disclosure text every time; the system request follows when the user continues. The permission is
     * one name, or several for a launcher that asks for several at once.
     */
    public <T> void requestPermission(T permission, String disclosure, ActivityResultLauncher<T> launcher, boolean showRationale) {
        Context parentContext = parent instanceof Fragment ? ((Fragment) parent).getContext() : (Context) parent;
        if (parentContext == null) {
            return;
        }
        ConfirmationDialog.Builder dialog = new ConfirmationDialog.Builder(parentContext, fontProvider);
        dialog.infoText = disclosure;
        dialog.confirmationText = Utils.getString(parentContext, R.string.common_continue);
        dialog.confirmationDialogListener = new ConfirmationDialog.ConfirmationDialogListener() {
            @Override
            public void onActionConfirmed() {
                launcher.launch(permission);
            }
        };
        dialog.show();
    }
}
