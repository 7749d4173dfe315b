/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: calls every registered Connectable.
 */
package com.novoda.merlin;

public class ConnectCallbackManager {
    private final Register<Connectable> register;

    public ConnectCallbackManager(Register<Connectable> register) {
        this.register = register;
    }

    public void onConnect() {
        for (Connectable listener : register.get()) listener.onConnect();
    }
}
