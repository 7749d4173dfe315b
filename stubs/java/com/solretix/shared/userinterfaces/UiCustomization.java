/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.shared.userinterfaces;

/** How the challenge screens look; the stand-in shows none. */
public class UiCustomization {
}
