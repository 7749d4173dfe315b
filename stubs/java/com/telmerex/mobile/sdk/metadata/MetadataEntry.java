// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** One metadata entry of a file: its value, and the system or custom parameter it is for. */
public class MetadataEntry {
    public MetadataValue value;
    public SystemParam systemParam;
    public String customParamName;
}
