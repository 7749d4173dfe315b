/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.List;
import java.util.Locale;

public enum LanguageManager {
    TAG;
    public String language;
    public Locale locale;
    public Object pendingLanguage;
    public Solution solution;
    public void addOnLanguageDidChangeListener(OnLanguageDidChangeListener p0) { }
    public void addOnLanguageWillChangeListener(OnLanguageWillChangeListener p0) { }
    public void changeLanguage(Object p0, Object p1) { }
    public List<String> getAvailableDefaultLanguages() { return null; }
    public static Object getInstance() { return null; }
    public static void initialize() { }
    public static boolean isInitialized() { return false; }
    public boolean setLanguage(String p0) { return false; }
}
