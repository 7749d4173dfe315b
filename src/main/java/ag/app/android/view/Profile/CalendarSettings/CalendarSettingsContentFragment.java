/*
 * Builds the calendar settings screen: it binds the layout, takes fonts, preferences and the user
 * database from the application component, and fills a list of calendars. The list is first read
 * from the user database under a key built from the current user's id. When that read throws or
 * gives an empty list, the device calendars are queried through CalendarContract instead. The
 * confirm button is enabled only while at least one listed calendar is checked. The
 * CalendarSettingsContext argument decides whether a filler view is shown.
 */
package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Control.Preferences;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.User.Calendar.Calendar;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.CalendarSettingsContentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.UserManagement.LogIn.ChangePasswordActivity$$ExternalSyntheticLambda0;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing CalendarSettingsView lets the fragment pass itself to the adapter as the row
 * listener.
 */
public class CalendarSettingsContentFragment extends BaseFragment implements CalendarSettingsView {
    public CalendarSettingsAdapter adapter;
    public CalendarSettingsContentLayoutBinding binding;
    @Inject
    public FontProvider fontProvider;
    @Inject
    public Preferences preferences;
    @Inject
    public UserDb userDb;

    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_settings_content_layout, viewGroup, false);
        CalendarSettingsContentLayoutBinding contentBinding = null;
        // The same missingId pattern as the adapter applies here. middle_layout is only checked
        // for presence; it is not stored in the binding.
        int missingId = R.id.calendars_recyclerview;
        RecyclerView calendarsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.calendars_recyclerview);
        if (calendarsRecyclerview != null) {
            missingId = R.id.confirm_button;
            AgButton confirmButton = (AgButton) ViewBindings.findChildViewById(view, R.id.confirm_button);
            if (confirmButton != null) {
                missingId = R.id.description_text;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.description_text);
                if (descriptionText != null) {
                    missingId = R.id.enable_future_trips_switch;
                    SwitchCompat enableFutureTripsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.enable_future_trips_switch);
                    if (enableFutureTripsSwitch != null) {
                        missingId = R.id.enable_future_trips_text;
                        TextView enableFutureTripsText = (TextView) ViewBindings.findChildViewById(view, R.id.enable_future_trips_text);
                        if (enableFutureTripsText != null) {
                            missingId = R.id.filler_view;
                            View fillerView = ViewBindings.findChildViewById(view, R.id.filler_view);
                            if (fillerView != null) {
                                missingId = R.id.future_trips_title;
                                TextView futureTripsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.future_trips_title);
                                if (futureTripsTitle != null) {
                                    missingId = R.id.middle_layout;
                                    if (ViewBindings.findChildViewById(view, R.id.middle_layout) != null) {
                                        contentBinding = new CalendarSettingsContentLayoutBinding((ConstraintLayout) view, calendarsRecyclerview,
                                                confirmButton, descriptionText, enableFutureTripsSwitch, enableFutureTripsText, fillerView, futureTripsTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (contentBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = contentBinding;
        // requireActivity needs the fragment to be attached, and the application must be an
        // AeroGuestApplication for this cast to work.
        DaggerIApplicationsComponent$IApplicationsComponentImpl agComponent = ((AeroGuestApplication) requireActivity().getApplication()).component;
        this.fontProvider = agComponent.fontProvider.get();
        this.preferences = agComponent.preferences();
        this.userDb = agComponent.userDbProvider.get();
        this.fontProvider.setFont(this.binding.futureTripsTitle, "Poppins-Bold");
        this.fontProvider.setFont(this.binding.descriptionText, "Poppins-Regular");
        this.fontProvider.setFont(this.binding.enableFutureTripsText, "Poppins-Regular");
        this.binding.calendarsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The storage key joins "CALENDAR_SETTINGS" with the user id, so a user id of "42" reads
        // "CALENDAR_SETTINGS42".
        String userId = this.preferences.getCurrentUser().getUserId();
        List<Calendar> calendarList;
        try {
            calendarList = (List<Calendar>) this.userDb.db.getData("CALENDAR_SETTINGS" + userId, ArrayList.class);
        } catch (Exception e) {
            calendarList = new ArrayList<>();
        }
        if (Utils.isCollectionEmpty(calendarList)) {
            List<Calendar> calendarList2 = new ArrayList<>();
            try {
                // The column order in the projection matches the getters: index 0 is the calendar
                // id (stored as a string), index 1 the display name and index 2 the color int. A
                // null selection and sort order return every calendar in the provider's default
                // order.
                Cursor cur = getContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[]{"_id", "calendar_displayName", "calendar_color"}, null, null, null);
                while (cur.moveToNext()) {
                    calendarList2.add(new Calendar(Long.toString(cur.getLong(0)), cur.getString(1), cur.getInt(2)));
                }
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rows read before a failure are kept, so the list may be partial or empty.
            calendarList = calendarList2;
        }
        this.adapter = new CalendarSettingsAdapter(calendarList, getContext(), this.fontProvider, this);
        this.binding.calendarsRecyclerview.setAdapter(this.adapter);
        // This call must come after the adapter is assigned, because it reads adapter.calendars.
        checkForMarkedCalendars();
        String settingsContext = null;
        if (getArguments() != null) {
            settingsContext = getArguments().getString("CalendarSettingsContext");
        }
        switch (CalendarSettingsContext.valueOf(settingsContext)) {
            // Sheet shows the filler view. Regular uses GONE, so the filler takes no space.
            case Sheet:
                this.binding.fillerView.setVisibility(View.VISIBLE);
                break;
            case Regular:
                this.binding.fillerView.setVisibility(View.GONE);
                break;
        }
        this.binding.confirmButton.setOnClickListener(new ChangePasswordActivity$$ExternalSyntheticLambda0(this, 2));
        return this.binding.getRoot();
    }

    /**
     * Walks the adapter's list and stops at the first checked calendar, enabling the button. If it
     * reaches the end without a match, including on an empty list, it disables the button. For
     * example, [unchecked, checked, unchecked] enables the button at the second entry.
     */
    public final void checkForMarkedCalendars() {
        Iterator<Calendar> it = this.adapter.calendars.iterator();
        while (true) {
            if (it.hasNext()) {
                if (it.next().isChecked()) {
                    this.binding.confirmButton.setEnabled(true);
                    break;
                }
            } else {
                this.binding.confirmButton.setEnabled(false);
                break;
            }
        }
    }

    /**
     * Constants are looked up by exact, case-sensitive name from the "CalendarSettingsContext"
     * argument, so that string must be "Sheet" or "Regular".
     */
    public enum CalendarSettingsContext {
        Sheet,
        Regular;

        private CalendarSettingsContext() {
        }
    }
}
