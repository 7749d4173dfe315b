/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: the monitor the app holds.
 */
package com.novoda.merlin;

public class Merlin {
    public final MerlinServiceBinder merlinServiceBinder;
    public final Registrar registrar;

    public Merlin(MerlinServiceBinder merlinServiceBinder, Registrar registrar) {
        this.merlinServiceBinder = merlinServiceBinder;
        this.registrar = registrar;
    }

    public void registerConnectable(Connectable connectable) {
        registrar.connectables.register(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        registrar.disconnectables.register(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        registrar.bindables.register(bindable);
    }
}
