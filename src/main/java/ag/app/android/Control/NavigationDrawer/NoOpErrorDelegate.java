/*
 * Stateless error delegate whose completion callback ignores every error, shared through INSTANCE
 * wherever a delegate is required.
 */
package ag.app.android.Control.NavigationDrawer;

import com.brivono.fs.trframework.TRError;
import com.brivono.fs.trframework.TRFramework;

public final class NoOpErrorDelegate implements TRFramework.TRErrorDelegate {
    public static final NoOpErrorDelegate INSTANCE = new NoOpErrorDelegate();

    @Override
    public final void onComplete(TRError e) {
    }
}
