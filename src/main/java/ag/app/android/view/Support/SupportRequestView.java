package ag.app.android.view.Support;

import ag.app.android.Model.Support.SupportEnums.SupportChildFragment;

import android.os.Bundle;

/** The support screen (an activity or a sheet) that hosts the ticket screens and opens them in turn. */
public interface SupportRequestView {
    void showChildFragment(SupportChildFragment supportChildFragment, Bundle bundle);

    void refreshComments(String ticketId);
}
