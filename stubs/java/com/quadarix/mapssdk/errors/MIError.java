/*
 * Stand-in for a part of the bundled indoor-maps SDK that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 */
package com.quadarix.mapssdk.errors;

import java.util.List;

public class MIError {
    public final int code;
    public final String message;
    public final List<MIError> errors;

    public MIError(int code) { this(code, (String) null); }
    public MIError(int code, String message) { this.code = code; this.message = message; this.errors = null; }
    public MIError(int code, int status) { this(code, "HTTP status " + status); }
    public MIError(int code, List<MIError> errors) { this.code = code; this.message = null; this.errors = errors; }
    public MIError(MIErrorEnum error) { this(error.code); }
    public MIError(MIErrorEnum error, String message) { this(error.code, message); }
}
