// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** The emulated card can't answer: it holds no key. */
public class CardException extends RuntimeException {
    public CardException(String message) {
        super(message);
    }
}
