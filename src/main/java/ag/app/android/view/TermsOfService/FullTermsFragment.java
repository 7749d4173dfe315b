/*
 * Builds its whole view in code, with no layout file: a padded text view holds the HTML argument,
 * inside a white scroll view that becomes the fragment's root.
 */
package ag.app.android.view.TermsOfService;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * A terms or policy text (HTML, under CONTENTKEY) over the whole screen it is added to; back
 * closes it.
 */
public class FullTermsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments or no CONTENTKEY the page is left empty rather than failing.
        String content = getArguments() != null ? getArguments().getString("CONTENTKEY") : null;
        TextView text = new TextView(getContext());
        int padding = Utils.convertDpToPixel(24, getContext());
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(Utils.getColor(getContext(), R.color.AG_Black));
        // Makes links in the rendered HTML respond to taps; without it they show but do nothing.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(content != null ? HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT) : "");
        ScrollView scroll = new ScrollView(getContext());
        scroll.setBackgroundColor(Utils.getColor(getContext(), R.color.AG_PureWhite));
        // A clickable root takes the touches itself, so taps on the page do not reach views
        // beneath it.
        scroll.setClickable(true);
        scroll.addView(text);
        return scroll;
    }
}
