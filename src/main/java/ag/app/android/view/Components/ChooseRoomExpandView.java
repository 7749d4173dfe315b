/*
 * Shows a tappable section title with an arrow and reports each tap as a flip of an expanded flag.
 * The constructor inflates the layout, requires the arrow and the title, and builds the binding.
 * Outside the layout editor it then sets fonts, a click handler on the inflated root and a layout
 * transition for children appearing in that root. Each click on the root toggles isExpanded and
 * passes the new value to the listener registered through setOnClickListener(ExpandViewListener).
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Fonts.FontProvider;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.ChooseRoomExpandViewBinding;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

public class ChooseRoomExpandView extends LinearLayout {

    @Inject
    public FontProvider fontProvider;
    public final ChooseRoomExpandViewBinding binding;
    public ExpandViewListener mExpandViewListener;
    /**
     * Starts false and is flipped by each click before the listener is called, so the first click
     * reports true. Being public, it can also be assigned by a caller, which changes what the next
     * click reports.
     */
    public boolean isExpanded = false;

    public ChooseRoomExpandView(Context context) { this(context, null); }

    public ChooseRoomExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.choose_room_expand_view, this, false);
        addView(view);

        // Both child views of the layout must be present; otherwise the missing id is reported
        int missingId = R.id.room_expand_expand_arrow;
        // Each failed lookup leaves missingId on the id just searched, so the exception below
        // names the absent view.
        ImageView roomExpandExpandArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.room_expand_expand_arrow);
        if (roomExpandExpandArrow != null) {
            missingId = R.id.room_expand_section_title;
            TextView roomExpandSectionTitle = (TextView) ViewBindings.findChildViewById(view, R.id.room_expand_section_title);
            if (roomExpandSectionTitle != null) {
                LinearLayout roomExpandLayout = (LinearLayout) view;
                binding = new ChooseRoomExpandViewBinding(roomExpandExpandArrow, roomExpandSectionTitle, roomExpandLayout);
                // In the layout editor the fonts, the click handling and the transition are all
                // skipped.
                if (isInEditMode()) { return; }

                AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();
                fontProvider = app.component.fontProvider.get();

                fontProvider.setFont(roomExpandSectionTitle, "Poppins-Regular");
                fontProvider.setFont(roomExpandLayout, "Poppins-Regular");

                roomExpandLayout.setOnClickListener(v -> {
                    isExpanded = !isExpanded;
                    // Clicks before a listener is set still flip isExpanded but notify no one.
                    if (mExpandViewListener != null) mExpandViewListener.onExpandChanged(isExpanded);
                });

                // The animator is created without a target; LayoutTransition sets each appearing
                // child as its target when it runs.
                Animator defaultChangeIn = ObjectAnimator.ofPropertyValuesHolder((Object) null,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1));

                defaultChangeIn.setInterpolator(new OvershootInterpolator());

                LayoutTransition transition = new LayoutTransition();
                transition.setAnimator(LayoutTransition.APPEARING, defaultChangeIn);
                // setDuration with a single argument sets 400 ms for all of the transition's
                // animation types, not only APPEARING.
                transition.setDuration(400);

                roomExpandLayout.setLayoutTransition(transition);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setSectionTitle(String title) { binding.roomExpandSectionTitle.setText(title); }

    /**
     * Overloads View.setOnClickListener with a different parameter type. It only stores the expand
     * listener, and a View.OnClickListener passed to this view still goes to the inherited method.
     */
    public void setOnClickListener(ExpandViewListener listener) { mExpandViewListener = listener; }

    public interface ExpandViewListener {
        void onExpandChanged(boolean expanded);
    }
}
