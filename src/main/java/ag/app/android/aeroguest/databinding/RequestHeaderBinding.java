package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * timeStamp may be a TextView or a LinearLayout, depending on the constructor, so its field type
 * is View.
 */
public final class RequestHeaderBinding {
    public final View timeStamp;
    public final TextView rootView;

    public RequestHeaderBinding(TextView rootView2, TextView timeStamp2) {
        this.rootView = rootView2;
        this.timeStamp = timeStamp2;
    }

    public RequestHeaderBinding(LinearLayout timeStamp2, TextView rootView2) {
        this.timeStamp = timeStamp2;
        this.rootView = rootView2;
    }
}
