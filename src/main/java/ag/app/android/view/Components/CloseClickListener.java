package ag.app.android.view.Components;

import ag.app.android.view.Components.TopSnackbar.TopSnackbar;

import android.view.View;

/**
 * The close button of a top snackbar: dismisses it, whether it shows or waits in the queue, with
 * the given dismiss event.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final TopSnackbar snackbar;
    private final int event;

    public CloseClickListener(TopSnackbar snackbar, int event) {
        this.snackbar = snackbar;
        this.event = event;
    }

    @Override
    public void onClick(View view) {
        snackbar.dispatchDismiss(event);
    }
}
