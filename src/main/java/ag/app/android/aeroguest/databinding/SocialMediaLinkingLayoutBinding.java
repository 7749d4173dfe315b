/*
 * Holds a title, a description and an options view for linking social media accounts. The options
 * view is either a nested options binding or a single text button. socialMediaOptionsLayout is
 * typed Object, so readers check classId before casting it to one of the two.
 */
package ag.app.android.aeroguest.databinding;

import ag.app.android.R;
import ag.app.android.view.Components.AgTextButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SocialMediaLinkingLayoutBinding {
    // Tells which of the two layouts this binding was created for.
    public final int classId;
    public final LinearLayout rootView;
    public final TextView descriptionText;
    public final Object socialMediaOptionsLayout;
    public final TextView titleText;

    /**
     * classId 0: socialMediaOptionsLayout is a SocialMediaOptionsLayoutBinding.
     */
    public SocialMediaLinkingLayoutBinding(LinearLayout rootView, TextView descriptionText, SocialMediaOptionsLayoutBinding socialMediaOptionsLayout, TextView titleText) {
        this.classId = 0;
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.socialMediaOptionsLayout = socialMediaOptionsLayout;
        this.titleText = titleText;
    }

    /**
     * classId 1: socialMediaOptionsLayout is an AgTextButton. The parameter order differs from the
     * first constructor, and Java tells the overloads apart by the options parameter's type.
     */
    public SocialMediaLinkingLayoutBinding(LinearLayout rootView, TextView descriptionText, TextView titleText, AgTextButton socialMediaOptionsLayout) {
        this.classId = 1;
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.socialMediaOptionsLayout = socialMediaOptionsLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The linked-accounts layout, with its options. */
    public static SocialMediaLinkingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when attachToParent is true; in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.social_media_linking_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate always uses the first constructor, so every binding it returns has classId 0.
        return new SocialMediaLinkingLayoutBinding((LinearLayout) root, root.findViewById(R.id.description_text),
                SocialMediaOptionsLayoutBinding.bind(root.findViewById(R.id.social_media_options_layout)), root.findViewById(R.id.title_text));
    }
}
