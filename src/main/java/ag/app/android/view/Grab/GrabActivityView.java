package ag.app.android.view.Grab;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen ask of it.
 */
public interface GrabActivityView extends View, Error {
}
