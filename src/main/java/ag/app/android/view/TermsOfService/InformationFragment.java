/*
 * Builds its page in code: three stacked text views, the last rendering HTML, sit in a padded
 * vertical layout inside a white scroll view that is returned as the root. The helper makes each
 * text view with the same colour and a 12 dp gap below it, varying only size and weight.
 */
package ag.app.android.view.TermsOfService;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * A programme's or hotel's information page: its title (TitleKey), a subtitle (BodyKey) and the
 * text itself (ContentKey, HTML).
 */
public class InformationFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments are read as an empty bundle, so each key gives null and its line shows
        // empty instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = Utils.convertDpToPixel(24, getContext());
        page.setPadding(padding, padding, padding, padding);
        page.addView(text(args.getString("TitleKey"), 22, Typeface.BOLD));
        page.addView(text(args.getString("BodyKey"), 16, Typeface.NORMAL));
        String content = args.getString("ContentKey");
        // Made with null so the helper's styling applies, then given the HTML text with tappable
        // links.
        TextView contentText = text(null, 14, Typeface.NORMAL);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(content != null ? HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
        page.addView(contentText);
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        scroll.setClickable(true);
        scroll.addView(page);
        return scroll;
    }

    /**
     * setTextSize with a bare number takes scaled pixels, so 22, 16 and 14 follow the user's font
     * size setting; a null value shows as an empty string.
     */
    private TextView text(String value, int sizeSp, int style) {
        TextView view = new TextView(getContext());
        view.setText(value != null ? value : "");
        view.setTextSize(sizeSp);
        view.setTypeface(Typeface.DEFAULT, style);
        view.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        view.setPadding(0, 0, 0, Utils.convertDpToPixel(12, getContext()));
        return view;
    }
}
