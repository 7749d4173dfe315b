// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
// The SDK's HTTP classes are renamed OkHttp ones: these hand on to the served OkHttp.
package com.telmerex.mobile.sdk.a;

import okhttp3.Request;

/** An HTTP request, and its builder. */
public final class c0 {
    final Request request;

    c0(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private final Request.Builder builder;

        public a_2() {
            builder = new Request.Builder();
        }

        public a_2(c0 request) {
            builder = request.request.newBuilder();
        }

        /** Adds a header. */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** Sets the method and its body. */
        public a_2 a(String method, d0 body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** Sets the URL. */
        public a_2 b(String url) {
            builder.url(url);
            return this;
        }

        public c0 a() {
            return new c0(builder.build());
        }
    }
}
