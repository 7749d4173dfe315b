/*
 * Robolectric tests for the receipts screen. Opened from the profile it lists all the guest's
 * receipts; opened from a past stay's hotel page it lists only that booking's receipt, and tapping
 * a row shows that receipt. receiptRows finds the list fragment by type and returns its recycler
 * view.
 */
package ag.app.android.view.Receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.ReceiptFragment.ReceiptFragment;
import ag.app.android.view.Receipts.ReceiptListFragment.ReceiptListFragment;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiptsActivityTest extends StandInTestServer {
    @Test
    public void theProfilesReceiptsListAllTheGuestsReceipts() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        profileTab(main).binding.receiptsSection.performClick();
        ReceiptsActivity receipts = startedBy(main, ReceiptsActivity.class);
        RecyclerView rows = receiptRows(receipts);
        // Two receipts for the guest in all; the booking page below lists one.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theHotelPagesReceiptsListTheBookingsReceiptsAndOpenOne() {
        HotelUniverseActivity hotel = openHotelPage(signInToMainScreen(server), "B-past");
        hotel.binding.seeReceiptItem.binding.topLayout.performClick();
        ReceiptsActivity receipts = startedBy(hotel, ReceiptsActivity.class);
        RecyclerView rows = receiptRows(receipts);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        // Measuring and laying out gives the list its view holders. Without this, position 0 has
        // none and the lookup returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.receipt_item_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment in the manager is the most recently added one, the receipt detail.
        Fragment shown = receipts.getSupportFragmentManager().getFragments().get(receipts.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals(ReceiptFragment.class, shown.getClass());
        // The detail receives the tapped receipt's id as its BillId argument.
        assertEquals("R-past-1", shown.requireArguments().getString("BillId"));
        // the stay's line shows what it cost
        assertTrue(showsText(shown.requireView(), "2 nights"));
        assertTrue(showsText(shown.requireView(), "2450.00"));
    }

    /**
     * Looks the list up by type, so its container does not matter; get throws if no such fragment
     * is present.
     */
    private static RecyclerView receiptRows(ReceiptsActivity receipts) {
        ReceiptListFragment list = (ReceiptListFragment) receipts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReceiptListFragment).findFirst().get();
        return list.binding.receiptRecyclerView;
    }
}
