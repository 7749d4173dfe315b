/*
 * Shows a compact summary of a booking filter: the number of rooms and the total number of guests,
 * plus a separate adults and children pair. All three constructors run init, which inflates the
 * card layout, checks each required child view in a fixed order, builds the binding, applies
 * fonts, and starts the counts at one room, one adult and no children. setRoomFilter then
 * overwrites the room count from the filter's room list, swaps the adults and children pair for
 * the combined guest view, and writes the summed guest count.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.Model.BookAStay.BookAStayFilter;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomFilterPreviewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class RoomFilterPreview extends LinearLayout {

    /**
     * Assigned only when init succeeds; setRoomFilter reads it without a null check.
     */
    public RoomFilterPreviewBinding binding;

    /**
     * init overwrites this field from the application component, so outside edit mode it holds a
     * provider whether or not anything injects it.
     */
    @Inject
    public FontProvider fontProvider;

    public RoomFilterPreview(Context context) {
        super(context);
        init(context);
    }


    /**
     * Expects the view to be fully constructed; a null filter leaves every count as it was.
     */
    public void setRoomFilter(BookAStayFilter filter) {
        if (filter == null)
            return;

        // When Utils.isCollectionEmpty reports the room list empty, the earlier room count stays,
        // which is "1" straight after init.
        if (!Utils.isCollectionEmpty(filter.getRoomFilterList())) {
            binding.roomFilterRoomsCount.setText(Integer.toString(filter.getRoomFilterList().size()));
        }

        // Runs on every non-null filter, so after the first call the preview always shows the
        // combined guest view instead of the adults and children pair.
        binding.adultChildrenView.setVisibility(View.GONE);
        binding.guestView.setVisibility(View.VISIBLE);

        // All three age groups are summed into one guest total; for example, 2 adults, 1 child and
        // 1 young child show as "4".
        var adults = filter.getAdults() + filter.getChildren() + filter.getYoungChildren();

        binding.roomFilterGuestsCount.setText(Integer.toString(adults));
    }

    public RoomFilterPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Shared by all three constructors, so the view is built the same way whether it comes from
     * code or XML.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.room_filter_preview, this, false);
        addView(root);

        // Look up the child views in order; the first one that is missing is reported below
        int missingId = R.id.adult_child_divider;
        // The divider and room_filter_layout are only checked for presence; neither is kept in the
        // binding.
        if (ViewBindings.findChildViewById(root, R.id.adult_child_divider) != null) {
            missingId = R.id.adult_children_view;
            ConstraintLayout adultChildrenView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.adult_children_view);
            if (adultChildrenView != null) {
                missingId = R.id.guest_view;
                ConstraintLayout guestView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.guest_view);
                if (guestView != null) {
                    missingId = R.id.room_filter_adults_count;
                    TextView adultsCount = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_adults_count);
                    if (adultsCount != null) {
                        missingId = R.id.room_filter_adults_text;
                        TextView adultsText = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_adults_text);
                        if (adultsText != null) {
                            missingId = R.id.room_filter_children_count;
                            TextView childrenCount = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_children_count);
                            if (childrenCount != null) {
                                missingId = R.id.room_filter_children_text;
                                TextView childrenText = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_children_text);
                                if (childrenText != null) {
                                    missingId = R.id.room_filter_guests_count;
                                    TextView guestsCount = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_guests_count);
                                    if (guestsCount != null) {
                                        missingId = R.id.room_filter_guests_text;
                                        TextView guestsText = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_guests_text);
                                        if (guestsText != null) {
                                            missingId = R.id.room_filter_layout;
                                            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.room_filter_layout) != null) {
                                                // The root is cast to CardView, so the layout's top
                                                // view must be a CardView or construction throws
                                                // ClassCastException.
                                                CardView cardView = (CardView) root;
                                                missingId = R.id.room_filter_rooms_count;
                                                TextView roomsCount = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_rooms_count);
                                                if (roomsCount != null) {
                                                    missingId = R.id.room_filter_rooms_text;
                                                    TextView roomsText = (TextView) ViewBindings.findChildViewById(root, R.id.room_filter_rooms_text);
                                                    if (roomsText != null) {
                                                        // Built from the ten views found above, only after
                                                        // every lookup has succeeded.
                                                        binding = new RoomFilterPreviewBinding(adultChildrenView, guestView,
                                                                adultsCount, adultsText, childrenCount, childrenText,
                                                                guestsCount, guestsText, roomsCount, roomsText);

                                                        // The layout editor preview returns here with the
                                                        // binding set but no fonts or starting counts
                                                        // applied.
                                                        if (this.isInEditMode())
                                                            return;

                                                        AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
                                                        // Fetched from the application component, which
                                                        // requires the application context to be the app's
                                                        // own application class.
                                                        fontProvider = app.component.fontProvider.get();

                                                        // Labels get the regular-weight font and the numbers
                                                        // get the medium weight, in both the guest and room
                                                        // rows and the adults and children row.
                                                        fontProvider.setFont(binding.roomFilterGuestsText, "Poppins-Regular");
                                                        fontProvider.setFont(binding.roomFilterRoomsText, "Poppins-Regular");
                                                        fontProvider.setFont(binding.roomFilterGuestsCount, "Poppins-Medium");
                                                        fontProvider.setFont(binding.roomFilterRoomsCount, "Poppins-Medium");

                                                        fontProvider.setFont(binding.roomFilterChildrenText, "Poppins-Regular");
                                                        fontProvider.setFont(binding.roomFilterAdultsText, "Poppins-Regular");
                                                        fontProvider.setFont(binding.roomFilterChildrenCount, "Poppins-Medium");
                                                        fontProvider.setFont(binding.roomFilterAdultsCount, "Poppins-Medium");

                                                        // Starting values shown before any filter is
                                                        // applied. setRoomFilter never changes the adults
                                                        // and children counts, and it changes the room count
                                                        // only for a non-empty room list.
                                                        binding.roomFilterChildrenCount.setText("0");
                                                        binding.roomFilterAdultsCount.setText("1");
                                                        binding.roomFilterRoomsCount.setText("1");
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
                }
            }
        }
        // missingId names the first lookup that failed; for example, if guest_view is absent,
        // missingId was set to guest_view just before its lookup, so the message names guest_view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lets a style attribute from XML apply before the same init runs.
     */
    public RoomFilterPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
