/*
 * Inflates a pager layout into this LinearLayout and throws a NullPointerException naming the
 * pager id if the inflated tree lacks it. Outside the layout editor it also requires the
 * application's component to be non-null.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class BenefitsSideScroller extends LinearLayout {

    public BenefitsSideScroller(final Context context) {
        this(context, null);
    }

    public BenefitsSideScroller(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // single child of this layout.
        View view = inflater.inflate(R.layout.benefits_view_pager, this, false);
        addView(view);

        // The inflated layout must contain the view pager
        if (ViewBindings.findChildViewById(view, R.id.onboarding_view_pager) == null) {
            String resourceName = view.getResources().getResourceName(R.id.onboarding_view_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;

        // Returning here keeps the layout editor away from the application cast and the component
        // check below.
        if (isInEditMode()) {
            return;
        }

        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
        Objects.requireNonNull(application.component);
    }
}
