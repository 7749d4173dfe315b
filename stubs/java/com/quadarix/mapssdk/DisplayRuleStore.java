/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.List;
import java.util.Map;

public class DisplayRuleStore {
    public Object changed;
    public Map<? extends String,? extends LocationDisplayRule> ruleMap;
    public Object addRule(LocationDisplayRule p0) { return null; }
    public Object addRules(List<LocationDisplayRule> p0) { return null; }
    public Object getRule(String p0) { return null; }
}
