/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: calls every registered Disconnectable.
 */
package com.novoda.merlin;

public class DisconnectCallbackManager {
    private final Register<Disconnectable> register;

    public DisconnectCallbackManager(Register<Disconnectable> register) {
        this.register = register;
    }

    public void onDisconnect() {
        for (Disconnectable listener : register.get()) listener.onDisconnect();
    }
}
