// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
// The SDK's HTTP classes are renamed OkHttp ones: these hand on to the served OkHttp.
package com.telmerex.mobile.sdk.a;

import okhttp3.RequestBody;

/** A request body. */
public final class d0 {
    final RequestBody body;

    private d0(RequestBody body) {
        this.body = body;
    }

    public static d0 a(y mediaType, String content) {
        return new d0(RequestBody.create(content, mediaType.mediaType));
    }
}
