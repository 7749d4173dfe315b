package ag.app.android.Control.Dialog;

/**
 * A confirmation dialog listener in the words confirm and skip; it answers the dialog's
 * onActionConfirmed and onActionSkipped.
 */
public interface ConfirmationDialogListener extends ConfirmationDialog.IConfirmationDialogListener {
    void onConfirmation();

    void onSkip();

    @Override
    default void onActionConfirmed() {
        onConfirmation();
    }

    @Override
    default void onActionSkipped() {
        onSkip();
    }
}
