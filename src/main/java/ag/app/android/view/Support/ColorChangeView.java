package ag.app.android.view.Support;

/** A parent screen whose colours its child support screens switch between the hotel's and the defaults. */
public interface ColorChangeView {
    void setPrimaryColors();

    void setDefaultColors();
}
