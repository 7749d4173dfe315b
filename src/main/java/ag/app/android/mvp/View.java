package ag.app.android.mvp;

/**
 * A screen that a presenter drives.
 */
public interface View {
}
