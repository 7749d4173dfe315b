/*
 * Shows a list of calendars as rows, each with a tinted color dot, a display name and a check mark
 * that is visible only while the calendar is checked. The list, context, font provider and
 * listener are passed in once through the constructor and kept in final fields. The list is read
 * by index on every bind, so changes to its entries appear only when rows are bound again. Each
 * row's click listener is built from the adapter, the bound calendar and its position.
 */
package ag.app.android.view.Profile.CalendarSettings;

import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.User.Calendar.Calendar;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.aeroguest.databinding.CalendarSettingsItemBinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class CalendarSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FontProvider fontProvider;
    /**
     * The fragment's checkForMarkedCalendars also reads this same list through this public field.
     * A null entry is skipped in onBindViewHolder, so its row keeps whatever it last showed.
     */
    public final List<Calendar> calendars;
    public final Context context;
    public final CalendarSettingsView listener;

    public CalendarSettingsAdapter(List<Calendar> calendars, Context context, FontProvider fontProvider, CalendarSettingsView listener) {
        this.calendars = calendars;
        this.context = context;
        this.fontProvider = fontProvider;
        this.listener = listener;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.calendar_settings_item, parent, false);
        // missingId is moved forward before each lookup, so the exception names the first view
        // that was not found. For example, if colorDot is found but calendar_text is not,
        // missingId already holds R.id.calendar_text.
        int missingId = R.id.calendar_color_dot;
        ImageView colorDot = (ImageView) ViewBindings.findChildViewById(view, R.id.calendar_color_dot);
        if (colorDot != null) {
            missingId = R.id.calendar_text;
            TextView calendarText = (TextView) ViewBindings.findChildViewById(view, R.id.calendar_text);
            if (calendarText != null) {
                missingId = R.id.check_mark;
                ImageView checkMark = (ImageView) ViewBindings.findChildViewById(view, R.id.check_mark);
                if (checkMark != null) {
                    // The root is passed twice: once as the binding root and once as the item's
                    // top view, which is where onBindViewHolder sets the click listener.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    CalendarSettingsItemBinding binding = new CalendarSettingsItemBinding(rootLayout, colorDot, calendarText, checkMark, rootLayout);
                    return new CalendarViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Calendar calendar = this.calendars.get(position);
        if (calendar != null) {
            CalendarViewHolder viewHolder = (CalendarViewHolder) holder;
            // A blank display name clears the text.
            if (!TextUtils.isBlank(calendar.getDisplayName())) {
                viewHolder.calendarText.setText(calendar.getDisplayName());
            } else {
                viewHolder.calendarText.setText("");
            }
            if (calendar.isChecked()) {
                viewHolder.checkMark.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the check mark's space in the layout, so unchecked rows line up
                // with checked ones.
                viewHolder.checkMark.setVisibility(View.INVISIBLE);
            }
            // getColor gives an int color. ColorStateList.valueOf turns it into a single-color
            // tint for the dot image.
            viewHolder.colorDot.setImageTintList(ColorStateList.valueOf(calendar.getColor()));
            // The position is captured when the row is bound and is not re-read when the row is
            // clicked.
            viewHolder.itemTopView.setOnClickListener(new CalendarSettingsAdapter$$ExternalSyntheticLambda0(this, calendar, position));
        }
    }

    public int getItemCount() {
        // A null this.calendars counts as zero rows.
        if (this.calendars != null) {
            return this.calendars.size();
        }
        return 0;
    }

    public final class CalendarViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorDot;
        public TextView calendarText;
        public ImageView checkMark;
        public ConstraintLayout itemTopView;

        public CalendarViewHolder(CalendarSettingsItemBinding binding) {
            super(binding.getRoot());
            this.colorDot = binding.calendarColorDot;
            this.calendarText = binding.calendarText;
            this.checkMark = binding.checkMark;
            this.itemTopView = binding.itemTopView;
            // The font is set once per holder, not on every bind.
            CalendarSettingsAdapter.this.fontProvider.setFont(this.calendarText, "Poppins-Medium");
        }
    }
}
