package ag.app.android.view.Components.TopSnackbar;

import android.view.View;

/**
 * Shared by every clickable snackbar's main layout: the layout takes the tap, so it does not reach
 * the screen under the snackbar. What the tap does is set on the snackbar's view by its caller.
 */
public final class MainClickListener implements View.OnClickListener {
    public static final MainClickListener INSTANCE = new MainClickListener();

    private MainClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
