/*
 * Robolectric tests of the profile's saved cards: adding, renaming and deleting a card, and a
 * refused card number. Server-side results are read from the server's "Cards" state through
 * cards(), which keeps only user "1001". addCard opens the form from the nav bar, fills it and
 * waits for add.supportedType before pressing done. firstCardRow lays the list out and returns the
 * first row that has an edit link, since header rows come first.
 */
package ag.app.android.view.Profile.CreditCard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Payment.AddCard.AddCardContentFragment;
import ag.app.android.view.Profile.CreditCard.CardList.AllCardsFragment;
import ag.app.android.view.Profile.CreditCard.EditCard.EditCardFragment;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest extends StandInTestServer {
    @Test
    public void aCardIsAddedRenamedAndDeletedFromTheProfile() {
        CardActivity cards = openCards(signInToMainScreen(server));
        AllCardsFragment list = (AllCardsFragment) cards.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The list starts with no card for this guest, so exactly one card exists after the add.
        waitFor(() -> showsText(list.requireView(), "No card saved"));
        // 4111111111111111 passes the check digit: doubling every other digit from the left gives
        // 8 plus seven 2s, and the eight undoubled 1s add 8, so 8 + 14 + 8 = 30, a multiple of 10.
        // The second test's ending 2 gives 31.
        addCard(cards, "4111111111111111", "Ada Lovelace");
        waitFor(() -> cards().size() == 1);
        // Only the last four digits stay readable in the stored masked number.
        assertEquals("**** 1111", cards().get(0).get("MaskedNumber").getAsString());

        // the list shows the card once it reloads; its edit link renames it
        RecyclerView rows = list.binding.creditCardList;
        waitFor(() -> {
            // Each poll moves the clock 2 seconds, so delayed work that reloads the list can run
            // before the text is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return showsText(rows, "1111");
        });
        rows.findViewHolderForAdapterPosition(firstCardRow(rows)).itemView.findViewById(R.id.edit_card_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The edit form is a child of the list fragment, held in all_cards_list_frame_layout.
        EditCardFragment edit = (EditCardFragment) list.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
        edit.binding.descriptionField.getEditText().setText("Travel card");
        edit.binding.saveButton.binding.agButton.performClick();
        // The new description is awaited on the server, because the save click returns before the
        // server records it.
        waitFor(() -> "Travel card".equals(cards().get(0).get("Description").getAsString()));

        // and deletes it, once the app has taken the save's answer (its message shows) and the message no longer lies over the screen
        waitForMessage(rows.getRootView(), "Your changes are saved");
        waitForMessageGone(rows.getRootView(), "Your changes are saved");
        rows.findViewHolderForAdapterPosition(firstCardRow(rows)).itemView.findViewById(R.id.edit_card_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditCardFragment again = (EditCardFragment) list.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
        // fingerTap is used for the delete link, and the confirm dialog it opens is then confirmed
        // through ShadowDialog.
        fingerTap(again.binding.deleteCardText);
        ((AgButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button)).binding.agButton.performClick();
        // cards() is empty both when the Cards array is absent and when it holds no card of user
        // 1001.
        waitFor(() -> cards().isEmpty());
    }

    @Test
    public void aCardNumberThatFailsItsCheckDigitIsRefused() {
        // A second guest signs in by phone number, which is why the server log below names
        // customer 1002.
        CardActivity cards = openCards(signInToMainScreen(server, "+44", "7700900123"));
        addCard(cards, "4111111111111112", "Alan Turing");

        // The log entry is matched by prefix, so only the method, path and status 422 are checked.
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("POST /v2/Customer/1002/PaymentMethods -> 422")));
        waitForMessage(cards.getWindow().getDecorView(), "Check the card details and try again.");
    }

    private static CardActivity openCards(NavigationDrawerActivity main) {
        profileTab(main).binding.paymentMethodsSection.performClick();
        return startedBy(main, CardActivity.class);
    }

    /** The nav bar's add icon opens the card form, which is filled in and saved. */
    private static void addCard(CardActivity cards, String number, String holder) {
        cards.binding.navBar.getBinding().rightAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AllCardsFragment list = (AllCardsFragment) cards.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The card form is a child of the list fragment, in the same frame the edit form uses.
        AddCardContentFragment add = (AddCardContentFragment) list.getChildFragmentManager().findFragmentById(R.id.all_cards_list_frame_layout);
        add.binding.cardNumberField.getEditText().setText(number);
        add.binding.cardholderNameField.getEditText().setText(holder);
        // Expiry and CVC are fixed, so only the card number and the holder vary between tests.
        add.binding.expiryDateField.getEditText().setText("12/29");
        add.binding.cvcField.getEditText().setText("123");
        // The done click waits until add.supportedType is true.
        waitFor(() -> add.supportedType);
        add.binding.doneButton.binding.agButton.performClick();
    }

    /** The position of the first card in the list (rows before it are headers). */
    private static int firstCardRow(RecyclerView rows) {
        // Exact measure specs of 1080 by 2200 are used, so rows get laid out and
        // findViewHolderForAdapterPosition returns their holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2200);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The first row whose item view contains edit_card_text is taken as the first card.
            if (rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.edit_card_text) != null) return i;
        }
        // Reaching the end of the list without a card row fails the test.
        throw new AssertionError("no card in the list");
    }

    /** The signed-in guest's cards as the stand-in server keeps them. */
    private static List<JsonObject> cards() {
        List<JsonObject> cards = new ArrayList<>();
        // A state with no "Cards" key yields an empty list, not an error.
        if (!server.state().has("Cards")) return cards;
        for (JsonElement e : server.state().getAsJsonArray("Cards")) {
            // Only records whose UserId is "1001" are kept, so cards of guest 1002 from the other
            // test are left out.
            if (e.getAsJsonObject().get("UserId").getAsString().equals("1001")) cards.add(e.getAsJsonObject());
        }
        return cards;
    }
}
