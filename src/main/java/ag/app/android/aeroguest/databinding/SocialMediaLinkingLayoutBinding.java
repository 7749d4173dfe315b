package ag.app.android.aeroguest.databinding;

import ag.app.android.view.Components.AgTextButton;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class SocialMediaLinkingLayoutBinding {
    // Tells which of the two layouts this binding was created for.
    public final int classId;
    public final LinearLayout rootView;
    public final TextView descriptionText;
    /**
     * Holds a SocialMediaOptionsLayoutBinding when classId is 0 and an AgTextButton when classId
     * is 1. Check classId before casting.
     */
    public final Object socialMediaOptionsLayout;
    public final TextView titleText;

    public SocialMediaLinkingLayoutBinding(LinearLayout rootView2, TextView descriptionText2, SocialMediaOptionsLayoutBinding socialMediaOptionsLayout2, TextView titleText2) {
        this.classId = 0;
        this.rootView = rootView2;
        this.descriptionText = descriptionText2;
        this.socialMediaOptionsLayout = socialMediaOptionsLayout2;
        this.titleText = titleText2;
    }

    /**
     * Argument order differs from the other constructor: titleText comes before the button here.
     */
    public SocialMediaLinkingLayoutBinding(LinearLayout rootView2, TextView descriptionText2, TextView titleText2, AgTextButton socialMediaOptionsLayout2) {
        this.classId = 1;
        this.rootView = rootView2;
        this.descriptionText = descriptionText2;
        this.titleText = titleText2;
        this.socialMediaOptionsLayout = socialMediaOptionsLayout2;
    }
}
