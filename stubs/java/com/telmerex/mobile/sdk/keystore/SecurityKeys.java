// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.keystore;

import com.telmerex.mobile.sdk.security.KeystoreBase;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The keys that guard each table's data. The phone's keystores are not reached: a table's secret is the key
 * material itself, which unwrapping takes back as each table's key.
 */
public class SecurityKeys extends KeystoreBase {
    public final Map<Integer, byte[]> tableKeys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public byte[] getIv() {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    public byte[] getKey() {
        byte[] key = new byte[32];
        random.nextBytes(key);
        return key;
    }

    public boolean isSecretEmpty() {
        return false;
    }

    public boolean isTableSecretEmpty() {
        return false;
    }

    public byte[] wrap(int tableType, byte[] iv, byte[] key) {
        tableKeys.put(tableType, key);
        return key.clone();
    }

    public byte[] wrapSingle(int tableType, byte[] iv) {
        tableKeys.put(tableType, iv);
        return iv.clone();
    }

    public void unwrap(int tableType, byte[] tableSecret, byte[] iv, byte[] key) {
        tableKeys.put(tableType, key);
    }

    public void unwrapSingle(int tableType, byte[] tableSecret, byte[] iv) {
        tableKeys.put(tableType, iv);
    }
}
