/*
 * Shows the requests for one booking and keeps them current while the screen is visible.
 * onCreateView injects dependencies, attaches this view to the presenter and sets up
 * swipe-to-refresh, which asks the presenter for fresh requests when online. onResume shows the
 * requests cached in the bookings database, or the presenter's own list if reading them fails,
 * then registers the presenter on the EventBus and updates the OneSignal player; onPause undoes
 * both. Every list the presenter returns goes through updateRequestsList, which builds the adapter
 * once and afterwards swaps its list.
 */
package ag.app.android.view.Requests.RequestListFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.LayoutManagerWrappers.WrapLinearLayoutManager;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.OneSignal.OneSignalManager;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Request.Request;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RequestListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.GenericInterfaces.Loading;
import ag.app.android.view.Requests.RequestsView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RequestListFragment extends BaseFragment implements RequestListView, Loading {
    @Inject
    public RequestListPresenter presenter;
    @Inject
    public FontProvider fontProvider;
    public RequestAdapter adapter;
    @Inject
    public BookingsDb bookingsDb;

    public RequestListFragmentBinding binding;

    @SuppressWarnings("unchecked")
    public ArrayList<Request> getRequests() {
        if (getArguments() != null) {
            String key = getArguments().getString("RequestListKey");
            try {
                return (ArrayList<Request>) bookingsDb.db.getData("REQUESTS" + key, ArrayList.class);
            } catch (Exception e) {
                return null;
            }
        }
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        binding = RequestListFragmentBinding.inflate(inflater,container,false);

        // dagger injection
        ((AeroGuestApplication) getActivity().getApplication()).component.inject(this);

        // attach the view to the presenter
        presenter.attachView(this);

        // set colors for swipe-to-refresh
        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Purple, R.color.colorPrimaryDark);
        // set the listener - when finished swiping the following method will be called automatically
        binding.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps running after a network request starts and is stopped only in
                // updateRequestsList; offline it is stopped right after the error is shown.
                binding.swipeToRefresh.setRefreshing(true);
                if (Connectivity.isConnected(getContext())) {
                    // retrieve all requests
                    presenter.getRequests(getBooking());
                } else {
                    showError(Utils.getString(getContext(), R.string.common_networkNotReachable));
                    binding.swipeToRefresh.setRefreshing(false);
                }
            }
        });

        // set layout manager
        binding.recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaching stops the presenter from calling back into this fragment after it is
        // destroyed.
        super.onDestroy();
        // dereference presenter from view
        presenter.detachView();
    }

    @Override
    public void onPause() {
        // Paired with the register in onResume, so the presenter gets bus events only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        // updatePlayer runs only when a current player is stored; pause passes true as the second
        // flag, resume passes false.
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), true, true);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // show the stored requests, or the presenter's ones if none are stored
        if (getRequests() != null) {
            updateRequestsList(getRequests());
        } else {
            // Creating the list on demand means the adapter never receives null from this path.
            if (presenter.requests == null) {
                presenter.requests = new ArrayList<>();
            }
            updateRequestsList(presenter.requests);
        }
        // attach the booking from the arguments to the presenter
        presenter.booking = getBooking();

        // Registration happens after the list and booking are set, so events that reach the
        // presenter find them in place.
        EventBus.getDefault().register(presenter);
        OneSignalManager oneSignalManager = presenter.oneSignalManager;
        if (oneSignalManager.preferences.getCurrentPlayer() != null) {
            oneSignalManager.updatePlayer(oneSignalManager.preferences.getCurrentPlayer(), false, true);
        }
        super.onResume();
    }

    public void updateRequestsList(List<Request> requests) {
        // if requests adapter object is null create new object, and attach to recycler view
        if (adapter == null) {
            // The adapter is created once and attached to the recycler view; the parent fragment
            // must implement RequestsView or this cast throws. The application context is passed.
            adapter = new RequestAdapter(requests, (RequestsView) getParentFragment(), fontProvider, getActivity().getApplicationContext());
            binding.recyclerView.setAdapter(adapter);
        } else {
            // if has already been set apply new set of requests
            adapter.requests = requests;
            // A full data-set change redraws every row, since the whole list is replaced.
            adapter.notifyDataSetChanged();
        }
        // Every list update ends both indicators: the refresh spinner and the first-load progress
        // bar.
        binding.swipeToRefresh.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // hide the progress bar
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showRequests(List<Request> requests) {
        updateRequestsList(requests);
    }

    /**
     * Returns null when the fragment has no arguments; otherwise looks up the booking stored under
     * the BookingKey argument, which feeds both refreshes and presenter.booking.
     */
    public ReservationModel getBooking() {
        if (getArguments() != null) {
            return bookingsDb.getBooking(getArguments().getString("BookingKey"));
        } else {
            return null;
        }
    }
}
