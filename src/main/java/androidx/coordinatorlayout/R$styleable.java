/*
 * Lists the attribute ids read for CoordinatorLayout and for its children's layout params.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] CoordinatorLayout = {2130969335, 2130969907};
    public static final int[] CoordinatorLayout_Layout = {16842931, 2130969350, 2130969351, 2130969353, 2130969405, 2130969420, 2130969421};
}
