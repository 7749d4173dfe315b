/*
 * Stand-in for Firebase Performance Monitoring's Apache HTTP wrapper: the request runs as it is, unmeasured.
 * LinkedIn's sign-in, a host service that can't be had here, is reached through it: while the system property
 * "linkedin.url" is set, a request to a linkedin.com host goes to that base URL instead, with the same path and
 * query (the stand-in server answers LinkedIn's sign-in there).
 */
package com.google.firebase.perf.network;

import java.io.IOException;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;

public class FirebasePerfHttpClient {
    public static HttpResponse execute(HttpClient client, HttpRequestBase request) throws IOException {
        String base = System.getProperty("linkedin.url");
        URI uri = request.getURI();
        if (base != null && uri.getHost() != null && uri.getHost().endsWith("linkedin.com")) {
            request.setURI(URI.create(base + uri.getRawPath().substring(1) + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
        }
        return client.execute(request);
    }
}
