/*
 * Holds the marker state for one map location and records pending changes as bit flags, so that
 * work decided off the main thread can be applied to the Google Maps Marker later on the main
 * thread. The constructor derives renderFlags from the MPLocation. setRule and setRuleForLocation
 * stage a pendingRule and new icon info, and applyPendingRule promotes that rule once flag bit 0x4
 * or 0x20 is set. Visibility, info window and opacity calls act on the marker directly when they
 * can; otherwise they set bits in flags (or in priority) for a later pass. Zoom-based icon choice
 * goes through setIconType into pendingIconType, and applyIconState later applies it.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class LocationView {
    @Retention(RetentionPolicy.SOURCE)
    public @interface RuntimeStatusFlags {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeferredPropertyFlags {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface DeferredChangesFlags {}

    public static final String TAG = "LocationView";
    /**
     * May be null; every method that touches the marker checks for null first.
     */
    public Marker marker;
    public String locationFlags;
    public android.graphics.Point anchorPoint;
    public int typeId;
    /**
     * Set in the constructor, and bit 0x400 is also set later by applyRule; bits 0x40 and 0x80 are
     * set too but have no name in this mapping.
     */
    @MPAnnotations.ExportedProperty(flagMapping = {@MPAnnotations.FlagToString(equals = 4, mask = 4, name = "PARENT_LOCATION_PROPS_HAS_FLOOR"),
            @MPAnnotations.FlagToString(equals = 8, mask = 8, name = "PARENT_LOCATION_PROPS_IS_OUTSIDE"),
            @MPAnnotations.FlagToString(equals = 16, mask = 16, name = "PARENT_LOCATION_PROPS_HAS_BUILDING_CATEGORY"),
            @MPAnnotations.FlagToString(equals = 32, mask = 32, name = "PARENT_LOCATION_PROPS_HAS_CMS_DISPLAY_RULE"),
            @MPAnnotations.FlagToString(equals = 256, mask = 256, name = "PARENT_LOCATION_PROPS_HAS_CUSTOM_ICON_INFO"),
            @MPAnnotations.FlagToString(equals = 512, mask = 512, name = "PARENT_LOCATION_PROPS_IS_AREA"),
            @MPAnnotations.FlagToString(equals = 1024, mask = 1024, name = "PARENT_DISPLAY_RULE_PROP_IS_ICON_VISIBLE")}, formatToHexString = true)
    public int renderFlags;
    /**
     * Pending-work bits, each cleared by the method that applies it: 1 visibility, 2 opacity, 0x4
     * and 0x20 rule, 16384 icon type, 128 and 256 info window hide and show.
     */
    public int flags;
    /**
     * Only bit 0 is used here, holding the visibility that was asked for while the marker could
     * not be changed.
     */
    public int priority;
    public LocationDisplayRule appliedRule;
    public LocationDisplayRule pendingRule;
    /**
     * Percent from 0 to 100; setAlphaValue scales it by 0.01 for Marker.setAlpha.
     */
    public byte opacity = 100;
    public byte pendingOpacity;
    public int ruleIndex;

    /**
     * Integer.MAX_VALUE marks a location that is not inside a building.
     */
    public int floorIndex = Integer.MAX_VALUE;
    /**
     * State bits: 0x10 visibility requested, 0x40 marker shown, 0x20 info window shown, 0x80
     * selected, 0x4 and 0x8 outside or inside, 0x2 rule applied.
     */
    public int displayFlags;
    /**
     * Written by setIconType and read by applyIconState, which may run on different threads, hence
     * volatile.
     */
    public volatile Integer pendingIconType = null;
    public MarkerBitmapInfo iconInfo;
    /**
     * The icon info that was on the marker before the staged rule; applyPendingRule releases it.
     */
    private MarkerBitmapInfo replacedIconInfo;

    public static int instanceCount = 0;

    public LocationView(MPLocation item) {
        typeId = item.typeId;
        ruleIndex = -1;
        // renderFlags bits follow the names given in its ExportedProperty mapping
        if ( item.isInsideABuilding() ) {
            floorIndex = item.floorIndex;
            renderFlags |= 0x4;
        } else {
            floorIndex = Integer.MAX_VALUE;
            renderFlags |= 0x8;
        }
        if ( (item.flags & 0x80) != 0 ) {
            renderFlags |= 0x10;
        }
        if ( item.hasCmsDisplayRule() ) {
            renderFlags |= 0x20;
        }
        if ( (item.flags & 0x8) != 0 ) {
            renderFlags |= 0x80;
        }
        if ( item.isShape() ) {
            renderFlags |= 0x40;
        }
        if ( item.isLocationOfTypeArea() ) {
            renderFlags |= 0x200;
        }
        if ( item.iconBitmapInfo != null ) {
            renderFlags |= 0x100;
        }

        // Starts with the outside bit for every location; applyRule later switches between 0x4 and
        // 0x8.
        displayFlags = 4;
    }

    /**
     * Turning visibility on sets 0x10 and shows the marker at once. Turning it off only clears
     * 0x10 and adds 0x20 to flags, a bit that applyPendingRule also tests. The info window is
     * shown or hidden on every call.
     */
    public final void updateFlags(boolean visibleFlag, boolean infoWindowFlag) {
        boolean isVisible = (displayFlags & 0x10) != 0;
        if (visibleFlag) {
            if (!isVisible) {
                displayFlags |= 0x10;
                updateVisibility(true);
            }

        } else if (isVisible) {
            displayFlags &= ~0x10;
            addFlags(0x20);
        }

        if (infoWindowFlag) {
            showInfoWindow();
        } else {
            hideInfoWindow();
        }
    }

    public final void addDisplayFlags(int flags) {
        displayFlags |= flags;
    }

    private void clearDisplayFlags(int flags) {
        displayFlags &= (~flags);
    }

    public final void addFlags(int displayFlag) {
        flags |= displayFlag;
    }

    public final void removeFlags(int displayFlag) {
        flags &= (~displayFlag);
    }

    public final boolean hasFlag(int flag) { return (flags & flag) != 0; }


    public final boolean setEnabledFlag(boolean visibleFlag){
        if ( visibleFlag ) {
            priority |= 1;
        } else {
            priority &= (~1);
        }
        // Bit 1 in flags marks a pending visibility change; bit 0 of priority holds its value.
        addFlags(1);
        return true;
    }

    public final boolean setPendingFlag(boolean pendingflag){
        if (pendingflag) {
            // 256 stands for a pending show and 128 for a pending hide of the info window.
            addFlags(256);
        } else {
            addFlags(128);
        }
        return true;
    }

    public final boolean isVisibleFlagSet() {
        return (displayFlags & 0x40) != 0;
    }

    /**
     * Runs only when a rule is staged and bit 0x4 or 0x20 is set in flags.
     */
    public final void applyPendingRule() {
        if ( pendingRule == null ) {
            return;
        }
        if ( (flags & 0x24) != 0 ) {
            // Flag 0x10 keeps the replaced icon from being released; either way the reference is
            // dropped.
            if ( (flags & 0x10) == 0 ) {
                if ( marker != null && replacedIconInfo != null ) {
                    MarkerIconFactory.releaseIcon(marker, replacedIconInfo);
                }
            }
            replacedIconInfo = null;

            appliedRule = pendingRule;
            ruleIndex = appliedRule.priority;
            pendingRule = null;

            removeFlags(0x24);

            // Adds to the 0x4 or 0x8 bit that applyRule set, and marks the rule as applied with
            // 0x2.
            addDisplayFlags(appliedRule != null && appliedRule.isOutside() ?
                0x2 | 0x4
                : 0x2 | 0x8);
        }
    }

    /**
     * setMarkerVisible: this method has to be called in the main thread.
     * @param visibleFlag indicates marker visibility.
     */
    private void setMarkerVisible(boolean visibleFlag) {
        if (marker != null){
            marker.setVisible(visibleFlag);
            if (visibleFlag) {
                addDisplayFlags(64);
            } else {
                clearDisplayFlags(64);
            }
            removeFlags(1);
        }
    }

    public final void removeMarker() {
        if(marker != null) {
            this.clearDisplayFlags(1);
            this.removeFlags(64);
            marker.remove();
            marker = null;
        }
    }

    /**
     * updateVisibility: shows or hides the marker on the main thread, otherwise marks the change as pending.
     * @param onScreen Indicates if its about to show the marker on the viewport, otherwise hide the marker
     */
    public final void updateVisibility(boolean onScreen) {
        // Already hidden and asked to hide, so there is nothing to do.
        if (!isVisibleFlagSet() && !onScreen) {
            return;
        }
        // Areas stay hidden unless their parent display rule icon is visible
        if ((renderFlags & 0x200) != 0 && (renderFlags & 0x400) == 0) {
            return;
        }
        if (TaskRunner.isMainThread()) {
            if(marker != null) {
                // to show or hide mark from view hierarchy. don't remove from memory.
                if ( isVisibleFlagSet() == !onScreen || onScreen ) {
                    if ( onScreen ) {
                        setMarkerVisible(false);
                    }
                    setMarkerVisible(onScreen);
                }
                // The change is done, so the pending-visibility bit is cleared.
                removeFlags(1);
            } else {
                // With no marker yet, the wanted state is kept for a later pass.
                setEnabledFlag(onScreen);
            }
        } else {
            // Marker calls are made only on the main thread, so from any other thread the request
            // is only recorded.
            setEnabledFlag(onScreen);
        }


    }

    /**
     * applyIconState: set icon state to marker
     */
    public final void applyIconState() {
        if ( pendingIconType  == null || iconInfo == null ) {
            return;
        }
        // Values other than 1 and 2 fall through to the default icon, type 0.
        switch(pendingIconType) {
            case 2:
                iconInfo.currentType = 2;
                applyIcon(iconInfo.getIcon(2), iconInfo.anchorX2, iconInfo.anchorY2);
                break;
            case 1:
                iconInfo.currentType = 1;
                applyIcon(iconInfo.getIcon(1), iconInfo.anchorX1, iconInfo.anchorY1);
                break;
            case 0:
            default:
                iconInfo.currentType = 0;
                applyIcon(iconInfo.getIcon(0), iconInfo.anchorXDefault, iconInfo.anchorYDefault);
                break;
        }
        // Clears the pending type and bit 16384 that setIconType set.
        pendingIconType = null;
        removeFlags(16384);

    }

    private void applyIcon(Bitmap icon, float anchorX, float anchorY) {
        if(marker == null) return;
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
        marker.setAnchor(anchorX, anchorY);
        marker.setInfoWindowAnchor(anchorX, anchorY);
    }

    /**
     * The applied rule picks the icon type. For example, icon and label both visible at this zoom
     * give 0, icon only gives 1, label only gives 2, and neither gives false with nothing staged.
     */
    public final boolean updateZoomState(boolean updateVisibility, float zoom){
        if (appliedRule == null || !updateVisibility) {
            return false;
        }
        if (appliedRule.isIconVisibleAtZoom(zoom)) {
            if (appliedRule.isLabelVisibleAtZoom(zoom)) {
                return setIconType(0);
            } else {
                return setIconType(1);
            }
        } else if (appliedRule.isLabelVisibleAtZoom(zoom)) {
            return setIconType(2);
        }
        return false;
    }

    /**
     * A pending type wins over the current one; with nothing pending, iconInfo must be non-null.
     */
    public final int getIconState() {
        if ( pendingIconType != null ) {
            return pendingIconType;
        }
        return iconInfo.currentType;
    }

    public final boolean setIconType(int iconType) {
        if ( iconInfo != null && getIconState() != iconType) {
            // A direct switch between types 1 and 2 is refused when iconInfo.type is 1 or 2.
            if((iconInfo.type == 2 && iconType == 1)
                    || (iconInfo.type == 1 && iconType == 2)) {
                return false;
            }
            pendingIconType = iconType;
            addFlags(16384);
            return true;
        }
        return false;
    }

    // set opacity to marker and clear opacity change pending flag.
    public final void setAlphaValue(byte newValue) {
        if ( marker != null ) {
            if (newValue != this.opacity) {
                marker.setAlpha( newValue * 0.01f );
                this.opacity = newValue;
            }
            removeFlags(2);
        } else {
            setOpacity(newValue);
        }
    }

    public final boolean setOpacity( byte opacity ) {
        // Compares against the applied opacity, not pendingOpacity, so staging the same pending
        // value twice still returns true.
        if ( opacity == this.opacity ) {
            return false;
        }
        this.pendingOpacity = opacity;
        addFlags(2);
        return true;
    }

    public final void showInfoWindow() {
        if (marker != null){
            if(TaskRunner.isMainThread()){
                marker.showInfoWindow();
                addDisplayFlags(32);
            }else{
                setPendingFlag(true);
            }

        }
    }

    public final void hideInfoWindow() {
        if (marker != null){
            if(TaskRunner.isMainThread()){
                marker.hideInfoWindow();
                clearDisplayFlags(32);
            }else{
                setPendingFlag(false);
            }
        }
    }

    /**
     * Off the main thread it calls Preconditions.checkMainThread, and returns false if that call
     * returns.
     */
    public final boolean isInfoWindowShown(){
        if (marker != null){
            if(TaskRunner.isMainThread()){
                if(marker.isInfoWindowShown()){
                    addDisplayFlags(32);
                    return true;
                }else{
                    clearDisplayFlags(32);
                    return false;
                }
            }else {
                Preconditions.checkMainThread();
            }
        }
        return false;
    }


    /**
     * A staged rule takes precedence over the applied one.
     */
    public final LocationDisplayRule getActiveRule() {
        if (pendingRule != null) {
            return pendingRule;
        }

        if (appliedRule != null) {
            return appliedRule;
        }

        return null;
    }

    public final void setSelectedFlag(boolean selected) {
        if (selected) {
            addDisplayFlags(128);
        } else {
            clearDisplayFlags(128);
        }
    }


    public final void setRuleForLocation(LocationDisplayRule rule, MPLocation item, boolean asPlaceHolder) {
        applyRule(rule, item, null, asPlaceHolder);
    }

    public final void setRule(LocationDisplayRule rule, String fallbackName) {
        applyRule(rule, null, fallbackName, false);
    }

    /**
     * A location argument supplies the name and external id; otherwise fallbackName is used and
     * the display code is null.
     */
    private void applyRule(LocationDisplayRule rule, MPLocation location, String fallbackName, boolean asPlaceHolder) {

        boolean locationVsParent = (location != null);
        String labelName = locationVsParent ? location.getName() : fallbackName;
        String displayCode = locationVsParent ? location.getExternalId() : null;
        boolean isOutside = rule.isOutside();
        // An indoor location is treated as inside even when the rule says outside.
        if (locationVsParent && location.isIndoors()) {
            isOutside = false;
        }

        // The bitmap is rebuilt when the rule has an icon or has no label.
        boolean updateIconBitmap = (rule.hasIcon() || !rule.hasLabel());
//      Mark that the parent display rule icon is visible.
        if ( rule.isVisible() ) {
            renderFlags |= 0x400;
        }
        addFlags(0x4 | 0x20);
        pendingRule = rule;
        if ( isOutside ) {
            addDisplayFlags(0x4);
            clearDisplayFlags(0x8);
        } else {
            clearDisplayFlags(0x4);
            addDisplayFlags(0x8);
        }

        if (updateIconBitmap) {
            // Only the first displaced info is kept, so staging several rules before
            // applyPendingRule still releases the one that was on the marker.
            if (replacedIconInfo == null) {
                replacedIconInfo = iconInfo;
            }
            iconInfo = MarkerIconFactory.createBitmapInfo(rule, location, labelName, displayCode, asPlaceHolder);
        }
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ParentLocationProperties {}
}
