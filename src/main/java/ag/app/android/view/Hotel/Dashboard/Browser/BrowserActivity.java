package ag.app.android.view.Hotel.Dashboard.Browser;

import ag.app.android.view.Base.BaseActivity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page inside the app: a hotel service's page, an experience's link or a Wi-Fi login portal. The
 * address comes under "WEB_URL_EXTRA_KEY " (the key ends in a space).
 */
public class BrowserActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra("WEB_URL_EXTRA_KEY ");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
