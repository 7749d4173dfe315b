/*
 * Process-wide static map that holds at most one connection manager per protocol type, shared
 * across opening runs.
 */
package com.oblevex.justinmobile.obscured;

import java.util.concurrent.ConcurrentHashMap;

public class MasterDeviceManagerRegistry {
    public static final ConcurrentHashMap<ProtocolType, MasterDeviceManager> registry = new ConcurrentHashMap<>();

    public enum ProtocolType {
        LEGACY,
        BLUENET
    }
}
