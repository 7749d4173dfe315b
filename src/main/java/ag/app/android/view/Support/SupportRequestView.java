package ag.app.android.view.Support;

import ag.app.android.Model.Support.SupportEnums.SupportChildFragment;
import ag.app.android.view.GenericInterfaces.Loading;

import android.os.Bundle;

/** The support screen (an activity or a sheet) that hosts the ticket screens and opens them in turn. */
public interface SupportRequestView extends Loading {
    void showChildFragment(SupportChildFragment supportChildFragment);

    void showChildFragment(SupportChildFragment supportChildFragment, Bundle bundle);

    void refreshComments(String ticketId);

    /** Back from a ticket to the list of tickets. */
    void goBack();

    /** A new ticket has been sent. */
    void ticketCreatedCallback();
}
