/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: what a connect listener gets.
 */
package com.novoda.merlin;

public interface Connectable {
    void onConnect();
}
