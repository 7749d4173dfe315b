/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** One request of the SDK: where, how, and the file its answer is kept in, if any. */
public class HttpRequest {
    public enum HttpMethod { GET, POST, DELETE }

    public enum ContentType {
        JSON("application/json; charset=utf-8");

        public final String mediaType;

        ContentType(String mediaType) { this.mediaType = mediaType; }
    }

    public String url;
    public HttpMethod method = HttpMethod.GET;
    public ContentType contentType = ContentType.JSON;
    public String body;
    public File targetFile;
    public boolean expectCanceled;

    /** The OkHttp request, with the gateway's session token when there is one. */
    public Request buildRequest(MPGateway gateway) {
        Request.Builder builder = new Request.Builder().url(url);
        if (gateway != null && gateway.sessionToken != null) builder.header("X-Session-Token", gateway.sessionToken);
        RequestBody requestBody = method == HttpMethod.POST
                ? RequestBody.create(body == null ? "" : body, MediaType.parse(contentType.mediaType)) : null;
        return builder.method(method.name(), requestBody).build();
    }

    public static class UrlRequestBuilder {
        public String url;
        public HttpMethod method = HttpMethod.GET;
        public ContentType contentType = ContentType.JSON;
        public String body;

        public UrlRequestBuilder(String url) { this.url = url; }

        public HttpRequest build() {
            HttpRequest request = new HttpRequest();
            request.url = url;
            request.method = method;
            request.contentType = contentType;
            request.body = body;
            return request;
        }
    }
}
