/*
 * A predicate over AvailableRoomModel objects that matches a room whose number equals the given
 * map location's name exactly; any other argument type throws ClassCastException.
 */
package ag.app.android.view.Hotel.RoomUpselling.ChooseRoomSelection.ChooseRoomMap;

import ag.app.android.Model.RoomUpselling.AvailableRoomModel;

import com.quadarix.mapssdk.MPLocation;

import java.util.function.Predicate;

public final class RoomNumberMatcher implements Predicate {
    private final MPLocation location;

    public RoomNumberMatcher(MPLocation location) {
        this.location = location;
    }

    @Override
    public boolean test(Object o) {
        var room = (AvailableRoomModel) o;
        return room.getNumber().equals(location.getName());
    }
}
