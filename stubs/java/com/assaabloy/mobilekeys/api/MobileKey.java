// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): a credential on the device.
package com.assaabloy.mobilekeys.api;

/** A key the backend issued to the endpoint: its label (the lock service it opens) and its card number. */
public final class MobileKey {
    private final String Label;
    private final String CardNumber;

    public MobileKey(String label, String cardNumber) {
        Label = label;
        CardNumber = cardNumber;
    }

    public String getLabel() {
        return Label;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MobileKey && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return Label + "/" + CardNumber;
    }
}
