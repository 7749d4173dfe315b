package ag.app.android.Model.PoS.roomService;

import java.io.Serializable;
import java.util.List;

/**
 * A room-service order as the menu screen places it: the booking, the chosen items with their options, where it
 * goes (the room or a pick-up point) and when (right away or at the scheduled time).
 */
public class RoomServiceOrderRequestModel implements Serializable {
    public String BookingId;
    public String HotelId;
    public List<RoomServiceItem> Items;
    public String DeliveryPoint;
    public boolean DeliverRightAway;
    public String ScheduledTime;

    public RoomServiceOrderRequestModel() {
    }
}
