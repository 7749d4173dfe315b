/*
 * Shows a pair of start and end blocks, each with a label, a date and a time, for either a hotel
 * booking or a locker rental. The constructor inflates the layout as a child of this view, checks
 * that each expected child exists and wraps the six text views in a binding. Outside the layout
 * editor it then fills the labels with the booking wording. Callers pick labels with
 * setBookingState or setRentState and fill the values with setupBooking or setupLocker; both setup
 * methods hide any view whose value is null.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelCheckInOutViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class CheckInOutText extends LinearLayout {

    /**
     * Assigned only in the constructor, once all child lookups succeed. It holds just the six
     * TextViews; the arrival, arrow and departure views are checked for presence but not kept.
     */
    public HotelCheckInOutViewBinding binding;

    public CheckInOutText(Context context) {
        this(context, null);
    }

    public CheckInOutText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes the
        // single child of this LinearLayout.
        View view = inflater.inflate(R.layout.hotel_check_in_out_view, this, false);
        addView(view);

        // Every child view of the layout must be present; otherwise the missing id is reported
        int missingId = R.id.arrival_layout;
        // missingId is moved to the next id before each lookup, so when a lookup returns null the
        // exception below names exactly that view. For example, a layout lacking check_in_time
        // fails with missingId equal to R.id.check_in_time.
        if (ViewBindings.findChildViewById(view, R.id.arrival_layout) != null) {
            missingId = R.id.booking_info_layout_arrow;
            if (ViewBindings.findChildViewById(view, R.id.booking_info_layout_arrow) != null) {
                missingId = R.id.check_in_date;
                TextView checkInDate = (TextView) ViewBindings.findChildViewById(view, R.id.check_in_date);
                if (checkInDate != null) {
                    missingId = R.id.check_in_label;
                    TextView checkInLabel = (TextView) ViewBindings.findChildViewById(view, R.id.check_in_label);
                    if (checkInLabel != null) {
                        missingId = R.id.check_in_time;
                        TextView checkInTime = (TextView) ViewBindings.findChildViewById(view, R.id.check_in_time);
                        if (checkInTime != null) {
                            missingId = R.id.check_out_date;
                            TextView checkOutDate = (TextView) ViewBindings.findChildViewById(view, R.id.check_out_date);
                            if (checkOutDate != null) {
                                missingId = R.id.check_out_label;
                                TextView checkOutLabel = (TextView) ViewBindings.findChildViewById(view, R.id.check_out_label);
                                if (checkOutLabel != null) {
                                    missingId = R.id.check_out_time;
                                    TextView checkOutTime = (TextView) ViewBindings.findChildViewById(view, R.id.check_out_time);
                                    if (checkOutTime != null) {
                                        missingId = R.id.departure_layout;
                                        if (ViewBindings.findChildViewById(view, R.id.departure_layout) != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                            binding = new HotelCheckInOutViewBinding(checkInDate, checkInLabel,
                                                    checkInTime, checkOutDate, checkOutLabel, checkOutTime);

                                            // In the layout editor the binding is kept, but the
                                            // application lookup and the label texts are skipped,
                                            // so the preview shows the labels as the layout
                                            // defines them.
                                            if (isInEditMode()) { return; }

                                            // The application context must be an
                                            // AeroGuestApplication or this cast throws
                                            // ClassCastException; a null component also aborts
                                            // construction with a NullPointerException.
                                            AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
                                            Objects.requireNonNull(app.component);

                                            // Booking labels are the default, so a rental view
                                            // must call setRentState after construction.
                                            setBookingState();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups failed; the resource name of the last id
        // assigned to missingId goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setBookingState() {
        binding.checkInLabel.setText(Utils.getString(getContext(), R.string.registrationCard_arrival));
        binding.checkOutLabel.setText(Utils.getString(getContext(), R.string.payment_checkOutTime));
    }

    public void setRentState() {
        binding.checkInLabel.setText(Utils.getString(getContext(), R.string.locker_rentFrom));
        binding.checkOutLabel.setText(Utils.getString(getContext(), R.string.locker_expires));
    }

    /**
     * Each of the four values is handled on its own: a non-null value sets the text and a null one
     * sets the view to GONE. A view hidden by an earlier null is not made visible again by a later
     * non-null call. The fourth value goes to the check-out time view.
     */
    public void setupBooking(String checkInDate, String arrivalTime, String departureDate, String arrivalTimeWithDate) {
        if (checkInDate != null) {
            // All dots are removed, not just a trailing one; for example "12. Mar." becomes "12
            // Mar".
            checkInDate = checkInDate.replace(".", "");
            binding.checkInDate.setText(checkInDate);
        } else {
            binding.checkInDate.setVisibility(GONE);
        }

        if (arrivalTime != null) {
            binding.checkInTime.setText(arrivalTime);
        } else {
            binding.checkInTime.setVisibility(GONE);
        }

        if (departureDate != null) {
            departureDate = departureDate.replace(".", "");
            binding.checkOutDate.setText(departureDate);
        } else {
            binding.checkOutDate.setVisibility(GONE);
        }

        if (arrivalTimeWithDate != null) {
            binding.checkOutTime.setText(arrivalTimeWithDate);
        } else {
            binding.checkOutTime.setVisibility(GONE);
        }

    }

    /**
     * Same null handling as setupBooking, but both times get the common_approx string and a space
     * in front, so "14:00" is shown as that string followed by " 14:00".
     */
    public void setupLocker(String startDate, String startTime, String endDate, String endTime) {
        if (startDate != null) {
            startDate = startDate.replace(".", "");
            binding.checkInDate.setText(startDate);
        } else {
            binding.checkInDate.setVisibility(GONE);
        }

        if (startTime != null) {
            startTime = String.format("%s %s", Utils.getString(getContext(), R.string.common_approx), startTime);
            binding.checkInTime.setText(startTime);
        } else {
            binding.checkInTime.setVisibility(GONE);
        }

        if (endDate != null) {
            endDate = endDate.replace(".", "");
            binding.checkOutDate.setText(endDate);
        } else {
            binding.checkOutDate.setVisibility(GONE);
        }

        if (endTime != null) {
            endTime = String.format("%s %s", Utils.getString(getContext(), R.string.common_approx), endTime);
            binding.checkOutTime.setText(endTime);
        } else {
            binding.checkOutTime.setVisibility(GONE);
        }
    }


}
