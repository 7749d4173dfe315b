/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The SDK's language: the one set by the app, else the solution's default; listeners hear each change. */
public class LanguageManager {
    public static final String TAG = "LanguageManager";
    private static LanguageManager instance;
    public String language;
    public Locale locale;
    public String pendingLanguage;
    public Solution solution;
    private final List<OnLanguageWillChangeListener> willChangeListeners = new ArrayList<>();
    private final List<OnLanguageDidChangeListener> didChangeListeners = new ArrayList<>();

    public static void initialize() { instance = new LanguageManager(); }
    public static boolean isInitialized() { return instance != null; }
    public static LanguageManager getInstance() { return instance; }

    public void addOnLanguageWillChangeListener(OnLanguageWillChangeListener listener) { willChangeListeners.add(listener); }
    public void addOnLanguageDidChangeListener(OnLanguageDidChangeListener listener) { didChangeListeners.add(listener); }

    public String getCurrentLanguage() { return language; }

    public void changeLanguage(String oldLanguage, String newLanguage) {
        for (OnLanguageWillChangeListener listener : willChangeListeners) listener.onLanguageWillChange(oldLanguage, newLanguage);
        language = newLanguage;
        locale = newLanguage == null ? null : new Locale(newLanguage);
        for (OnLanguageDidChangeListener listener : didChangeListeners) listener.onLanguageDidChange(oldLanguage, newLanguage);
    }

    /** Sets the language now when the solution offers it (or is not known yet), else keeps it pending. */
    public boolean setLanguage(String newLanguage) {
        if (solution == null || solution.getAvailableLanguages().contains(newLanguage)) {
            changeLanguage(language, newLanguage);
            return true;
        }
        pendingLanguage = newLanguage;
        return false;
    }

    /** A pending language that the solution now offers takes effect. */
    public void applyLanguage() {
        if (pendingLanguage != null && solution != null && solution.getAvailableLanguages().contains(pendingLanguage)) {
            String next = pendingLanguage;
            pendingLanguage = null;
            changeLanguage(language, next);
        }
    }

    public List<String> getAvailableDefaultLanguages() { return Arrays.asList(Locale.getISOLanguages()); }

    public void terminate() {
        willChangeListeners.clear();
        didChangeListeners.clear();
        instance = null;
    }
}
