/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: which HTTP answer of the endpoint counts as the internet.
 */
package com.novoda.merlin;

public interface ResponseCodeValidator {
    boolean isResponseCodeValid(int responseCode);

    /** A captive portal answers the check address with a page; only 204 No Content is the internet. */
    class CaptivePortalResponseCodeValidator implements ResponseCodeValidator {
        @Override
        public boolean isResponseCodeValid(int responseCode) {
            return responseCode == 204;
        }
    }
}
