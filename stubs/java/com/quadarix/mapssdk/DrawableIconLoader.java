/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

/** Draws one of the SDK's drawables into a bitmap of the given size, tinted unless the tint is 0. */
public class DrawableIconLoader {
    public static Bitmap loadBitmap(int drawableId, int tint, int width, int height, boolean filter) {
        Drawable drawable = ContextCompat.getDrawable(QuadaRix.getContext(), drawableId).mutate();
        if (tint != 0) drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        drawable.setFilterBitmap(filter);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
