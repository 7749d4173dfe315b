// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
// The SDK's HTTP classes are renamed OkHttp ones: these hand on to the served OkHttp.
package com.telmerex.mobile.sdk.a;

import java.io.Reader;

import okhttp3.Response;

/** An HTTP response: its status code, message and body. */
public final class a_2 {
    public final int c;
    public final String d;
    public final Body g_2;

    a_2(Response response) {
        c = response.code();
        d = response.message();
        g_2 = new Body(response);
    }

    /** A response body: its length and its text. */
    public static final class Body {
        private final Response response;

        Body(Response response) {
            this.response = response;
        }

        public long o() {
            return response.body() == null ? 0L : response.body().contentLength();
        }

        public Reader d() {
            return response.body().charStream();
        }
    }
}
