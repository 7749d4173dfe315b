/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.ArrayList;
import java.util.List;

/** A solution (a customer's set of venues) as the SDK reads it. */
public class Solution {
    public String mName;
    public String mDefaultLanguage;
    public List<String> mAvailableLanguages = new ArrayList<>();
    public List<POIType> mTypes = new ArrayList<>();

    public List<String> getAvailableLanguages() { return mAvailableLanguages; }
    public String getDefaultLanguage() { return mDefaultLanguage; }
    public List<POIType> getTypes() { return mTypes; }
}
