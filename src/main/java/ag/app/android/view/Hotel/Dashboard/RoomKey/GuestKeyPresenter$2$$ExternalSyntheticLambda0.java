/*
 * A Runnable whose run does nothing at all when called.
 */
package ag.app.android.view.Hotel.Dashboard.RoomKey;

public final /* synthetic */ class GuestKeyPresenter$2$$ExternalSyntheticLambda0 implements Runnable {

    @Override
    public void run() {
    }
}
