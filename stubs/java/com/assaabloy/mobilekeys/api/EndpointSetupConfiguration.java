// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): how an endpoint is set up; the app sets nothing.
package com.assaabloy.mobilekeys.api;

public final class EndpointSetupConfiguration {
    public static final class Builder {
        public EndpointSetupConfiguration build() {
            return new EndpointSetupConfiguration();
        }
    }
}
