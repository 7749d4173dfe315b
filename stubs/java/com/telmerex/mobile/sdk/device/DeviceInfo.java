// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.device;

/** The phone's details that the SDK stores and sends when it registers. */
public class DeviceInfo {
    public String phoneVendor;
    public String phoneModel;
    public String osVersion;
    public String sdkVersion;
    public long mobileAppId;
}
