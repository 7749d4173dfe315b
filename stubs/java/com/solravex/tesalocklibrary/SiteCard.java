/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app's compiled files call.
 */
package com.solravex.tesalocklibrary;

/** A key card the user holds for a site. */
public class SiteCard {
}
