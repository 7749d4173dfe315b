/*
 * Fetches a user profile over HTTP on a background thread and hands it to the sign-up sheet.
 * doInBackground sends a GET to the first URL and reads three fields from a 200 reply into a
 * LinkedInProfile; any other outcome gives null. onPostExecute runs on the main thread and passes
 * a non-null profile, together with the token stored on the sheet, to the sheet's result listener,
 * then dismisses the sheet. The listener given to the constructor must be a LinkedInSheetFragment,
 * because onPostExecute casts it.
 */
package ag.app.android.Control;

import ag.app.android.Model.User.LinkedIn.LinkedInProfile;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class OAuth2$GetProfileRequestAsyncTask extends AsyncTask<String,
        Void,
        LinkedInProfile> {
    public final OAuth2$ResultListener listener;

    public OAuth2$GetProfileRequestAsyncTask(final OAuth2$ResultListener context) {
        listener = context;
    }

    @Override
    public final LinkedInProfile doInBackground(final String... uri) {
        LinkedInProfile user = null;

        if (uri.length > 0) {
            // Created before the request; a non-200 reply or a parse failure resets it to null so
            // no empty profile is returned.
            user = new LinkedInProfile();
            // Only the first URL is used; the caller in OAuth2$PostRequestAsyncTask passes three,
            // and the other two are ignored.
            final String getProfileUrl = uri[0];

            final DefaultHttpClient httpClient = new DefaultHttpClient();
            final HttpGet profileGet = new HttpGet(getProfileUrl);
            profileGet.setHeader("x-li-format", "json");

            try {
                // FirebasePerfHttpClient runs the request through the given client and records it
                // for Firebase Performance Monitoring.
                final HttpResponse response = FirebasePerfHttpClient.execute(httpClient, profileGet);
                if (response != null && response.getStatusLine()
                                                .getStatusCode() == HttpURLConnection.HTTP_OK) {
                    final String jsonString = EntityUtils.toString(
                            response.getEntity());

                    final JSONObject jObject = new JSONObject(
                            jsonString);

                    // getString throws JSONException if a key is missing, and the partly filled
                    // profile is then discarded.
                    user.setFirstName(jObject.getString(
                            "localizedFirstName"));
                    user.setLastName(jObject.getString(
                            "localizedLastName"));
                    user.setId(jObject.getString(
                            "id"));
                } else {
                    user = null;
                }

            } catch (final IOException | JSONException e) {
                Log.e("Authorize",
                        "Error Http response " + e.getLocalizedMessage());
                user = null;
            }
        }

        // Null when no URL was given or the request failed.
        return user;
    }

    @Override
    public final void onPostExecute(final LinkedInProfile user) {
        if (user != null) {
            // The cast sits outside the try block, so a listener of another type throws
            // ClassCastException here.
            final LinkedInSheetFragment fragment = (LinkedInSheetFragment) listener;
            try {
                // fragment.token was set by OAuth2$PostRequestAsyncTask before it started this
                // task, so it holds the token used in the URL.
                fragment.linkedInResultListener.handleProfileResult(user, fragment.token);
                fragment.dismiss();
            } catch (Exception e) {
                // Failures from the listener or from dismiss are only printed and not rethrown, so
                // the sheet may stay open.
                e.printStackTrace();
            }
        }
    }
}
