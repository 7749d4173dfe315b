package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.Model.Request.Request;
import ag.app.android.mvp.View;
import ag.app.android.view.GenericInterfaces.Loading;

import java.util.List;

/**
 * The list of a booking's requests to the hotel.
 */
public interface RequestListView extends View, Loading {
    void showRequests(List<Request> requests);
}
