/*
 * Keeps marker bitmaps keyed by integer view type, together with per-type sizes and anchor
 * fractions, and turns the bitmap for the active type into the icon of a Google Maps
 * MarkerOptions. getSharedInstance builds one static template on first use, backed by an 8x8
 * placeholder bitmap, and then hands out copies of it. Each copy gets its own HashMap but shares
 * the Bitmap objects and the options reference with the template. The static template and
 * placeholder are shared by every caller.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

final class MarkerBitmapInfo {
    /**
     * Built on the first call to getSharedInstance; later calls only copy it.
     */
    public static MarkerBitmapInfo cachedInstance;
    /**
     * Placeholder stored under keys 0 and 1 of the template; set by loadDefaultBitmap.
     */
    public static Bitmap defaultBitmap;
    public float anchorX1;
    public float anchorX2;
    public float anchorX3;
    public float anchorXDefault;
    public float anchorY1;
    public float anchorY2;
    public float anchorYDefault;
    /**
     * Keyed by view type; getIcon looks up currentType first, then type.
     */
    public HashMap<Integer, Bitmap> bitmaps;
    /**
     * Can differ from type; buildMarkerOptions and getIcon read both.
     */
    public int currentType;
    public int defaultHeight;
    public int defaultWidth;
    public int height2;
    public MarkerOptions options;
    public int selectedHeight;
    public int selectedWidth;
    public int type;
    public int width2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerViewType {
    }

    /**
     * The new HashMap holds the same entries, so putBitmap on a copy leaves the template's map
     * untouched. type and currentType are set to 1 whatever the source holds.
     */
    private MarkerBitmapInfo(MarkerBitmapInfo mbItem) {
        this.options = mbItem.options;
        this.bitmaps = new HashMap<>(mbItem.bitmaps);
        this.defaultWidth = mbItem.defaultWidth;
        this.defaultHeight = mbItem.defaultHeight;
        this.selectedWidth = mbItem.selectedWidth;
        this.selectedHeight = mbItem.selectedHeight;
        this.width2 = mbItem.width2;
        this.height2 = mbItem.height2;
        this.anchorXDefault = mbItem.anchorXDefault;
        this.anchorYDefault = mbItem.anchorYDefault;
        this.anchorX1 = mbItem.anchorX1;
        this.anchorY1 = mbItem.anchorY1;
        this.anchorX2 = mbItem.anchorX2;
        this.anchorY2 = mbItem.anchorY2;
        this.type = 1;
        this.currentType = 1;
    }

    /**
     * Every anchor fraction that is set here starts at 0.5. The sizes stay 0 until a caller sets
     * them.
     */
    public MarkerBitmapInfo(int type) {
        this.type = type;
        this.currentType = type;
        this.bitmaps = new HashMap<>(3);
        this.anchorXDefault = 0.5f;
        this.anchorYDefault = 0.5f;
        this.anchorX1 = 0.5f;
        this.anchorY1 = 0.5f;
        this.anchorX2 = 0.5f;
        this.anchorY2 = 0.5f;
    }

    public static MarkerBitmapInfo getSharedInstance() {
        if (cachedInstance == null) {
            if (defaultBitmap == null) {
                loadDefaultBitmap();
            }
            // Both keys point at the same placeholder, so the default and selected sizes both come
            // out as 8x8.
            cachedInstance = new MarkerBitmapInfo(1);
            cachedInstance.bitmaps.put(0, defaultBitmap);
            cachedInstance.bitmaps.put(1, defaultBitmap);
            cachedInstance.defaultWidth = cachedInstance.bitmaps.get(0).getWidth();
            cachedInstance.defaultHeight = cachedInstance.bitmaps.get(0).getHeight();
            cachedInstance.selectedWidth = cachedInstance.bitmaps.get(1).getWidth();
            cachedInstance.selectedHeight = cachedInstance.bitmaps.get(1).getHeight();
        }
        // The template never sets options, so buildMarkerOptions on a fresh copy returns null
        // until a caller assigns options.
        return new MarkerBitmapInfo(cachedInstance);
    }

    public static void loadDefaultBitmap() {
        LocationDisplayRule.init();
        // Decodes the placeholder drawable and scales it to 8x8 pixels with filtering. The
        // QuadaRix resource helper must be ready before this runs.
        defaultBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(QuadaRix.getResourceHelper().res, R.drawable.misdk_ph_tr), 8, 8, true);
    }

    public final MarkerOptions buildMarkerOptions() {
        MarkerOptions markerOptions = this.options;
        if (markerOptions == null) {
            return null;
        }
        // Only a type-0 marker whose current type is 2 has its anchor moved. Every other
        // combination keeps whatever anchor the options already hold.
        if (this.type == 0 && this.currentType == 2) {
            markerOptions.anchor(this.anchorX2, this.anchorY2);
        }
        // getIcon returns null when neither key is in the map, and that null is passed to icon.
        this.options.icon(getIcon());
        return this.options;
    }

    public final BitmapDescriptor getIcon() {
        // Example: with type 0, currentType 2 and a map holding only key 0, the first test fails
        // and the bitmap under key 0 is used.
        if (this.bitmaps.containsKey(Integer.valueOf(this.currentType))) {
            return BitmapDescriptorFactory.fromBitmap(this.bitmaps.get(Integer.valueOf(this.currentType)));
        }
        if (this.bitmaps.containsKey(Integer.valueOf(this.type))) {
            return BitmapDescriptorFactory.fromBitmap(this.bitmaps.get(Integer.valueOf(this.type)));
        }
        return null;
    }

    public final Bitmap getBitmap(int viewType) {
        return this.bitmaps.get(Integer.valueOf(viewType));
    }

    public final void putBitmap(int viewType, Bitmap bitmap) {
        this.bitmaps.put(Integer.valueOf(viewType), bitmap);
    }

    /**
     * Types 2 and 3 share width2. Any other value, including 0 and negatives, gives the default
     * size. A null argument throws NullPointerException on unboxing.
     */
    public final int getWidth2(Integer currentType2) {
        switch (currentType2.intValue()) {
            case 1:
                return this.selectedWidth;
            case 2:
            case 3:
                return this.width2;
            default:
                return this.defaultWidth;
        }
    }

    public final int getHeight2(Integer currentType2) {
        switch (currentType2.intValue()) {
            case 1:
                return this.selectedHeight;
            case 2:
            case 3:
                return this.height2;
            default:
                return this.defaultHeight;
        }
    }

    /**
     * Type 3 has its own anchorX3 here, while getAnchorY maps type 3 to anchorY2.
     */
    public final float getAnchorX(Integer currentType2) {
        switch (currentType2.intValue()) {
            case 1:
                return this.anchorX1;
            case 2:
                return this.anchorX2;
            case 3:
                return this.anchorX3;
            default:
                return this.anchorXDefault;
        }
    }

    public final float getAnchorY(Integer currentType2) {
        switch (currentType2.intValue()) {
            case 1:
                return this.anchorY1;
            case 2:
            case 3:
                return this.anchorY2;
            default:
                return this.anchorYDefault;
        }
    }
}
