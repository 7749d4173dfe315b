package ag.app.android.view.Loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyListFragmentTest extends StandInTestServer {
    @Test
    public void theLoyaltyTabListsTheGuestsProgrammesAndKeepsCancelledOnesApart() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        main.binding.menuLoyalty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoyaltyListFragment loyalty = (LoyaltyListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);

        waitFor(() -> loyalty.adapter != null);
        assertEquals("Harbour Stamps", loyalty.adapter.programs.get(0).getProgramName());
        assertEquals(1, loyalty.adapter.programs.size());
        assertEquals("Old Town Club", loyalty.adapter.archivedPrograms.get(0).getProgramName());
        // the programme's card is drawn
        loyalty.binding.rewardsRecyclerView.measure(0, 0);
        loyalty.binding.rewardsRecyclerView.layout(0, 0, 1000, 2000);
        assertEquals(1, loyalty.binding.rewardsRecyclerView.getChildCount());
    }
}
