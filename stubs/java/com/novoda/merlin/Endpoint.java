/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: the address that tells a captive portal from the internet.
 */
package com.novoda.merlin;

public final class Endpoint {
    public static final Endpoint CAPTIVE_PORTAL_ENDPOINT = new Endpoint("http://connectivitycheck.gstatic.com/generate_204");

    public final String url;

    public Endpoint(String url) {
        this.url = url;
    }
}
