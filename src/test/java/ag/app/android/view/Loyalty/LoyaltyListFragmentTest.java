package ag.app.android.view.Loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.os.Looper;

import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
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

    @Test
    public void aProgrammeIsPausedReactivatedAndCancelledIntoTheArchive() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        LoyaltyListFragment loyalty = loyaltyTab(main);
        loyalty.binding.rewardsRecyclerView.measure(0, 0);
        loyalty.binding.rewardsRecyclerView.layout(0, 0, 1000, 2000);
        loyalty.binding.rewardsRecyclerView.getChildAt(0).findViewById(R.id.rewards_card_layout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        while (!LoyaltyUniverseActivity.class.getName().equals(opened.getComponent().getClassName())) opened = shadowOf(main).getNextStartedActivity();
        LoyaltyUniverseActivity programme = Robolectric.buildActivity(LoyaltyUniverseActivity.class, opened).setup().get();
        assertEquals("Active", programme.binding.cardStatus.getText().toString());

        programme.binding.pauseButton.binding.agButton.performClick();
        waitFor(() -> "Paused".equals(programme.binding.cardStatus.getText().toString()));
        assertEquals("Paused", onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString());
        programme.binding.reactivateButton.binding.agButton.performClick();
        waitFor(() -> "Active".equals(programme.binding.cardStatus.getText().toString()));
        programme.binding.cancelButton.binding.agButton.performClick();
        waitFor(() -> "Canceled".equals(onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString()));

        LoyaltyListFragment again = loyaltyTab(main);
        waitFor(() -> again.adapter.archivedPrograms.stream().anyMatch(reward -> reward.getProgramName().equals("Harbour Stamps")));

        // and back, as the other tests of this class find it
        programme.binding.reactivateButton.binding.agButton.performClick();
        waitFor(() -> "Active".equals(onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString()));
    }

    private static LoyaltyListFragment loyaltyTab(NavigationDrawerActivity main) {
        main.binding.menuLoyalty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoyaltyListFragment loyalty = (LoyaltyListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        waitFor(() -> loyalty.adapter != null);
        return loyalty;
    }
}
