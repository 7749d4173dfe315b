package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * A support ticket of the user or device: what it is about, when it was opened, and whether a reply
 * came that the user has not read yet.
 */
public class Ticket implements Serializable {
    private String TicketID;
    private String Description;
    private String CreatedDate;
    private boolean NewNotification;

    public String getTicketID() {
        return TicketID;
    }

    public String getDescription() {
        return Description;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public boolean isNewNotification() {
        return NewNotification;
    }

    public void setNewNotification(boolean newNotification) {
        NewNotification = newNotification;
    }
}
