/*
 * Lists hotels for the Grab flow in a RecyclerView. onCreateView wires a presenter by hand from
 * the application component, then takes one of two paths. When a scroll state and an adapter
 * survive from an earlier hotel click, it restores them without a new request. Otherwise it shows
 * a skeleton and posts a hotel-content request, built from the stored future trip or, failing
 * that, from the stored prediction. The callback classes hand responses to the presenter,
 * showHotels fills or refreshes the adapter, and onHotelClicked saves the scroll state and passes
 * the hotel to the hosting activity.
 */
package ag.app.android.view.Grab.GrabHotelFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookAStayDb;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.BookAStay.Prediction;
import ag.app.android.Model.Hotel.Booking.FutureTrips.FutureTrip;
import ag.app.android.Model.Hotel.Booking.Grab.GrabHotelModel;
import ag.app.android.Model.Hotel.Booking.Grab.HotelInfoRequestModel;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.GrabActivityLayoutBinding;
import ag.app.android.aeroguest.databinding.GrabFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Grab.GrabActivity;
import ag.app.android.view.Grab.GrabActivityView;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class GrabHotelFragment extends BaseFragment implements GrabHotelView {

    public interface IGrabHotelFragment {

    }
    //region declaration
    public IGrabHotelFragment iGrabHotelFragment;
    public GrabFragmentLayoutBinding binding;
    /**
     * Kept on the fragment instance across view recreation, which lets onCreateView reuse it
     * instead of loading again.
     */
    public GrabHotelsAdapter adapter;
    @Inject
    public GrabHotelPresenter presenter;
    @Inject
    public FontProvider fontProvider;

    @Inject
    public BookingsDb bookingsDb;

    @Inject
    public AGLogger logger;
    /**
     * Saved in onHotelClicked. Together with a non-null adapter it selects the restore path in
     * onCreateView.
     */
    public Parcelable listState;
    public RecyclerViewSkeletonScreen skeleton;
    //endregion

    //region Android Lifecycle Methods
    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        binding = GrabFragmentLayoutBinding.inflate(inflater,container);
        DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication)requireActivity().getApplication()).component;
        bookingsDb = component.bookingsDbProvider.get();
        // A new presenter is built on every view creation and its fields are set directly,
        // replacing any injected instance.
        presenter = new GrabHotelPresenter();
        presenter.bookingApi = component.providesBookAStayApiProvider.get();
        presenter.logger = component.providesLoggerProvider.get();
        presenter.context = component.providesContextProvider.get();
        fontProvider = component.fontProvider.get();
        BookAStayDb bookAStayDb = component.bookAStayDbProvider.get();
        logger = component.providesLoggerProvider.get();

        // The layout manager has to be set before the restore path calls getLayoutManager below.
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        presenter.attachView(this);
        binding.searchMyLocationLayout.setVisibility(View.GONE);

        // Both values are set only after results have arrived and a hotel was clicked, so a first
        // visit always takes the loading path.
        if (listState != null && adapter != null) {
            binding.recyclerview.getLayoutManager().onRestoreInstanceState(listState);
            binding.recyclerview.setAdapter(adapter);
            binding.recyclerview.scheduleLayoutAnimation();
            if (iGrabHotelFragment != null) {
                // The cast assumes the object stored in iGrabHotelFragment is the GrabActivity.
                GrabActivity grabActivity = (GrabActivity) iGrabHotelFragment;
                GrabActivityLayoutBinding grabActivityLayoutBinding = grabActivity.binding;
                if (grabActivityLayoutBinding != null) {
                    // The search bar is shown again only if it is gone, so a visible bar is left
                    // as it is.
                    if (grabActivityLayoutBinding.topBarSearchLayout.getVisibility() == View.GONE) {
                        grabActivity.showSearchBar();
                    }
                }
            }
            return binding.getRoot();
        }
        // The skeleton covers the list until showHotels or showError hides it.
        showLoading();
        // A stored future trip wins over a prediction. The trip is looked up by the id under
        // FutureTripKey.
        FutureTrip trip = getArguments() != null ? bookingsDb.getFutureTrip(getArguments().getString("FutureTripKey")) : null;
        if (trip != null) {
            Prediction locationPrediction = trip.getLocationPrediction();
            presenter.bookingApi.postHotelContent(new HotelInfoRequestModel(20, locationPrediction.getPredictionType(), locationPrediction.getPredictionGroupType(), locationPrediction.getId()))
                    .enqueue(new GrabHotelPresenterFutureTripCallback(presenter));
        } else {
            Prediction prediction = null;
            if (getArguments() != null) {
                try {
                    // Predictions are stored under "GRABPREDICTION" followed by the id under
                    // PredictionIdKey. A failed read counts as no prediction.
                    prediction = (Prediction) bookingsDb.db.getData("GRABPREDICTION" + getArguments().getString("PredictionIdKey"), Prediction.class);
                } catch (Exception e) {
                    prediction = null;
                }
            }
            String sessionToken = getArguments() != null ? getArguments().getString("SessionTokenKey") : null;
            // With neither a trip nor a prediction, no request is sent and the skeleton stays up.
            if (prediction != null) {
                presenter.bookingApi.postHotelContent(new HotelInfoRequestModel(prediction.getGeoHashExtended(), prediction.getGeoHash(), 10, sessionToken, prediction.getPredictionType(), prediction.getPredictionGroupType(), prediction.getId()))
                        .enqueue(new GrabHotelPresenterPredictionCallback(presenter));
            }
        }
        return binding.getRoot();
    }
    //endregion

    //region Grab Hotel View methods
    @Override
    public void showHotels(List<GrabHotelModel> hotels) {
        // The metric is logged on every call, for the first load and for refreshes alike.
        logger.withMetricI(new HashMap<String,Integer>(){{put("GrabWasPresentedWithHotels",1);}});
        // On later results the list reference is swapped, and the existing adapter is kept and notified.
        if (adapter != null) {
            adapter.hotels = hotels;
            adapter.notifyDataSetChanged();
        } else {
            adapter = new GrabHotelsAdapter(hotels, fontProvider, this);
            // For the first results, the adapter is attached 550 ms later at the same moment the
            // skeleton is hidden. A second call arriving within that delay takes the branch above,
            // since adapter is already assigned.
            binding.recyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    binding.recyclerview.setAdapter(adapter);
                }
            }, 550);
        }
        // Runs on both branches. On a first load it is scheduled before the delayed adapter is
        // attached.
        binding.recyclerview.scheduleLayoutAnimation();
    }

    @Override
    public void hideLoading() {
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    @Override
    public void showLoading() {
        // Each call binds a new skeleton to the list and replaces the stored reference. On a first
        // load adapter is still null here.
        skeleton = Skeleton.bind(binding.recyclerview)
                .adapter(adapter)
                .load(R.layout.skeleton_hotel_layout)
                .show();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Without this the skeleton would stay over the list after a failed request.
        hideLoading();
    }
    //endregion

    //region Click Listeners
    @Override
    public void onHotelClicked(GrabHotelModel hotel, ImageView imageView) {
        try {
            // Any failure in this block, such as a failed cast or a null activity reaching
            // searchGrabOptions, is caught and only printed.
            GrabActivityView grabActivityView = (GrabActivityView) getActivity();
            if (getActivity() != null) {
                // The scroll position is saved so that the restore path in onCreateView can return
                // to it.
                listState = binding.recyclerview.getLayoutManager().onSaveInstanceState();
            }
            grabActivityView.searchGrabOptions(hotel, imageView);
            GrabActivity grabActivity = (GrabActivity) iGrabHotelFragment;
            grabActivity.binding.searchBarEditText.setEnabled(false);
            // Search field is locked briefly while the hotel is opened
            new Handler().postDelayed(() -> grabActivity.binding.searchBarEditText.setEnabled(true), 1200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
}
