// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.network;

import com.telmerex.mobile.sdk.a.Client;

/** How the SDK reaches its backend: the base URL, the client, the SDK's version, and its token and pinning. */
public class ClientConfig {
    public String baseUrl;
    public Client httpClient = new Client();
    public String version;
    public boolean authEnabled;
    public String authToken;
    public boolean sslPinningEnabled;
}
