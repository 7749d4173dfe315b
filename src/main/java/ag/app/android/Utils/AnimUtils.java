package ag.app.android.Utils;

import ag.app.android.R;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/** Shows and hides views with the app's fade animations. */
public class AnimUtils {

    /**
     * Fades the view in for VISIBLE and out for INVISIBLE or GONE; the visibility is set at once so
     * that the view's state is right while the animation runs. A view already in that state is left alone.
     */
    public static void animateVisibility(View view, int visibility, Context context) {
        if (view == null || context == null || view.getVisibility() == visibility) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, visibility == View.VISIBLE ? R.anim.fade_in : R.anim.fade_out);
        view.setVisibility(visibility);
        view.startAnimation(animation);
    }
}
