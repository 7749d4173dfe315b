// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Turns a command's data into the answer's data. */
public interface PacketProcessor {
    byte[] process(byte[] data);
}
