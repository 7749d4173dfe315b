/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.quadarix.mapssdk.errors;

public class APIKeyInvalidException extends QuadaRixException {
    public APIKeyInvalidException(String message) { super(message); }
}
