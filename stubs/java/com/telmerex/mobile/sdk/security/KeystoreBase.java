// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.security;

import com.telmerex.mobile.sdk.model2.SecurityCategory;

/** A keystore of the SDK, with the security category it was made for. */
public abstract class KeystoreBase {
    public SecurityCategory securityCategory = SecurityCategory.UNKNOWN;

    public void setSecurityCategory(SecurityCategory securityCategory) {
        this.securityCategory = securityCategory;
    }
}
