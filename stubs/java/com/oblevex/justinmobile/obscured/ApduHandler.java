// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Answers the APDUs a lock's NFC reader sends to the phone's emulated card. */
public interface ApduHandler {
    byte[] onApdu(byte[] apdu);

    void onDeselect();
}
