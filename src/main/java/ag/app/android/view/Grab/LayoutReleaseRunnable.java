package ag.app.android.view.Grab;

import ag.app.android.view.Components.ReservationLayout;

/**
 * Gives back a booking card that opened its hotel page through a shared-element transition. Case 1: once the
 * transition is over, the card takes taps again.
 */
public final class LayoutReleaseRunnable implements Runnable {
    public final ReservationLayout layout;
    public final int kind;

    public LayoutReleaseRunnable(ReservationLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            layout.setEnabled(true);
        }
    }
}
