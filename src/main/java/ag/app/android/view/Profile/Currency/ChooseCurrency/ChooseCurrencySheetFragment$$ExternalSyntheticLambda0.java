/*
 * Show listener for the currency sheet's dialog. It keeps the fragment it was made with but acts
 * only on the dialog it is handed.
 */
package ag.app.android.view.Profile.Currency.ChooseCurrency;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Once the currency sheet shows, it opens all the way. */
public final class ChooseCurrencySheetFragment$$ExternalSyntheticLambda0 implements DialogInterface.OnShowListener {
    public final ChooseCurrencySheetFragment f$0;

    public ChooseCurrencySheetFragment$$ExternalSyntheticLambda0(ChooseCurrencySheetFragment fragment) {
        this.f$0 = fragment;
    }

    /**
     * The dialog must be a BottomSheetDialog, or the cast throws ClassCastException.
     */
    @Override
    public final void onShow(DialogInterface dialog) {
        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
