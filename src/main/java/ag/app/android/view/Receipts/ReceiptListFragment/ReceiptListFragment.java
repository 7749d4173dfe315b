/*
 * Shows receipts either for one booking, when the arguments carry a "BookingIdKey" string, or for
 * the current user. Each list is taken first from the PaymentDb cache and then from the payment
 * API, and a non-empty API result is written back to the cache. The fragment calls the presenter's
 * collaborators (paymentApi, paymentDb, preferences) directly and keeps the fetched list in
 * presenter.receipts, which the search and clear-search handlers read. Search is debounced: each
 * edit cancels the pending Timer task and schedules a new one 500 ms later, which filters on the
 * UI thread. ReceiptsAdapter is created on the first non-empty showReceipts call, and later lists
 * replace its data.
 */
package ag.app.android.view.Receipts.ReceiptListFragment;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Database.PaymentDb;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Payment.Receipt;
import ag.app.android.Model.Payment.ReceiptsWrapper;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.ReceiptListFragmentBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Receipts.ReceiptsView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.adyen.checkout.await.Connectivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Implements ReceiptsListView so that presenter calls through getView() and adapter row clicks
 * land in the show methods below.
 */
public class ReceiptListFragment extends BaseFragment implements ReceiptsListView {
    /**
     * Null until the application component injects this fragment inside onCreateView.
     */
    @Inject public ReceiptsListPresenter presenter;
    @Inject public FontProvider fontProvider;

    @Inject public BookingsDb bookingsDb;
    /**
     * Stays null until showReceipts receives a non-empty list.
     */
    public ReceiptsAdapter receiptsAdapter;
    public ReceiptListFragmentBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding =
                ReceiptListFragmentBinding.inflate(inflater, container, false);

        ((AeroGuestApplication) getActivity().getApplication()).component.inject(
                this);

        // Attached after injection so that presenter is non-null; the isViewAttached checks in the
        // callbacks depend on this and on detachView in onDestroy.
        presenter.attachView(this);

        binding.receiptRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fontProvider.setPoppinsRegular(binding.noReceiptsText);
        // Hidden until showReceipts makes it visible.
        binding.receiptRecyclerView.setVisibility(View.GONE);

        // show loader at first
        showLoading();

        // The mode is chosen by this argument; with no arguments at all, the user-wide branch
        // runs.
        if ((getArguments() != null ? getArguments().getString("BookingIdKey") : null) != null) {
            // If no booking is found, nothing is fetched and the loader shown above stays visible.
            presenter.booking = bookingsDb.getBooking(getArguments() != null ? getArguments()
                                                                                  .getString("BookingIdKey")
                                                                           : null);
            ReservationModel booking = presenter.booking;
            if (presenter.isViewAttached() && booking != null) {
                // show cached receipts of the booking first, if any
                PaymentDb paymentDb = presenter.paymentDb;
                List<Receipt> cachedReceipts = null;
                // Any failure here (no entry, wrong type, null data) leaves cachedReceipts null
                // and falls through to the loading state.
                try {
                    cachedReceipts = ((ReceiptsWrapper) paymentDb.db.getData(booking.getId(),
                            ReceiptsWrapper.class)).getReceipts();
                } catch (Exception e) {
                    // nothing cached for this booking
                }
                // Cached receipts appear at once; showReceipts also hides the loader, and the API
                // result then replaces them.
                if (!Utils.isCollectionEmpty(cachedReceipts)) {
                    presenter.getView().showReceipts(cachedReceipts);
                } else {
                    presenter.getView().showLoading();
                }
                // Captured so the callback can use the same id as the cache key.
                final String bookingId = booking.getId();
                presenter.paymentApi.getReceiptsForBooking(bookingId).enqueue(new ApiCallback<List<Receipt>>() {
                    @Override
                    public final void onCustomServerError(ServerErrorResponse response) {
                        // The response arrives asynchronously and may come after onDestroy has
                        // detached the view.
                        if (!presenter.isViewAttached()) {
                            return;
                        }
                        presenter.getView().showError(response.getDescription());
                    }

                    @Override
                    public final void onError(ApiError e) {
                        Log.e(presenter.TAG, "", e);
                        if (!presenter.isViewAttached()) {
                            return;
                        }
                        // Separates a missing connection from other failures so that the user sees
                        // the matching message.
                        if (!Connectivity.isConnected(presenter.context)) {
                            presenter.getView().showError(Utils.getString(presenter.context,
                                    R.string.common_networkNotReachable));
                        } else {
                            presenter.getView().showError(Utils.getString(presenter.context,
                                    R.string.receipts_error));
                        }
                    }

                    @Override
                    public final void onSuccess(List<Receipt> receipts) {
                        if (presenter.isViewAttached()) {
                            if (!Utils.isCollectionEmpty(receipts)) {
                                // Updated only for a non-empty result, so an empty response shows
                                // the empty state but keeps the earlier list available to search.
                                presenter.receipts = receipts;
                                presenter.getView().showReceipts(receipts);
                                // By this point, Collections.reverse inside showReceipts has
                                // already reordered this list in place.
                                presenter.paymentDb.db.putData(bookingId, new ReceiptsWrapper(receipts));
                            } else {
                                presenter.getView().noReceipts();
                            }
                            presenter.getView().hideLoading();
                        }
                    }
                });
            }
        } else {
            // If no user is stored, nothing is requested and the loader stays visible.
            User currentUser = presenter.preferences.getCurrentUser();
            if (currentUser != null) {
                // show cached receipts of the user first, if any
                if (presenter.isViewAttached()
                        && !Utils.isCollectionEmpty(presenter.paymentDb.getAllReceipts(presenter.preferences
                                                                                            .getCurrentUser()
                                                                                            .getUserId()))) {
                    presenter.getView().showReceipts(presenter.paymentDb.getAllReceipts(currentUser.getUserId()));
                }
                presenter.paymentApi.getReceiptsByUserId(currentUser.getUserId())
                        .enqueue(new ApiCallback<List<Receipt>>() {
                            @Override
                            public final void onCustomServerError(ServerErrorResponse response) {
                                if (!presenter.isViewAttached()) {
                                    return;
                                }
                                presenter.getView().showError(response.getDescription());
                            }

                            @Override
                            public final void onError(ApiError e) {
                                if (!presenter.isViewAttached()) {
                                    return;
                                }
                                if (!Connectivity.isConnected(presenter.context)) {
                                    presenter.getView().showError(Utils.getString(presenter.context,
                                            R.string.common_networkNotReachable));
                                } else {
                                    presenter.getView().showError(Utils.getString(presenter.context,
                                            R.string.receipts_error));
                                }
                            }

                            @Override
                            public final void onSuccess(List<Receipt> receipts) {
                                // No explicit hideLoading is needed here, because both
                                // showReceipts and noReceipts hide the progress bar.
                                if (presenter.isViewAttached()) {
                                    if (!Utils.isCollectionEmpty(receipts)) {
                                        presenter.receipts = receipts;
                                        String userId = presenter.preferences.getCurrentUser().getUserId();
                                        // The key is the user id with a suffix; for example, user
                                        // id "42" gives "42AllReceipts".
                                        presenter.paymentDb.db.putData(userId + "AllReceipts",
                                                new ReceiptsWrapper(receipts));
                                        presenter.getView().showReceipts(receipts);
                                    } else {
                                        presenter.getView().noReceipts();
                                    }
                                }
                            }
                        });
            }
        }
        // text field with an added text change listener.
        binding.searchBarEditText.addTextChangedListener(new TextWatcher() {
            // Replaced on every edit, because a cancelled Timer cannot schedule again.
            private Timer timer = new Timer();
            // Delay in milliseconds between the last keystroke and the search.
            private final long DELAY = 500;       // on character entry delay search

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Cancelling drops the pending search. Typing three characters 200 ms apart runs a
                // single search, 500 ms after the last one.
                timer.cancel();
                timer = new Timer();
                // The Editable object is passed, so the task reads the text as it stands when it
                // runs.
                timer.schedule(new ReceiptSearchTask(ReceiptListFragment.this.binding.searchBarEditText.getText()), DELAY);
            }
        });

        // Setting empty text also fires afterTextChanged. The debounced search then matches every
        // receipt, because any string contains "".
        binding.clearSearchBtn.setOnClickListener(v -> {
            binding.searchBarEditText.setText("");
            binding.noReceiptsLayout.setVisibility(View.GONE);
            // Restores the full fetched list without waiting for the search.
            receiptsAdapter.setReceipts(presenter.receipts);
        });

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this call isViewAttached is false, so pending API callbacks return without
        // touching the views.
        presenter.detachView();
    }

    @Override
    public final void showDetailedReceiptInfo(final Receipt receipt) {
        if (receipt != null) {
            ReceiptsView activity = (ReceiptsView) getActivity();
            if (activity != null) {
                activity.showDetailedReceiptInfo(receipt);
            }
        }
    }

    @Override
    public final void showError(String message) {
        // Hides the loader as well, since an error ends the request.
        super.showError(message);
        hideLoading();
    }

    @Override
    public final void showReceipts(List<Receipt> receipts) {
        hideLoading();

        // An empty or null list only hides the loader; the empty-state layout is handled by
        // noReceipts.
        if (Utils.isCollectionEmpty(receipts)) {
            return;
        } else {
            // Reverses the order from sortReceiptsByDateTimeDescending in place. Sorting by date
            // keeps rows with equal dates next to each other, and the adapter's date headers rely
            // on that.
            presenter.sortReceiptsByDateTimeDescending(receipts);
            Collections.reverse(receipts);
        }

        binding.topBarSearchLayout.setVisibility(View.VISIBLE);

        // In booking mode, each receipt with a context and an invoice image shows the hotel's name
        // and image instead.
        if (presenter.booking != null) {
            for (Receipt receipt : receipts) {
                if (receipt !=  null && receipt.getContext() != null && receipt.getInvoiceImage() != null) {
                    receipt.setReceiverName(presenter.booking.getHotelName());
                    receipt.setInvoiceImage(presenter.booking.getHotelImageUrl());
                }
            }
        }
        binding.receiptRecyclerView.setVisibility(View.VISIBLE);
        // The first call creates and attaches the adapter; later calls swap its list, which
        // triggers a full refresh.
        if (receiptsAdapter == null) {
            receiptsAdapter = new ReceiptsAdapter(this, fontProvider, receipts);
            binding.receiptRecyclerView.setAdapter(receiptsAdapter);
        } else {
            receiptsAdapter.setReceipts(receipts);
        }
    }

    @Override
    public final void noReceipts() {
        hideLoading();
        // Fonts are applied each time the empty state is shown.
        fontProvider.setFont(binding.noReceiptsText, "Poppins-Regular");
        fontProvider.setFont(binding.noReceiptsTitle, "Poppins-Bold");
        binding.receiptRecyclerView.setVisibility(View.GONE);
        binding.noReceiptsLayout.setVisibility(View.VISIBLE);
        // The search bar is hidden when there is nothing to search; showReceipts makes it visible
        // again.
        binding.topBarSearchLayout.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the Timer's background thread and moves the filtering onto the UI thread.
     */
    private class ReceiptSearchTask extends TimerTask {
        private final CharSequence query;

        private ReceiptSearchTask(final CharSequence query) {
            this.query = query;
        }

        @Override
        public void run() {
            android.app.Activity activity = getActivity();
            // A fragment that is no longer attached returns a null activity, and the search is
            // then dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(
                    () -> {
                        // Read into a local once; if no adapter exists yet, there is nothing to
                        // filter.
                        ReceiptsAdapter adapter = receiptsAdapter;
                        if (adapter != null) {
                            // filter receipts by receiver name or date
                            String input = query.toString();
                            List<Receipt> filteredReceipts = new ArrayList<>();
                            // With no fetched receipts, filteredReceipts stays empty and the list
                            // shows zero rows.
                            if (!Utils.isCollectionEmpty(presenter.receipts)) {
                                for (Receipt receipt : presenter.receipts) {
                                    // Case-insensitive substring match; for example, "harb"
                                    // becomes "HARB", which is contained in "HARBOUR HOTEL".
                                    if (receipt.getReceiverName() != null
                                            && receipt.getReceiverName().toUpperCase().contains(input.toUpperCase())) {
                                        filteredReceipts.add(receipt);
                                        // Skips the date check so a receipt matching both ways is
                                        // added only once.
                                        continue;
                                    }
                                    // Matches against the "dd-MM-yyyy" form, so a query of digits
                                    // and dashes finds dates; upper-casing leaves digits
                                    // unchanged.
                                    if (DateUtils.formatDate(receipt.getDate(), "dd-MM-yyyy")
                                                 .contains(input.toUpperCase())) {
                                        filteredReceipts.add(receipt);
                                    }
                                }
                                // Uses the same ordering as showReceipts, so the date headers
                                // still group correctly.
                                presenter.sortReceiptsByDateTimeDescending(filteredReceipts);
                                Collections.reverse(filteredReceipts);
                            }
                            // repopulate adapter with the filtered receipts
                            adapter.setReceipts(filteredReceipts);
                        }
                    }
            );
        }
    }
}
