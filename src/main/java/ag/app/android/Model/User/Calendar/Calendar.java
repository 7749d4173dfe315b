package ag.app.android.Model.User.Calendar;

import java.io.Serializable;
import java.util.Date;

/**
 * Calendar, as the server sends it and the screens use it.
 */
public class Calendar implements Serializable {
    private Date Time;
    private String TimeInMillis;
    private String DisplayName;
    private boolean Checked;
    private String Color;
    private String TimeZone;

    public Calendar() {
    }

    public Calendar(Date time) {
        Time = time;
    }

    public Date getTime() {
        return Time;
    }

    public void setTime(Date time) {
        Time = time;
    }

    public String getTimeInMillis() {
        return TimeInMillis;
    }

    public void setTimeInMillis(String timeInMillis) {
        TimeInMillis = timeInMillis;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getTimeZone() {
        return TimeZone;
    }

    public void setTimeZone(String timeZone) {
        TimeZone = timeZone;
    }
}
