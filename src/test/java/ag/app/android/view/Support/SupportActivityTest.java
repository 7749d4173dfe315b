/*
 * Robolectric tests for the support screens reached from the nav bar's support icon. They cover
 * the ticket list, filing a new ticket, a ticket's conversation with live replies, sending text
 * and a camera photo, and refusing an empty message. SupportActivity is built by hand from the
 * intent the main screen started. Its frame layout is polled by type, because the fragment shown
 * changes as the guest moves between list, form and feedback. ticketOn finds the conversation
 * screen whether it is at the top level or inside another fragment.
 */
package ag.app.android.view.Support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import ag.app.android.view.Profile.UploadImageSelectionSheetFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import ag.app.android.view.Support.SupportTicketFragment.SupportTicketFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest extends StandInTestServer {
    @Test
    public void theSupportIconOpensTheGuestsTicketsAndANewOneIsFiled() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        fingerTap(main.binding.navBar.getBinding().supportAction);
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is read and checked, then used below to build the activity, since
        // Robolectric does not launch it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SupportTicketListFragment);
        SupportTicketListFragment tickets = (SupportTicketListFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // One seeded ticket is listed before the new one is filed.
        waitFor(() -> tickets.adapter != null && tickets.adapter.getItemCount() == 1);
        assertTrue(showsText(tickets.requireView(), "The room key did not open the door"));

        // a new ticket: the problem described and the terms accepted
        tickets.binding.sendNewMessage.binding.agButton.performClick();
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof CreateSupportTicketFragment);
        CreateSupportTicketFragment create = (CreateSupportTicketFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        create.binding.supportEditText.setText("The Wi-Fi drops every evening");
        // The terms box is ticked along with the description so that the form can be submitted.
        create.binding.termsCheckbox.setChecked(true);
        fingerTap(create.binding.submitButton);
        // The new ticket is appended after the seeded one, at index 1.
        waitFor(() -> server.state().getAsJsonArray("Tickets").size() == 2);
        assertEquals("The Wi-Fi drops every evening", server.state().getAsJsonArray("Tickets").get(1).getAsJsonObject().get("Description").getAsString());

        // the feedback's OK brings back the list with the new ticket in it, which opens on its description and the support team's answer
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SupportFeedbackFragment);
        // The thank-you message must be gone before the OK button is tapped.
        waitForMessageGone(support.getWindow().getDecorView(), "Thank you, we have received your report");
        fingerTap(((SupportFeedbackFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).binding.button.binding.agButton);
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SupportTicketListFragment);
        SupportTicketListFragment listed = (SupportTicketListFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> listed.adapter != null && listed.adapter.getItemCount() == 2);
        // T-1002 is the id of the new ticket. The reply is posted before the ticket is opened, so
        // it is loaded with the conversation.
        assertEquals(204, post("v1/Support/Ticket/T-1002/Reply", "{\"CommentText\":\"Which room are you in?\"}", null));
        tap(textView(listed.requireView(), "The Wi-Fi drops every evening"));
        // ticketOn is called on each check, because the conversation screen appears only after the
        // tap.
        waitFor(() -> showsText(ticketOn(support).requireView(), "Which room are you in?"));
        assertTrue(showsText(ticketOn(support).requireView(), "The Wi-Fi drops every evening"));
    }

    /** The nav bar's support icon, then the seeded ticket: its conversation screen. */
    private static SupportTicketFragment openTicket(NavigationDrawerActivity main) {
        fingerTap(main.binding.navBar.getBinding().supportAction);
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the activity from the next started intent, which is the one the support icon just
        // started.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SupportTicketListFragment);
        SupportTicketListFragment tickets = (SupportTicketListFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> tickets.adapter != null && tickets.adapter.getItemCount() > 0);
        tap(textView(tickets.requireView(), "The room key did not open the door"));

        // A comments request in the log shows that the ticket's conversation is being loaded.
        waitFor(() -> server.log().stream().anyMatch(line -> line.contains("/Comments")));
        return ticketOn(support);
    }

    @Test
    public void theSupportTeamsReplyArrivesLiveInTheOpenTicket() {
        SupportTicketFragment ticket = openTicket(signInToMainScreen(server));
        waitFor(() -> showsText(ticket.requireView(), "Please try the key again now."));
        // Waits for the web socket's authentication, so the pushed reply can reach the open
        // ticket.
        waitFor(() -> server.log().contains("WS UserWs Authenticate"));

        assertEquals(204, post("v1/Support/Ticket/T-1001/Reply", "{\"CommentText\":\"We have reset your key\"}", null));
        waitFor(() -> showsText(ticket.requireView(), "We have reset your key"));
    }

    @Test
    public void aTicketsConversationOpensAndTakesAMessageButNotAnEmptyOne() {
        SupportTicketFragment ticket = openTicket(signInToMainScreen(server));
        // The hosting activity is kept so the photo sheet can be found by tag later.
        SupportActivity support = (SupportActivity) ticket.requireActivity();
        View screen = ticket.requireView();
        waitFor(() -> showsText(screen, "Please try the key again now."));
        // Log position before the empty send; only lines added after it are searched.
        int sent = server.log().size();
        ticket.binding.sendRequest.getBinding().agImageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(server.log().subList(sent, server.log().size()).stream().anyMatch(line -> line.contains("/Support/Comment")));

        ticket.binding.message.setText("It works now, thank you");
        ticket.binding.sendRequest.getBinding().agImageButton.performClick();
        waitFor(() -> showsText(screen, "It works now, thank you"));
        JsonArray comments = onServer("Tickets", "TicketID", "T-1001").getAsJsonArray("Comments");
        // The last comment on the server's ticket is the one just sent.
        assertEquals("It works now, thank you", comments.get(comments.size() - 1).getAsJsonObject().get("CommentText").getAsString());

        // a photo from the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ticket.binding.imageSelect.getBinding().agImageButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The selection sheet is added to the activity under the tag Fragment.
        UploadImageSelectionSheetFragment sheet = (UploadImageSelectionSheetFragment) support.getSupportFragmentManager().findFragmentByTag("Fragment");
        sheet.binding.uploadFromCamera.binding.agButton.performClick();
        // The camera request is captured and answered with a small bitmap in the "data" extra.
        ShadowActivity.IntentForResult camera = shadowOf(support).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.MAGENTA);
        shadowOf(support).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Waits until the newest comment on the server has an image rather than JSON null.
        waitFor(() -> {
            JsonArray now = onServer("Tickets", "TicketID", "T-1001").getAsJsonArray("Comments");
            return !now.get(now.size() - 1).getAsJsonObject().get("CommentImage").isJsonNull();
        });
    }

    /**
     * Checks each top-level fragment's children before the fragment itself and returns the first
     * conversation screen found. An AssertionError means none is shown.
     */
    private static SupportTicketFragment ticketOn(SupportActivity support) {
        for (Fragment shown : support.getSupportFragmentManager().getFragments()) {
            for (Fragment inner : shown.getChildFragmentManager().getFragments()) {
                if (inner instanceof SupportTicketFragment) return (SupportTicketFragment) inner;
            }
            if (shown instanceof SupportTicketFragment) return (SupportTicketFragment) shown;
        }
        throw new AssertionError("no ticket screen");
    }
}
