/*
 * Applies downloadable Poppins typefaces to text views, fetching each from the Google Play
 * Services font provider on first use and caching it by name. Callers go through setFont or the
 * setPoppins shortcuts; a cached typeface is applied at once, otherwise getRequest turns the name
 * into a provider query and FontsContractCompat fetches it on the lazily created "fonts" handler
 * thread. The callback stores the result in the shared fonts map and applies it to the view, so
 * later calls for that name skip the fetch. The injected context must be set before any uncached
 * request, since it supplies the application context.
 */
package ag.app.android.Fonts;

import ag.app.android.R;
import ag.app.android.Utils.TextUtils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.adyen.checkout.sepa.UiHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FontProvider {
    /**
     * Names in family-dash-weight form, the shape getRequest splits at the dash.
     */
    public static final String[] FONTS = {
            "Poppins-Bold",
            "Poppins-Medium",
            "Poppins-Regular",
    };

    /**
     * Typeface cache keyed by full font name such as "Poppins-Bold"; the fetch callbacks fill it
     * and the setFont overloads read it before requesting.
     */
    public final HashMap fonts = new HashMap();
    @Inject
    public Context context;

    /**
     * Null until the first getHandler call.
     */
    public Handler handler;

    @Inject
    public FontProvider() {

    }

    /**
     * Flattens a view tree depth first. A non-group view yields a list holding just itself, and a
     * group with no children yields an empty list. The group is added again before each child's
     * subtree, so a group with children A and B gives [group, A, group, B]; repeated entries are
     * groups, never leaves.
     */
    public static List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList viewArrayList = new ArrayList();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList result = new ArrayList();

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View child = viewGroup.getChildAt(i);

            ArrayList viewArrayList = new ArrayList();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Starts a background thread named "fonts" on first use and keeps a handler on its looper for
     * all later requests.
     */
    public final Handler getHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * Builds a provider query from a family-dash-weight name. Example: "Poppins-Bold" splits into
     * "Poppins" and "Bold", which maps to 700, giving
     * "name=Poppins&weight=700&italic=0.0&besteffort=true". A suffix missing from the table, or a
     * name without a dash, leaves weight null and drops the weight part. A name containing
     * "italic" in any case gives italic 1.0.
     */
    public final FontRequest getRequest(String fontName) {
        HashMap weights = new HashMap();
        FontHelpers.putWeights(300, weights, "Light", 400, "Regular", 500, "Medium", 600, "SemiBold");
        weights.put("Bold", 700);
        // The weight is the part after the dash, e.g. "Poppins-Bold" -> "Bold"
        Integer weight = fontName.split("-").length > 1 ? (Integer) weights.get(fontName.split("-")[1]) : null;
        Float italic = fontName.toLowerCase().contains("italic") ? 1.0f : 0.0f;
        String type = fontName.split("-")[0];
        if (weight == null && italic == null && Boolean.TRUE == null) {
            type = fontName.split("-")[0];
        } else {
            StringBuilder builder = FontComponentFactory.newBuilder("name=", type);
            if (weight != null) {
                builder.append("&weight=").append(weight);
            }

            if (italic != null) {
                builder.append("&italic=").append(italic);
            }

            if (Boolean.TRUE != null) {
                builder.append("&besteffort=").append(true);
            }

            type = builder.toString();

        }
        // Targets the Google Play Services font provider, whose signing certificates come from the
        // resource array.
        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", type, R.array.com_google_android_gms_fonts_certs);
        return fontRequest;
    }

    /**
     * Same fetch as the TextView overload of setFont, but the callback targets an EditText and no
     * font padding is restored.
     */
    public final void requestFont(final String fontName, final EditText editText) {
        Log.d("FontProvider", "editText requestFont: " + fontName);
        FontRequest fontRequest = getRequest(fontName);
        UiHelpers callback = new UiHelpers() {
            @Override
            public final void onTypefaceRetrieved(Typeface typeface) {
                Log.d("FontProvider", " editText, font loaded for  " + fontName + " -> " + typeface);
                // Caching before applying lets later setFont calls for this name skip the fetch.
                FontProvider.this.fonts.put(fontName, typeface);
                if (editText != null) {
                    editText.setTypeface(typeface);
                }
            }
        };
// Retrieve the Typeface asynchronously.
        Context context = this.context;
        Handler handler = this.getHandler();
        FontsContractCompat.requestFont(context.getApplicationContext(), fontRequest, callback, handler);
    }

    /**
     * For a group, styles each descendant TextView through the TextView overload, including
     * EditText since it extends TextView. The repeated group entries from getAllChildren fail the
     * instanceof check and are skipped. A lone TextView is styled directly; any other view is
     * ignored.
     */
    public final void setFont(View view, String typefaceName) {
        if (view instanceof ViewGroup) {
            List childrenList = getAllChildren((ViewGroup) view);

            for (Object o : childrenList) {
                if (o instanceof TextView) {
                    TextView textView = (TextView) o;
                    setFont(textView, typefaceName);
                }
            }

        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            setFont(textView, typefaceName);
        }
    }

    /**
     * Overloads are chosen by the argument's static type, so this View version takes the tree
     * walk.
     */
    public void setPoppinsRegular(View view) {
        setFont(view, "Poppins-Regular");
    }

    public void setPoppinsRegular(TextView view) {
        setFont(view, "Poppins-Regular");
    }

    /**
     * Resolves to the EditText overload, which fetches through requestFont.
     */
    public void setPoppinsRegular(EditText view) {
        setFont(view, "Poppins-Regular");
    }

    /**
     * Blank names are ignored. A cached typeface is applied synchronously; otherwise the fetch is
     * queued and the view keeps its current typeface until the callback runs.
     */
    public final void setFont(final TextView view, final String fontName) {
        if (TextUtils.isBlank(fontName)) {
            return;
        }

        // Read before any typeface change and written back at the end; on the uncached path the
        // write happens right after the request is queued, before the callback sets the typeface.
        final boolean includeFontPadding = view.getIncludeFontPadding();

        if (this.fonts.get(fontName) != null) {
            view.setTypeface((Typeface) this.fonts.get(fontName));
        } else {
            FontRequest fontRequest = getRequest(fontName);
            UiHelpers callback = new UiHelpers() {
                @Override
                public final void onTypefaceRetrieved(Typeface typeface) {
                    Log.d("FontProvider", " font loaded for  " + fontName + " -> " + typeface);
                    FontProvider.this.fonts.put(fontName, typeface);
                    if (view != null) {
                        view.setTypeface(typeface);
                    }
                }
            };
// Retrieve the Typeface asynchronously.
            Context context = this.context;
            Handler handler = this.getHandler();
            FontsContractCompat.requestFont(context.getApplicationContext(), fontRequest, callback, handler);
        }

        view.setIncludeFontPadding(includeFontPadding);
    }

    /**
     * Like the TextView overload but without saving and restoring the padding flag.
     */
    public final void setFont(final EditText texView, final String fontName) {
        if (TextUtils.isBlank(fontName)) {
            return;
        }
        if (this.fonts.get(fontName) != null) {
            texView.setTypeface((Typeface) this.fonts.get(fontName));
        } else {
            requestFont(fontName, texView);
        }
    }

    public void setPoppinsBold(View view) {
        setFont(view, "Poppins-Bold");
    }

    public void setPoppinsMedium(TextView view) {
        setFont(view, "Poppins-Medium");
    }

    /** The app's book (regular) weight, as a font resource. */
    @FontRes
    public int getFontBook() {
        // A bundled resource, unlike the downloadable fonts requested above.
        return R.font.poppins_regular;
    }

    /**
     * Loads a bundled font synchronously through ResourcesCompat, bypassing the cache and the
     * handler thread.
     */
    public static Typeface getFont(Context context, @FontRes int font) {
        return ResourcesCompat.getFont(context, font);
    }
}
