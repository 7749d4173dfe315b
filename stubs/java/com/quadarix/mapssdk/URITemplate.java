/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import java.util.Map;

/** A URL with {name} holes, filled from a map. */
public class URITemplate {
    private String template;

    public URITemplate() { }
    public URITemplate(String template) { this.template = template; }

    public void setTemplate(String template) { this.template = template; }

    public String generate(Map<String, String> values) {
        String url = template;
        for (Map.Entry<String, String> value : values.entrySet()) url = url.replace("{" + value.getKey() + "}", value.getValue());
        return url;
    }
}
