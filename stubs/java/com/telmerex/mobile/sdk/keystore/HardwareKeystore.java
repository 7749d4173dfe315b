// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.keystore;

import com.telmerex.mobile.sdk.security.KeystoreException;

import java.util.HashSet;
import java.util.Set;

/** The keystore the phone's hardware holds. No such hardware is reached: an alias is there once it was created. */
public class HardwareKeystore extends SecurityKeys {
    private final Set<String> aliases = new HashSet<>();

    public void init() throws KeystoreException {
    }

    public boolean isAvailable(String alias, boolean userAuthentication) throws KeystoreException {
        return aliases.contains(alias);
    }

    public boolean tryCreate(String alias, boolean userAuthentication) throws KeystoreException {
        aliases.add(alias);
        return true;
    }
}
