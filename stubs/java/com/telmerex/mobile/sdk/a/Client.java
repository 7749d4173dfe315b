// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
// The SDK's HTTP classes are renamed OkHttp ones: these hand on to the served OkHttp.
package com.telmerex.mobile.sdk.a;

import java.io.IOException;

import okhttp3.OkHttpClient;

/** The SDK's HTTP client: a request makes a call, which is run at once. */
public final class Client {
    private final OkHttpClient client = new OkHttpClient();

    public Call a(c0 request) {
        return new Call(client.newCall(request.request));
    }

    public static final class Call {
        private final okhttp3.Call call;

        Call(okhttp3.Call call) {
            this.call = call;
        }

        public a_2 d() throws IOException {
            return new a_2(call.execute());
        }
    }
}
