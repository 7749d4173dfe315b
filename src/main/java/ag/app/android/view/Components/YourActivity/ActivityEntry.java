/*
 * Shows one row of the activity timeline: a ConstraintLayout that inflates activity_entry, binds
 * its two TextViews into an ActivityEntryBinding and sets both to Poppins-Regular through the
 * application's FontProvider. EntryComponent creates it with the one-argument constructor and then
 * fills the texts through getBinding.
 */
package ag.app.android.view.Components.YourActivity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ActivityEntryBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * A single activity entry view.
 */
public class ActivityEntry extends ConstraintLayout {

    @Inject
    public FontProvider fontProvider;

    /**
     * Stays null until init has found both required child views.
     */
    public ActivityEntryBinding binding;

    public ActivityEntry(Context context) {
        super(context);
        init(context);
    }

    public ActivityEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initializes the view.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so v is the layout's own
        // root and the child lookups below search inside it.
        View v = inflater.inflate(R.layout.activity_entry, this, false);
        addView(v);
        // missingId always holds the id being looked up, so the exception names the first absent
        // view; if event_content exists but event_text does not, it names event_text.
        int missingId = R.id.event_content;
        TextView eventContent = (TextView) ViewBindings.findChildViewById(v, R.id.event_content);
        if (eventContent != null) {
            missingId = R.id.event_text;
            TextView eventText = (TextView) ViewBindings.findChildViewById(v, R.id.event_text);
            if (eventText != null) {
                binding = new ActivityEntryBinding(eventContent, eventText);
                // Inside the layout editor the method stops here, before casting the application
                // context, so previews get the binding but no fonts.
                if (isInEditMode()) return;
                fontProvider = ((AeroGuestApplication) context.getApplicationContext()).component.fontProvider.get();

                fontProvider.setFont(binding.eventContent, "Poppins-Regular");
                fontProvider.setFont(binding.eventText, "Poppins-Regular");
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    public ActivityEntryBinding getBinding() {
        return binding;
    }

}
