/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.HashMap;

/** The GATT connection record of each peripheral, by its identifier (made when first asked for). */
public final class RegistryMap {
    private static final HashMap<String, ListenerRecord> records = new HashMap<>();

    public static synchronized ListenerRecord find(UUPeripheral peripheral) {
        if (peripheral == null || peripheral.getIdentifier() == null) {
            return null;
        }
        ListenerRecord record = records.get(peripheral.getIdentifier());
        if (record == null) {
            record = new ListenerRecord(peripheral);
            records.put(peripheral.getIdentifier(), record);
        }
        return record;
    }

    public static void disconnect(UUPeripheral peripheral) {
        ListenerRecord record = find(peripheral);
        if (record != null) {
            record.disconnect();
        }
    }
}
