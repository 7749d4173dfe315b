/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;

public class LocationDisplayRule {
    public String name;
    public int priority;
    private int vectorIconResourceId;
    private int iconWidth;
    private int iconHeight;
    private boolean visible;
    private float zoomLevelOn;
    private float labelZoomLevelOn;
    public Bitmap getIcon() { return null; }
    public Object getIconAnchorU() { return null; }
    public float getIconAnchorV() { return 0f; }
    public boolean getIconResourceId() { return false; }
    public float getZoomLevelOn() { return zoomLevelOn; }
    public Object hasIcon() { return null; }
    public boolean hasLabel() { return false; }
    public static void init() { }
    public boolean isIconVisibleAtZoom(float p0) { return false; }
    public boolean isLabelVisibleAtZoom(float p0) { return false; }
    public boolean isOutside() { return false; }
    public boolean isVisible() { return visible; }
    /** Builds a named rule. */
    public static class Builder {
        private final LocationDisplayRule rule = new LocationDisplayRule();

        public Builder(String name) { rule.name = name; }

        public Builder setVectorDrawableIcon(int resourceId, int width, int height) {
            rule.vectorIconResourceId = resourceId;
            rule.iconWidth = width;
            rule.iconHeight = height;
            return this;
        }

        public Builder setVisible(boolean visible) { rule.visible = visible; return this; }
        public Builder setZoomLevelOn(float zoomLevelOn) { rule.zoomLevelOn = zoomLevelOn; return this; }
        public Builder setLabelZoomLevelOn(float labelZoomLevelOn) { rule.labelZoomLevelOn = labelZoomLevelOn; return this; }
        public LocationDisplayRule build() { return rule; }
    }

}
