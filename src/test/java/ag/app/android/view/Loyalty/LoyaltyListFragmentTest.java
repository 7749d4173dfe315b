/*
 * Robolectric tests of the loyalty tab and a programme's screen: listing active and archived
 * programmes, pausing, reactivating and cancelling one, and joining one by signing its
 * registration card. Status changes are checked both on the programme screen and in the server's
 * "Rewards" records, keyed by Id. openProgramme and loyaltyTab are shared helpers. Both go through
 * the main screen's loyalty menu and wait until the list fragment has an adapter. The second test
 * ends with RW-harbour Active again, because the first test counts it among the active programmes.
 */
package ag.app.android.view.Loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.os.Looper;
import java.time.Duration;

import ag.app.android.view.Loyalty.MyRewardsUniverse.LoyaltyUniverseActivity;

import android.content.Intent;

import org.junit.Test;
import android.view.View;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment;
import ag.app.android.view.Loyalty.JoinedSuccess.JoinedSuccessFragment;
import ag.app.android.view.Payment.PayFragment.TermsFragment;
import org.robolectric.Robolectric;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature pad draws its stroke
public class LoyaltyListFragmentTest extends StandInTestServer {
    @Test
    public void theLoyaltyTabListsTheGuestsProgrammesAndKeepsCancelledOnesApart() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        // The menu click swaps the fragment, and the looper is idled so fragment_layout holds the
        // loyalty list before it is looked up.
        main.binding.menuLoyalty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoyaltyListFragment loyalty = (LoyaltyListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);

        // The adapter is set only after the programmes load, so its lists are read after this
        // wait.
        waitFor(() -> loyalty.adapter != null);
        // The lists are read by index, so the first active programme must be Harbour Stamps and
        // the first archived one Old Town Club.
        assertEquals("Harbour Stamps", loyalty.adapter.programs.get(0).getProgramName());
        assertEquals("Old Town Club", loyalty.adapter.archivedPrograms.get(0).getProgramName());
        // the programmes' cards are drawn, and after them the archive
        waitFor(() -> loyalty.adapter.programs.size() == 3);
        // an archived programme opens its screen too
        fingerTap(textView(shownRow(loyalty.binding.rewardsRecyclerView, "Archived"), "Old Town Club"));
        // nextStarted gives the intent of the started programme screen, and its "RewardsKey" extra
        // names the archived programme, "RW-old".
        Intent opened = nextStarted(LoyaltyUniverseActivity.class);
        assertEquals("RW-old", opened.getStringExtra("RewardsKey"));
    }

    @Test
    public void aProgrammeIsPausedReactivatedAndCancelledIntoTheArchive() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        LoyaltyUniverseActivity programme = openProgramme(main, "Harbour Stamps");
        assertEquals("Active", programme.binding.cardStatus.getText().toString());

        programme.binding.pauseButton.binding.agButton.performClick();
        waitFor(() -> "Paused".equals(programme.binding.cardStatus.getText().toString()));
        // The server record is read without waiting, once the screen already shows Paused.
        assertEquals("Paused", onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString());
        programme.binding.reactivateButton.binding.agButton.performClick();
        waitFor(() -> "Active".equals(programme.binding.cardStatus.getText().toString()));
        programme.binding.cancelButton.binding.agButton.performClick();
        // Only the server record is awaited here, and its value is spelt "Canceled" with one l.
        waitFor(() -> "Canceled".equals(onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString()));

        // loyaltyTab clicks the menu again and returns the fragment now in fragment_layout; the
        // cancelled programme must appear in its archived list.
        LoyaltyListFragment again = loyaltyTab(main);
        waitFor(() -> again.adapter.archivedPrograms.stream().anyMatch(reward -> reward.getProgramName().equals("Harbour Stamps")));

        // and back, as the other tests of this class find it
        programme.binding.reactivateButton.binding.agButton.performClick();
        waitFor(() -> "Active".equals(onServer("Rewards", "Id", "RW-harbour").get("CardStatus").getAsString()));
    }

    @Test
    public void aProgrammeIsJoinedBySigningItsRegistrationCard() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        LoyaltyUniverseActivity programme = openProgramme(main, "Nyhavn Points");
        // Nyhavn Points starts as Pending, which is why it offers the join button.
        assertEquals("Pending", programme.binding.cardStatus.getText().toString());

        programme.binding.joinButton.binding.agButton.performClick();
        // Joining puts the RegistrationCardFragment into the programme screen's
        // loyalty_framelayout.
        waitFor(() -> programme.getSupportFragmentManager().findFragmentById(R.id.loyalty_framelayout) instanceof RegistrationCardFragment);
        RegistrationCardFragment card = (RegistrationCardFragment) programme.getSupportFragmentManager().findFragmentById(R.id.loyalty_framelayout);
        // Both conditions are needed: the sign button is visible and the programme's registration
        // card has loaded, so the policy and signature steps have data.
        waitFor(() -> card.binding.signRegistrationButton.getVisibility() == View.VISIBLE && card.getProgramRegistrationCard() != null);
        // the programme's privacy policy opens over the card, and "I understand" returns to the card
        fingerTap(card.binding.privacyPolicyField);
        // childStep looks up the policy as a child of the card, which is why the card is still
        // added after the policy closes.
        TermsFragment policy = childStep(card, TermsFragment.class);
        assertEquals("Nyhavn Points keeps your name and stays to count your points, and shares them with no one.", policy.binding.termsAndConditionsText.getText().toString().trim());
        fingerTap(policy.binding.closeButton);
        // Closing the policy removes only that fragment; the card stays added.
        waitFor(() -> !policy.isAdded());
        assertTrue(card.isAdded());
        fingerTap(card.binding.signRegistrationButton);
        SignatureFragment signature = childStep(card, SignatureFragment.class);
        // A drawn stroke on the pad is needed before the card can be signed.
        sign(signature.binding.signaturePad);
        signature.binding.signRegistrationCardButton.binding.agButton.performClick();

        // contains matches a whole log entry, so the method, path and the 204 status must all
        // agree.
        waitFor(() -> server.log().contains("POST /v1/Loyalty/RegistrationCard -> 204"));
        waitFor(() -> {
            // Each poll moves the clock 200 ms, so the condition is checked several times before a
            // second has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the signature screen reports its success a second later
            return programme.getSupportFragmentManager().findFragmentById(R.id.loyalty_framelayout) instanceof JoinedSuccessFragment;
        });
        // The server record and the screen label must both read Active once the welcome is shown.
        assertEquals("Active", onServer("Rewards", "Id", "RW-nyhavn").get("CardStatus").getAsString());
        assertEquals("Active", programme.binding.cardStatus.getText().toString());
        // under the welcome, the programme offers a member's actions
        waitFor(() -> programme.binding.pauseButton.getVisibility() == View.VISIBLE && programme.binding.cancelButton.getVisibility() == View.VISIBLE);
    }

    /**
     * The row is found by the programme's name and its card layout is tapped. The started activity
     * is then built from the captured intent, since Robolectric records the start instead of
     * launching it.
     */
    private static LoyaltyUniverseActivity openProgramme(NavigationDrawerActivity main, String name) {
        LoyaltyListFragment loyalty = loyaltyTab(main);
        fingerTap(shownRow(loyalty.binding.rewardsRecyclerView, name).findViewById(R.id.rewards_card_layout));
        return Robolectric.buildActivity(LoyaltyUniverseActivity.class, nextStarted(LoyaltyUniverseActivity.class)).setup().get();
    }

    private static LoyaltyListFragment loyaltyTab(NavigationDrawerActivity main) {
        // The menu is clicked on every call, so a caller that already left the tab gets the
        // current list fragment back.
        main.binding.menuLoyalty.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoyaltyListFragment loyalty = (LoyaltyListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        waitFor(() -> loyalty.adapter != null);
        return loyalty;
    }
}
