// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.metadata;

/** A metadata value: text, a number or Base64 binary data (one of them). */
public class MetadataValue {
    public String stringValue;
    public Long longValue;
    public String base64BinaryValue;
}
