package ag.app.android.view.Components.Hotelbeds.Filters;

import ag.app.android.R;
import ag.app.android.Utils.DateUtils;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * The book-a-stay search's check-in and check-out dates, shown as one line; tapping it lets the screen pick new ones.
 */
public class DateFilter extends LinearLayout {
    public DateFilterListener listener;
    public Date checkInDate;
    public Date checkOutDate;
    public final TextView datesText;

    public DateFilter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        datesText = new TextView(context);
        datesText.setGravity(Gravity.CENTER_VERTICAL);
        datesText.setMinHeight(Utils.convertDpToPixel(48f, context));
        datesText.setTextColor(Utils.getColor(context, R.color.AG_Purple));
        addView(datesText);
    }

    /** Shows the stay's dates, such as "17 Dec - 18 Dec". */
    public void setDate(Date checkInDate, Date checkOutDate) {
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
        if (checkInDate != null && checkOutDate != null) {
            datesText.setText(String.format("%s - %s", DateUtils.formatDate(checkInDate, "dd MMM"), DateUtils.formatDate(checkOutDate, "dd MMM")));
        }
    }

    /** Told when the stay's dates change. */
    public interface DateFilterListener {
        void onCheckInOutDatesChanged(Date checkInDate, Date checkOutDate);
    }
}
