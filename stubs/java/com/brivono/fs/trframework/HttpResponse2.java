/*
 * Stand-in for a part of the bundled lock SDK in com.brivono.fs.trframework that the tree lacks: only the members
 * that the SDK's files in the tree use, written from their calls (see the README).
 */
package com.brivono.fs.trframework;

import java.util.HashMap;

/** The answer to an HttpRequest: status, headers, body (bytes) or the exception that stopped it. */
public class HttpResponse2 {
    public HttpRequest request;
    public int statusCode;
    public HashMap<String, String> headers = new HashMap<>();
    public Object body;
    public Exception exception;

    public String getHeader(String name) {
        return headers.get(name);
    }
}
