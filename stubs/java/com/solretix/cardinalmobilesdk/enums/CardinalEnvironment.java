/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.cardinalmobilesdk.enums;

public enum CardinalEnvironment { STAGING, PRODUCTION }
