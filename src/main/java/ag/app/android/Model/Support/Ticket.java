package ag.app.android.Model.Support;

import java.io.Serializable;

/**
 * Ticket, as the server sends it and the screens use it.
 */
public class Ticket implements Serializable {
    private String TicketID;

    public Ticket() {
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }
}
