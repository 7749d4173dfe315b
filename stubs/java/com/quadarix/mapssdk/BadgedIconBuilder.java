/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** Draws a mark, tinted, in one corner of an icon. */
public class BadgedIconBuilder {
    private final Bitmap icon;
    private final Bitmap mark;
    public BadgePosition badgePosition = BadgePosition.TOP_RIGHT;
    public int markColor;

    public BadgedIconBuilder(Bitmap icon, Bitmap mark) {
        this.icon = icon;
        this.mark = mark;
    }

    public Bitmap build() {
        Bitmap badged = icon.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(markColor, PorterDuff.Mode.SRC_IN));
        boolean right = badgePosition == BadgePosition.TOP_RIGHT || badgePosition == BadgePosition.BOTTOM_RIGHT;
        boolean bottom = badgePosition == BadgePosition.BOTTOM_LEFT || badgePosition == BadgePosition.BOTTOM_RIGHT;
        new Canvas(badged).drawBitmap(mark, right ? badged.getWidth() - mark.getWidth() : 0,
                bottom ? badged.getHeight() - mark.getHeight() : 0, paint);
        return badged;
    }
}
