package ag.app.android.view.UserManagement.LogIn;

import ag.app.android.view.Profile.CalendarSettings.CalendarSettingsContentFragment;

import android.view.View;

import java.util.ArrayList;

/**
 * A confirm click, told apart by its case. Case 2 is the calendar settings' confirm: the calendars, with the
 * user's checks, are stored under "CALENDAR_SETTINGS" and the user id, where the screen reads them back, and the
 * screen closes.
 */
public final class ChangePasswordActivity$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChangePasswordActivity$$ExternalSyntheticLambda0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            CalendarSettingsContentFragment fragment = (CalendarSettingsContentFragment) target;
            String userId = fragment.preferences.getCurrentUser().getUserId();
            fragment.userDb.db.putData("CALENDAR_SETTINGS" + userId, new ArrayList<>(fragment.adapter.calendars));
            fragment.requireActivity().finish();
        }
    }
}
