/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Display rules by name; changed once one is added. */
public class DisplayRuleStore {
    public boolean changed;
    public final Map<String, LocationDisplayRule> ruleMap = new HashMap<>();

    public boolean addRule(LocationDisplayRule rule) {
        ruleMap.put(rule.name, rule);
        changed = true;
        return true;
    }

    public boolean addRules(List<LocationDisplayRule> rules) {
        for (LocationDisplayRule rule : rules) addRule(rule);
        return !rules.isEmpty();
    }

    public LocationDisplayRule getRule(String name) {
        return ruleMap.get(name);
    }
}
