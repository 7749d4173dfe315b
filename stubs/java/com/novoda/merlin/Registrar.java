/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: where the listeners register.
 */
package com.novoda.merlin;

public class Registrar {
    public final Register<Connectable> connectables;
    public final Register<Disconnectable> disconnectables;
    public final Register<Bindable> bindables;

    public Registrar(Register<Connectable> connectables, Register<Disconnectable> disconnectables, Register<Bindable> bindables) {
        this.connectables = connectables;
        this.disconnectables = disconnectables;
        this.bindables = bindables;
    }
}
