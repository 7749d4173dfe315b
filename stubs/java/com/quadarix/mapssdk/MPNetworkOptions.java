/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public class MPNetworkOptions {
    public int connectTimeoutMilliseconds;
    public int readTimeoutMilliseconds;

    public static class Builder {
        private final MPNetworkOptions options = new MPNetworkOptions();

        public Builder setConnectionTimeout(int milliseconds) { options.connectTimeoutMilliseconds = milliseconds; return this; }
        public Builder setReadTimeout(int milliseconds) { options.readTimeoutMilliseconds = milliseconds; return this; }
        public MPNetworkOptions build() { return options; }
    }
}
