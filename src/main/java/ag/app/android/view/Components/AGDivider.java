package ag.app.android.view.Components;

import ag.app.android.R;
import ag.app.android.Utils.Utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin grey line between form rows. Its background is a plain colour so that DateField can
 * tint it red on an error.
 */
public class AGDivider extends View {

    public AGDivider(Context context) {
        this(context, null);
    }

    public AGDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackground(new ColorDrawable(Utils.getColor(context, R.color.AG_LightGrey)));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.round(getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
