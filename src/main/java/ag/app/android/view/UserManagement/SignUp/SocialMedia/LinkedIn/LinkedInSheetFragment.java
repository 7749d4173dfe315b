/*
 * Shows LinkedIn's OAuth authorization page in a WebView inside a bottom sheet that opens at full
 * screen height. onCreateView measures the display into displayMetrics, which the root layout and
 * the dialog's show listener both read, and then loads the authorization URL. The WebViewClient
 * checks each navigation. A redirect carrying a code stores it in token and starts an async POST
 * that exchanges it, passing this fragment as the result listener. A user-cancelled error closes
 * the sheet.
 */
package ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.OAuth2$PostRequestAsyncTask;
import ag.app.android.Control.OAuth2$ResultListener;
import ag.app.android.Model.Support.SupportEnums;
import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.LinkedInSheetFragmentBinding;
import ag.app.android.view.Base.BaseSheetFragment;
import ag.app.android.view.Components.NavBar;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Inject;

public class LinkedInSheetFragment extends BaseSheetFragment implements OAuth2$ResultListener {

    /**
     * Filled by the component injection in onCreateView, so it is null until the view is created.
     */
    @Inject public Gson gson;
    public LinkedInSheetFragmentBinding binding;
    /**
     * Holds the most recent authorization code; each new code overwrites it.
     */
    public String token;
    /**
     * Final, so the show listener and onCreateView share one instance; its values stay zero until
     * getMetrics fills it in onCreateView.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    public interface HandleLinkedInResultListener {
        void handleProfileResult(LinkedInProfile profile, String code);
    }

    public HandleLinkedInResultListener linkedInResultListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Fails fast with a NullPointerException if the dialog or its window is missing, before
        // the animation style is set.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast needs the base class to build a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            // Runs on show, after onCreateView has measured the display, so a 2400-pixel-tall
            // screen gives a 2400-pixel peek; together with the expanded state, the sheet opens
            // fully rather than part way.
            dialog1.getBehavior().setPeekHeight(displayMetrics.heightPixels);
            dialog1.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Not attached to the container, since the dialog adds the returned root itself; the next
        // line injects gson and needs the application to be an AeroGuestApplication.
        binding = LinkedInSheetFragmentBinding.inflate(inflater, container, false);
        ((AeroGuestApplication) requireActivity().getApplication()).component.inject(this);

        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Sizes the root to the full display height, using the metrics read on the line above;
        // that cast needs the fragment to be hosted in an Activity.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayMetrics.heightPixels));

        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.LinkedIn.name());

        binding.webViewNavBar.setActivityTitleHeader(Utils.getString(getContext(), R.string.common_LinkedIn));
        // Closing from the nav bar only dismisses the sheet, and no code is captured.
        binding.webViewNavBar.setLeftActionIcon(NavBar.Icons.close, view -> this.dismiss());

        // Picks the authorization code (or a cancellation) out of the OAuth redirect
        binding.linkedInWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Example: a redirect to ...?code=abc stores abc in token and posts a token
                // request that contains code=abc.
                if (request.getUrl().getQueryParameter("code") != null) {
                    String code = request.getUrl().getQueryParameter("code");

                    if (code != null) {
                        token = code;
                        // The code is exchanged for an access token, which then fetches the profile.
                        new OAuth2$PostRequestAsyncTask(LinkedInSheetFragment.this).execute(
                                "https://www.linkedin.com/oauth/v2/accessToken?grant_type=authorization_code&code=" + code
                                        + "&redirect_uri=https://redirect.example&client_id=YOUR_LINKEDIN_CLIENT_ID&client_secret=YOUR_LINKEDIN_CLIENT_SECRET");
                        // Returning true stops the WebView from loading the redirect page itself.
                        return true;
                    }
                }

                // Only user_cancelled_authorize dismisses; any other error value falls through to
                // false, and the page loads as usual.
                if (request.getUrl().getQueryParameter("error") != null) {
                    if (request.getUrl().getQueryParameter("error")
                            .equals("user_cancelled_authorize")) {
                        dismiss();
                    }
                }

                return false;
            }
        });

        // Asks for a code response with the r_liteprofile and r_emailaddress scopes, %20 being the
        // encoded space between them; the redirect_uri matches the one in the token request, as
        // OAuth 2.0 requires for the exchange.
        String LINKEDIN_AUTH_WEB_URL = "https://www.linkedin.com/oauth/v2/authorization?response_type=code&client_id=YOUR_LINKEDIN_CLIENT_ID&state=YOUR_OAUTH_STATE&redirect_uri=https://redirect.example&scope=r_liteprofile%20r_emailaddress";

        Log.i("Authorize", "Loading Auth Url: " + LINKEDIN_AUTH_WEB_URL);
        binding.linkedInWebView.loadUrl(LINKEDIN_AUTH_WEB_URL);

        return binding.getRoot();
    }

}
