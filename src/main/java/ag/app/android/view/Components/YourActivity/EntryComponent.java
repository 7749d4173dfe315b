/*
 * Builds one dated block of the activity timeline: a vertical LinearLayout that inflates
 * your_activity_component, binds its date text, events container and circle and line markers, and
 * lets callers append ActivityEntry rows with addActivity. Each addActivity call sets the block's
 * date from the entry's created date and adds a new row. For Points entries that row shows a bonus
 * text and a signed point amount. The call also tints the markers with the reward program color.
 * The constructor pulls FontProvider and a Context from the application's component, and
 * addActivity uses both, so it relies on the constructor having run outside edit mode.
 */
package ag.app.android.view.Components.YourActivity;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Injection.DaggerIApplicationsComponent$IApplicationsComponentImpl;
import ag.app.android.Model.MyRewards.Entry;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.YourActivityComponentBinding;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * A timeline item showing a date and its activity entries.
 */
public class EntryComponent extends LinearLayout {

    @Inject
    public Context context;

    @Inject
    public FontProvider fontProvider;

    public YourActivityComponentBinding binding;

    public EntryComponent(Context context) {
        // Delegates so both constructors share the same inflation and binding.
        this(context, null);
    }

    public EntryComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.your_activity_component, this, false);
        addView(v);
        // missingId tracks the view being searched for, so the exception names the first absent
        // one in the order circle_line, date, events_layout, progress_circle, top_circle_line.
        int missingId = R.id.circle_line;
        View circleLine = ViewBindings.findChildViewById(v, R.id.circle_line);
        if (circleLine != null) {
            missingId = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(v, R.id.date);
            if (date != null) {
                missingId = R.id.events_layout;
                LinearLayout eventsLayout = (LinearLayout) ViewBindings.findChildViewById(v, R.id.events_layout);
                if (eventsLayout != null) {
                    missingId = R.id.progress_circle;
                    ImageView progressCircle = (ImageView) ViewBindings.findChildViewById(v, R.id.progress_circle);
                    if (progressCircle != null) {
                        missingId = R.id.top_circle_line;
                        View topCircleLine = ViewBindings.findChildViewById(v, R.id.top_circle_line);
                        if (topCircleLine != null) {
                            binding = new YourActivityComponentBinding(circleLine, date, eventsLayout, progressCircle, topCircleLine);
                            // In the layout editor it returns before the application cast, leaving
                            // fontProvider and context unset.
                            if (isInEditMode()) return;
                            DaggerIApplicationsComponent$IApplicationsComponentImpl component = ((AeroGuestApplication) context.getApplicationContext()).component;
                            fontProvider = component.fontProvider.get();
                            this.context = component.providesContextProvider.get();

                            fontProvider.setFont(binding.date, "Poppins-Bold");
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    public final void addActivity(boolean hideDate, boolean hideTopCircleLine, Entry eventEntry, Reward reward) {
        // A blank created date leaves the date text untouched, while each call that has a date
        // overwrites it, so the block shows the last non-blank date passed in. A parse failure is
        // logged and null is handed on to DateUtils.formatDate.
        if (!TextUtils.isBlank(eventEntry.getCreatedDate())) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date;
            try {
                date = format.parse(eventEntry.getCreatedDate());
            } catch (ParseException e) {
                Log.e("DateUtils", "", e);
                date = null;
            }
            binding.date.setText(DateUtils.formatDate(date, "EEE, MMM d, yyyy"));
        }

        // Uses the one-argument constructor, which runs ActivityEntry's init, so getBinding below
        // returns a filled binding.
        ActivityEntry entry = new ActivityEntry(context);
        binding.eventsLayout.addView(entry);

        // With no reward type the amount view is removed from the layout, and eventText is not
        // given any text here.
        if (TextUtils.isBlank(eventEntry.getRewardType())) {
            entry.getBinding().eventContent.setVisibility(GONE);
        } else {
            // Only Points is handled; any other reward type leaves both texts of the new row
            // unset.
            switch (Entry.RewardType.valueOf(eventEntry.getRewardType())) {
                case Points:
                    String program = reward.getProgramName();

                    String text;
                    // valueOf throws IllegalArgumentException for a bonus name not in
                    // Entry.BonusPoint, and the catch then falls back to the entry's own text, the
                    // same as the default case.
                    try {
                        if (TextUtils.isBlank(eventEntry.getBonusPoint())) {
                            // Entries without a bonus type show no text
                            text = "";
                        } else {
                            switch (Entry.BonusPoint.valueOf(eventEntry.getBonusPoint())) {
                                case Welcome:
                                    // Welcome, Refer and Share insert the program name into their
                                    // strings; the other labelled cases take no argument.
                                    text = Utils.getString(getContext(), R.string.loyalty_welcome_title, program);
                                    break;
                                case Refer:
                                    text = Utils.getString(getContext(), R.string.loyalty_refer_title, program);
                                    break;
                                case Share:
                                    text = Utils.getString(getContext(), R.string.loyalty_share_title, program);
                                    break;
                                case Cancel:
                                    text = Utils.getString(getContext(), R.string.loyalty_cancel_title);
                                    break;
                                case Pause:
                                    text = Utils.getString(getContext(), R.string.loyalty_pause_title);
                                    break;
                                case CheckInRoom:
                                    text = Utils.getString(getContext(), R.string.loyalty_checkInRoom_title);
                                    break;
                                case AdditionalBillItems:
                                    text = Utils.getString(getContext(), R.string.loyalty_additionalBillItems_title);
                                    break;
                                default:
                                    text = eventEntry.getText();
                                    break;
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        text = eventEntry.getText();
                    }
                    entry.getBinding().eventText.setText(text);

                    // The label carries the sign, so -50 shows as the minus label,
                    // a space, then 50.
                    if (eventEntry.getPointAmount() < 0) {
                        entry.getBinding().eventContent.setText(String.format("%s %s", context.getString(R.string.common_minus), Math.abs(eventEntry.getPointAmount())));
                    } else {
                        entry.getBinding().eventContent.setText(String.format("%s %s", context.getString(R.string.common_plus), eventEntry.getPointAmount()));
                    }
                    break;
            }
        }
        // Font and colors are applied after the texts, to the whole new row.
        fontProvider.setPoppinsRegular(entry);
        entry.getBinding().eventText.setTextColor(Utils.getColor(context, R.color.AG_Black));

        entry.getBinding().eventContent.setTextColor(Utils.getColor(context, R.color.AG_Black));

        // A null program color leaves the default tint on all three markers.
        String color = reward.getProgramRewardColor();
        if (color != null) {
            binding.circleLine.setBackgroundColor(Color.parseColor(color));
            binding.topCircleLine.setBackgroundColor(Color.parseColor(color));
            binding.progressCircle.setColorFilter(Color.parseColor(color));
        }
        // hideDate hides circleLine and hideTopCircleLine hides topCircleLine; the flags only ever
        // hide, so a view hidden by an earlier call stays hidden.
        if (hideDate) {
            binding.circleLine.setVisibility(GONE);
        }
        if (hideTopCircleLine) {
            binding.topCircleLine.setVisibility(GONE);
        }
    }
}
