/*
 * Holds a header's root TextView and its timestamp view, which is a TextView or a LinearLayout
 * depending on the constructor, hence the View type.
 */
package ag.app.android.aeroguest.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RequestHeaderBinding {
    public final View timeStamp;
    public final TextView rootView;

    public RequestHeaderBinding(TextView rootView, TextView timeStamp) {
        this.rootView = rootView;
        this.timeStamp = timeStamp;
    }

    public RequestHeaderBinding(LinearLayout timeStamp, TextView rootView) {
        this.timeStamp = timeStamp;
        this.rootView = rootView;
    }
}
