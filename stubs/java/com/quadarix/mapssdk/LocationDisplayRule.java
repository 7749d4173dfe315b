/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;

public class LocationDisplayRule {
    public int priority;
    public Bitmap getIcon() { return null; }
    public Object getIconAnchorU() { return null; }
    public float getIconAnchorV() { return 0f; }
    public boolean getIconResourceId() { return false; }
    public float getZoomLevelOn() { return 0f; }
    public Object hasIcon() { return null; }
    public boolean hasLabel() { return false; }
    public static void init() { }
    public boolean isIconVisibleAtZoom(float p0) { return false; }
    public boolean isLabelVisibleAtZoom(float p0) { return false; }
    public boolean isOutside() { return false; }
    public boolean isVisible() { return false; }
    public static class Builder {
    }

}
