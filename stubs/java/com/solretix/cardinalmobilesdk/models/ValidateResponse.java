/*
 * Stand-in for the bundled 3-D Secure SDK (a payment service with its own servers, not rebuilt): only the members
 * the app calls. No challenge can be shown, so a challenge it is asked to continue ends failed (unpaid).
 */
package com.solretix.cardinalmobilesdk.models;

/** The outcome of a 3-D Secure step. */
public class ValidateResponse {
    public final CardinalActionCode actionCode;
    public final int errorNumber;
    public final String errorDescription;
    public final Payment payment = new Payment();

    public ValidateResponse(CardinalActionCode actionCode, int errorNumber, String errorDescription) {
        this.actionCode = actionCode;
        this.errorNumber = errorNumber;
        this.errorDescription = errorDescription;
    }

    public CardinalActionCode getActionCode() { return actionCode; }
    public int getErrorNumber() { return errorNumber; }
    public String getErrorDescription() { return errorDescription; }
    public Payment getPayment() { return payment; }

    public static class Payment {
        public String type;

        public String getType() { return type; }
    }
}
