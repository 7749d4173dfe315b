package ag.app.android.view.Support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Support.ProfileSupport.SupportActivity;
import ag.app.android.view.Support.SupportTicketListFragment.SupportTicketListFragment;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest extends StandInTestServer {
    @Test
    public void theSupportIconOpensTheGuestsTickets() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        main.binding.navBar.getBinding().supportAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), started.getComponent().getClassName());

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, started).setup().get();
        waitFor(() -> support.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof SupportTicketListFragment);
        SupportTicketListFragment tickets = (SupportTicketListFragment) support.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        waitFor(() -> tickets.adapter != null && tickets.adapter.getItemCount() == 1);
    }
}
