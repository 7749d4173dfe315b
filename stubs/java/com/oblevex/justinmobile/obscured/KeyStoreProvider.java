// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

import com.oblevex.justinmobile.sdk.model.MobileKey;

/** Gives the emulated card the key it answers with; null when there is none. */
public interface KeyStoreProvider {
    MobileKey getSelectedKey();
}
