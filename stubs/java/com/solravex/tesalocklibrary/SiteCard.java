/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

/** A key card the user holds for a site: the site, the lock it opens, and its key. */
public class SiteCard {
    String siteId;
    String siteName;
    String lock;
    String key;

    @Override
    public String toString() {
        return "SiteCard{" + siteName + ", lock " + lock + "}";
    }
}
