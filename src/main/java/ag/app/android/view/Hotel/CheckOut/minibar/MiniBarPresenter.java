package ag.app.android.view.Hotel.CheckOut.minibar;

import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Integration.api.PoSApi;
import ag.app.android.mvp.BasePresenter;
import ag.app.android.view.Components.ReceiptClickListener;

import android.content.Context;

import javax.inject.Inject;

/**
 * The minibar step's presenter. The screen asks for the items and the facility header through its
 * poSApi with the callbacks of this package.
 */
public final class MiniBarPresenter extends BasePresenter<MinibarView> {
    @Inject
    public AGLogger logger;
    @Inject
    public PoSApi poSApi;
    @Inject
    public Context context;

    @Inject
    public MiniBarPresenter() {
    }

    /**
     * The guest is done at the hotel's minibar: with nothing taken the step ends, otherwise the
     * purchase is posted first and the step ends when it is accepted.
     */
    public void facility(String hotelId) {
        if (!isViewAttached()) return;
        MinibarFragment fragment = (MinibarFragment) getView();
        if (fragment.itemsToBeBought.isEmpty()) {
            fragment.continueFlow();
        } else {
            new ReceiptClickListener(fragment, 1).onClick(fragment.binding.button);
        }
    }
}
