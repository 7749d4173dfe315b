/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: calls every registered Bindable.
 */
package com.novoda.merlin;

public class BindCallbackManager {
    private final Register<Bindable> register;

    public BindCallbackManager(Register<Bindable> register) {
        this.register = register;
    }

    public void onBind(NetworkStatus networkStatus) {
        for (Bindable listener : register.get()) listener.onBind(networkStatus);
    }
}
