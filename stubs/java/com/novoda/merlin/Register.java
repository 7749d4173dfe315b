/*
 * Stand-in for Merlin (com.novoda.merlin), the connectivity monitor that BaseActivity builds by hand; the
 * library is not served. A small working replacement with only the members the app calls: the listeners of one kind.
 */
package com.novoda.merlin;

import java.util.ArrayList;
import java.util.List;

public class Register<T> {
    private final List<T> registered = new ArrayList<>();

    public void register(T listener) {
        if (!registered.contains(listener)) registered.add(listener);
    }

    public List<T> get() {
        return new ArrayList<>(registered);
    }

    public void clear() {
        registered.clear();
    }
}
