package ag.app.android.Model.User.Calendar;

import java.io.Serializable;

/**
 * One of the device's calendars, as the calendar settings list it and keep the user's choice: its id, name,
 * colour and whether trips go into it.
 */
public class Calendar implements Serializable {
    private String Id;
    private String DisplayName;
    private int Color;
    private boolean Checked;

    public Calendar(String id, String displayName, int color) {
        Id = id;
        DisplayName = displayName;
        Color = color;
    }

    public String getId() {
        return Id;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public int getColor() {
        return Color;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }
}
