/*
 * Exchanges an authorization URL for an access token on a background thread, then starts the
 * profile fetch. doInBackground POSTs to the first URL and, on a 200 reply, builds an OAuth2Result
 * only when the reply carries both a positive expires_in and an access_token; any other outcome
 * returns null. onPostExecute stores the token on the LinkedInSheetFragment listener and starts
 * OAuth2$GetProfileRequestAsyncTask with it. On a null result it shows a network error or a
 * general error instead, depending on connectivity.
 */
package ag.app.android.Control;

import ag.app.android.Model.User.LinkedIn.OAuth2Result;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.UserManagement.SignUp.SocialMedia.LinkedIn.LinkedInSheetFragment;

import android.os.AsyncTask;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;
import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class OAuth2$PostRequestAsyncTask extends AsyncTask<String, Void,
        OAuth2Result> {
    public final OAuth2$ResultListener listener;

    public OAuth2$PostRequestAsyncTask(final OAuth2$ResultListener context) {
        listener = context;
    }

    @Override
    public final OAuth2Result doInBackground(final String... url) {
        OAuth2Result accessToken = null;
        if (url.length > 0) {

            // Only the first argument is used as the token endpoint URL.
            final String getPostJsonUrl = url[0];
            final DefaultHttpClient httpClient = new DefaultHttpClient();
            final HttpPost httpPost = new HttpPost(getPostJsonUrl);

            try {
                final HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);

                if (response != null && response.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
                    final String jsonString = EntityUtils.toString(response.getEntity());
                    final JSONObject jObject = new JSONObject(jsonString);

                    // A missing expires_in leaves this at 0, which fails the check below, so a
                    // token without a lifetime is treated as no token.
                    int timeToLeave = 0;
                    if (jObject.has("expires_in")) {
                        timeToLeave = jObject.getInt("expires_in");
                    }

                    String token = null;
                    if (jObject.has("access_token")) {
                        token = jObject.getString("access_token");
                    }

                    if (timeToLeave > 0 && token != null) {
                        Log.i("Authorize",
                                "Received an access Token. It will expires in " + timeToLeave + " secs");

                        final Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.SECOND, timeToLeave);
                        // getTimeInMillis gives an absolute time in epoch milliseconds; with
                        // expires_in 3600 it is the current time plus 3,600,000 ms.
                        final long expToSeconds = calendar.getTimeInMillis();

                        accessToken = new OAuth2Result(token, expToSeconds);
                    }
                }

            } catch (final IOException e) {
                // Errors are only logged; accessToken stays null and onPostExecute shows an error.
                Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
            } catch (final JSONException e) {
                Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
            }
        }

        return accessToken;
    }

    @Override
    public final void onPostExecute(OAuth2Result result) {
        // With no listener, the result is dropped and no UI is touched.
        if (listener != null) {
            final LinkedInSheetFragment fragment = (LinkedInSheetFragment) listener;
            if (result != null) {
                final String token = result.getToken();
                if (token != null) {
                    // This must be stored before the profile task starts, because that task's
                    // onPostExecute reads fragment.token.
                    fragment.token = token;
                    new OAuth2$GetProfileRequestAsyncTask(fragment).execute(
                            "https://api.linkedin.com/v2/me?oauth2_access_token=" + token,
                            "https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,profilePicture(displayImage~:playableStreams))&oauth2_access_token="
                                    + token,
                            "https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))&oauth2_access_token="
                                    + token);
                }
            } else if (!Connectivity.isConnected(fragment.getContext())) {
                // A null result while offline is reported on the fragment as a network error.
                fragment.showError(Utils.getString(fragment.getContext(), R.string.common_networkNotReachable));
            } else {
                // When a connection is present, the failure came from the server or the reply, so
                // a general error snackbar is shown.
                Utils.showErrorSnackbar(fragment.getContext(),
                        Utils.getString(fragment.getContext(), R.string.common_generalErrorMessage));
            }
        }

        super.onPostExecute(result);
    }
}
