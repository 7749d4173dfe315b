// Stand-in for a part of the bundled Salto JustIN SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.oblevex.justinmobile.obscured;

/** Holds the protocol stack that answers an emulated card's commands: the SSP stack over the configured key store. */
public class StackCoordinator {
    public PacketProcessor stack;

    public StackCoordinator(HostCardEmulation.HostCardConfig config) {
        stack = new SspPacketProcessor(config.keyStoreProvider, config.sessionSettings);
    }
}
