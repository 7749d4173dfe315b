/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

/** The solution's app configuration: the stand-in's has no logging settings of its own. */
public class AppConfigLoader extends DataLoader<AppConfig> {
    @Override
    public void load(OnDataReadyListener<AppConfig> listener) {
        data = new AppConfig();
        super.load(listener);
    }
}
