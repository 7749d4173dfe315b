/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.HashMap;

/** One request to the lock maker's server: its method, address and query. */
public class HttpRequest {
    public String method;
    public String url;
    public HashMap<String, String> queryParams;
}
