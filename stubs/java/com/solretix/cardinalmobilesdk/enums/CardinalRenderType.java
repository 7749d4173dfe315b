/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.cardinalmobilesdk.enums;

/** The kinds of challenge screen, as the SDK names them in its configuration. */
public final class CardinalRenderType {
    public static final String OTP = "OTP";
    public static final String SINGLE_SELECT = "SINGLE_SELECT";
    public static final String MULTI_SELECT = "MULTI_SELECT";
    public static final String OOB = "OOB";
    public static final String HTML = "HTML";
}
