/*
 * Hides the soft keyboard when run, by passing the stored view's window token to the stored input
 * method manager with no flags; it lets the call be posted for later.
 */
package ag.app.android.Utils;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class HideKeyboardRunnable implements Runnable {

	private final InputMethodManager inputMethodManager;
	private final View focusedView;

	public HideKeyboardRunnable(InputMethodManager inputMethodManager, View focusedView) {
		this.inputMethodManager = inputMethodManager;
		this.focusedView = focusedView;
	}

	@Override
	public void run() {
		inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	}
}
