/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** The compiler's switch table over RecordType that AdvertisementPeripheral reads: ordinal to case number. */
public final class a0$a {
    public static final int[] $SwitchMap$com$utc$fs$trframework$l = {1, 2, 3};
}
