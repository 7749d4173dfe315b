package ag.app.android.view.Hotel.Dashboard.RoomKey;

import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Error;

/**
 * What the presenters of this screen ask of it.
 */
public interface HotekKeyView extends View, Error {
}
