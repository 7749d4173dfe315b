/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: what a listener gets once the service is bound.
 */
package com.novoda.merlin;

public interface Bindable {
    void onBind(NetworkStatus networkStatus);
}
