/*
 * Stand-in for the TESA door-lock library (a device SDK with its own web service, not rebuilt): only the members
 * the app and the library's files in the tree call; its web service is reached at <api>/tesa/ and its locks over
 * Android's Bluetooth classes.
 */
package com.solravex.tesalocklibrary;

import android.util.Base64;

/** What the phone sends a lock: the card's key. */
final class LockCommand {
    final SiteCard card;

    LockCommand(SiteCard card) {
        this.card = card;
    }

    byte[] bytes() {
        return Base64.decode(card.key, Base64.NO_WRAP);
    }
}
