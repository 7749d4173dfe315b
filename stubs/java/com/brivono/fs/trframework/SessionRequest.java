/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

/** A scanner's request for a session with a device: what for (type) and under which tag. */
public class SessionRequest {
    public TRDevice device;
    public RequestType type;
    public String tag;

    public SessionRequest newRequest() {
        return new SessionRequest();
    }
}
