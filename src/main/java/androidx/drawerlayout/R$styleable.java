/*
 * Lists the single attribute id read for DrawerLayout.
 */
package androidx.drawerlayout;

public final class R$styleable {
    public static final int[] DrawerLayout = {2130969117};
}
