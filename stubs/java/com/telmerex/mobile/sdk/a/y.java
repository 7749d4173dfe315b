// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
// The SDK's HTTP classes are renamed OkHttp ones: these hand on to the served OkHttp.
package com.telmerex.mobile.sdk.a;

import okhttp3.MediaType;

/** A media type. */
public final class y {
    final MediaType mediaType;

    private y(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static y a(String mediaType) {
        return new y(MediaType.get(mediaType));
    }
}
