/*
 * Robolectric tests for linking Facebook and LinkedIn from the profile's social accounts screen.
 * Each test checks that the test server's user record gains the account id and that the screen
 * shows a checkmark. openLinking captures the settings intent the profile starts and builds that
 * activity by hand. The LinkedIn test points the app at the test server through a system property,
 * fetches the sign-in page itself to get the redirect, and hands that redirect to the web view's
 * client.
 */
package ag.app.android.view.Profile.SocialMedia;

import static ag.app.android.StandInTestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.ProfileFragment;
import ag.app.android.view.Profile.Settings.SettingsActivity;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;

import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



@RunWith(RobolectricTestRunner.class)
public class SocialMediaLinkingFragmentTest extends StandInTestServer {
    private static SocialMediaLinkingFragment openLinking(NavigationDrawerActivity main) {
        ProfileFragment profile = profileTab(main);
        profile.binding.socialAccountsSection.performClick();
        // Robolectric records started activities without launching them, so the intent is captured
        // and checked here.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        // setup takes the activity through creation to resumed, so its fragment is attached when
        // it is looked up.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        return (SocialMediaLinkingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void linkingFacebookFromTheProfileRecordsTheAccount() {
        SocialMediaLinkingFragment linking = openLinking(StandInTestServer.signInToMainScreen(server));
        linking.sMOptionsBinding.facebookButton.performClick();

        // the server holds the linked account, and the screen shows Facebook as linked
        waitFor(() -> idOf("1001", "FacebookId") != null);
        // The drawable is null-checked first because shadowOf needs an object. The resource id it
        // was created from shows which icon is set.
        waitFor(() -> linking.sMOptionsBinding.facebookLogo.getDrawable() != null && shadowOf(linking.sMOptionsBinding.facebookLogo.getDrawable()).getCreatedFromResId() == R.drawable.ic_checkmark);
    }

    @Test
    public void aGuestWithNoAddressLinksFacebook() {
        // A second guest, signed in by phone number, whose server record is 1002.
        SocialMediaLinkingFragment linking = openLinking(StandInTestServer.signInToMainScreen(server, "+44", "7700900123"));
        linking.sMOptionsBinding.facebookButton.performClick();

        waitFor(() -> idOf("1002", "FacebookId") != null);
        waitFor(() -> linking.sMOptionsBinding.facebookLogo.getDrawable() != null && shadowOf(linking.sMOptionsBinding.facebookLogo.getDrawable()).getCreatedFromResId() == R.drawable.ic_checkmark);
    }

    @Test
    public void linkingLinkedInThroughItsSignInPageRecordsTheAccount() throws Exception {
        // Points the app's LinkedIn address at the test server. The finally block clears it, so
        // later tests see no override.
        System.setProperty("linkedin.url", server.baseUrl());
        try {
            linkThroughLinkedInsSignInPage();
        } finally {
            System.clearProperty("linkedin.url");
        }
    }

    private static void linkThroughLinkedInsSignInPage() throws Exception {
        SocialMediaLinkingFragment linking = openLinking(StandInTestServer.signInToMainScreen(server));
        linking.sMOptionsBinding.linkedInButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is taken as the linking fragment's first child after the click.
        LinkedInSheetFragment sheet = (LinkedInSheetFragment) linking.getChildFragmentManager().getFragments().get(0);

        // the guest signs in on LinkedIn's page, which sends the web view on to the redirect address with a code
        URI page = URI.create(shadowOf(sheet.binding.linkedInWebView).getLastLoadedUrl());
        // substring(1) drops the path's leading slash, because the base URL is joined directly in
        // front of it. The query keeps the page's parameters.
        HttpURLConnection browser = (HttpURLConnection) new URL(server.baseUrl() + page.getRawPath().substring(1) + "?" + page.getRawQuery()).openConnection();
        // The redirect is not followed, so its Location header can be read.
        browser.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(browser.getHeaderField("Location"));
        // A main-frame GET redirect with no headers and no gesture, the shape the web view would
        // hand its client.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() {
                return redirect;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return true;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
        // True means the client took over the redirect instead of letting the web view load it.
        assertTrue(shadowOf(sheet.binding.linkedInWebView).getWebViewClient().shouldOverrideUrlLoading(sheet.binding.linkedInWebView, request));

        waitFor(() -> idOf("1001", "LinkedInId") != null);
        waitFor(() -> linking.sMOptionsBinding.linkedInLogo.getDrawable() != null && shadowOf(linking.sMOptionsBinding.linkedInLogo.getDrawable()).getCreatedFromResId() == R.drawable.ic_checkmark);
    }

    /**
     * Returns the named id field of the user as a string, or null when either the user or the
     * field is absent.
     */
    private static String idOf(String userId, String idName) {
        JsonObject user = onServer("Users", "Id", userId);
        return user != null && user.has(idName) ? user.get(idName).getAsString() : null;
    }
}
