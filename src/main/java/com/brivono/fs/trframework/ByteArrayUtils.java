/*
 * Copies byte arrays and returns null instead of throwing on null input, a negative offset or
 * length, or a range past the end. injectMembers injects nothing.
 */
package com.brivono.fs.trframework;

import dagger.MembersInjector;

public final class ByteArrayUtils implements MembersInjector {
    public static byte[] copyOf(byte[] input) {
        return input != null ? copyRange(input, 0, input.length) : null;
    }

    public static byte[] copyRange(byte[] input, int offset, int len) {
        if (input == null || offset < 0 || len < 0) {
            return null;
        }
        // Example: length 5, offset 3, len 3 gives 6 > 5, so null.
        if (len + offset > input.length) {
            return null;
        }
        byte[] out = new byte[len];
        System.arraycopy(input, offset, out, 0, len);
        return out;
    }

    @Override
    public void injectMembers(Object instance) {
    }
}
